/*
 * Edits a team's announcement text and saves it through the team service. Setup loads the team by
 * the id extra, fills the input with the current announcement, and keeps a character counter out
 * of 200 in step with each edit. The next button trims the text and rejects an empty result with a
 * hint. Otherwise it sends the text as the Announcement field and closes the screen only on
 * success.
 */
package com.belnera.android.msg

import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import kotlinx.android.synthetic.main.act_team_announc.*
import kotlinx.android.synthetic.main.layout_title.*

class TeamAnnounceActivity : SimpleActivity() {
    private lateinit var teamId: String
    private lateinit var team: Team

    override fun getLayout(): Int {
        return R.layout.act_team_announc
    }

    override fun initEventAndData() {
        // A missing extra falls back to an empty id, which is used unchanged for the lookup and
        // for the update.
        teamId = intent.extras?.getString("EXTRA_ID") ?:""
        team = NimUIKit.getTeamProvider().getTeamById(teamId)
        etInput.setText(team.announcement ?: "")
        etInput.requestFocus()
        // The counter is set here only when there is prefilled text; for an empty announcement it
        // keeps the layout's text until the first edit.
        etInput.text?.let {
            if(it.isNotEmpty()){
                tvCount.text = "(${it.length}/200)"
            }
        }
        etInput.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // This counts the raw, untrimmed length: for example, "  hi " shows (5/200),
                // though only "hi" would be sent. The 200 appears only in the counter text.
                tvCount.text = "(${s.toString().length}/200)"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })
    }

    // Both views come to this handler, and any other id returns without action.
    @OnClick( R.id.iv_back, R.id.layoutNext)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back ->{
                finishActivity()
            }
            R.id.layoutNext ->{
                var announcement = etInput.text.toString().trim()
                // Input with only whitespace trims to empty and is stopped here, before any dialog
                // or request.
                if(announcement.isEmpty()){
                    ToastUtils.showLong(getString(R.string.im_team_announcement_hint))
                    return
                }
                showLoadingDialog()
                // On failure or exception the dialog is dismissed and the screen stays open with
                // the edited text, so the user can submit again.
                NIMClient.getService(TeamService::class.java).updateTeam(teamId, TeamFieldEnum.Announcement, announcement).setCallback(object : RequestCallback<Void>{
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
            else ->
                return
        }
    }

    public override fun initTitle() {
        super.initTitle()
        tv_title.text = getString(R.string.im_team_announcement)
    }
}
