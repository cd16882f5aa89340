/*
 * Lets the user pick one of a fixed set of durations for a team and saves the chosen value as the
 * team's extension field through the team service. Setup reads the team, loads two parallel
 * resource arrays of labels and values, and finds which value the team holds now. It then passes
 * the labels and that position to SelectTimeAdapter for display. A row click sends the matching
 * value and closes the screen on success.
 */
package com.belnera.android.msg

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.Team
import kotlinx.android.synthetic.main.act_select_time.*
import kotlinx.android.synthetic.main.layout_title.*
import kotlinx.android.synthetic.main.act_select_time.recycle_view as recycleView

class SelectTimeActivity : SimpleActivity() {
    private lateinit var mAdapter: SelectTimeAdapter
    private lateinit var team: Team
    private lateinit var timeLabelArr: Array<String>
    private lateinit var timeValueArr: Array<String>
    private lateinit var teamId: String

    public override fun initTitle() {
        super.initTitle()
        tv_title.text = getString(R.string.im_team_session_save_time)
    }

    override fun getLayout(): Int {
        return R.layout.act_select_time
    }

    override fun initEventAndData() {
        // A missing extra falls back to an empty id, which is then used as-is for the team lookup
        // and for the later update.
        teamId = intent.extras?.getString("EXTRA_ID") ?:""
        team = NimUIKit.getTeamProvider().getTeamById(teamId)
        timeLabelArr = resources.getStringArray(R.array.time_label)
        timeValueArr = resources.getStringArray(R.array.time_value)
        // With no extension set, the first value counts as current, so row 0 is checked.
        val extension = team.getExtension() ?: timeValueArr.get(0)
        var index = 0
        // The loop never breaks, so if a value appears twice the later position wins; with no
        // match, index stays 0.
        for ((i, p) in timeValueArr.withIndex()){
            if(p == extension) index = i
        }
        recycleView.layoutManager = LinearLayoutManager(mContext)
        // The adapter only gets labels, and the row position is the link back to timeValueArr, so
        // both arrays must have the same length and order.
        mAdapter = SelectTimeAdapter(timeLabelArr, index)
        recycleView.adapter = mAdapter

        recycleView.setOnItemClickListener { view: View, position: Int ->
            showLoadingDialog()
            // The clicked position selects from timeValueArr, not the labels; for example,
            // clicking row 2 sends timeValueArr[2] as the new extension.
            NIMClient.getService(TeamService::class.java).updateTeam(teamId, TeamFieldEnum.Extension, timeValueArr.get(position)).setCallback(object : RequestCallback<Void> {
                // The dialog is dismissed in all three callbacks, but only success closes the
                // screen; after a failure the user can pick again.
                override fun onSuccess(param: Void?) {
                    dismissDialog()
                    ToastUtils.showLong(getString(R.string.im_setting_success))
                    finish()
                }

                override fun onFailed(code: Int) {
                    dismissDialog()
                    ToastUtils.showLong(getString(R.string.t276))
                }

                override fun onException(exception: Throwable?) {
                    dismissDialog()
                    ToastUtils.showLong(getString(R.string.t276))
                }
            })
        }
    }

    /**
     * Only the back icon is bound here, so the else branch is never taken.
     */
    @OnClick( R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back ->{
                finishActivity()
            }
            else ->
                return
        }
    }

}
