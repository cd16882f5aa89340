/*
 * Shows a list of spot instruments fetched from the server and refreshed on a three-second timer.
 * When a row is tapped, it requests a price snapshot for that row and returns a
 * QuotesLineAttachment as the activity result. APIRequest calls back by method name: loadData
 * names "loadDataCall" and loadSnapshot names "loadSnapshotCall", and both callbacks run their
 * work through myHandler. arr is replaced on each successful refresh, and the click handler reads
 * it by position. onDestroy clears myHandler, which ends the polling loop.
 */
package com.belnera.android.msg

import android.content.ContentValues
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.blankj.utilcode.util.ToastUtils
import com.belnera.android.MyApp
import com.belnera.android.R
import com.belnera.android.base.SimpleActivity
import com.belnera.android.inc.MyFunction
import com.belnera.android.inc.MyHandler
import com.belnera.android.mode.APIRequest
import com.belnera.android.mode.User
import com.belnera.android.myview.WrapRecyclerView
import com.belnera.android.utils.BigDecimalUtil
import com.netease.nim.uikit.business.session.attach.QuotesLineAttachment

import java.io.Serializable

import kotlinx.android.synthetic.main.act_im_share_card.*

import org.json.JSONObject

class ImShareCardActivity : SimpleActivity() {
    var myFunc: MyFunction = MyFunction()
    /**
     * Assigned only in a successful loadDataCall. A tap before that throws inside loadSnapshot's
     * try and is ignored.
     */
    private lateinit var arr: MutableList<ContentValues>
    private lateinit var apiRequest: APIRequest
    private val myHandler: MyHandler = MyHandler()
    /**
     * Time of the last list request, in whole seconds.
     */
    private var preCheckTime: Long = 0
    private lateinit var mAdapter: ImShareCardAdapter

    override fun initTitle() {
        super.initTitle()
        tv_title.text = getString(R.string.im_quotes_title)
    }

    override fun getLayout(): Int {
        return R.layout.act_im_share_card
    }

    override fun initEventAndData() {
        apiRequest = APIRequest(MyApp.getContext(), this)
        recycleView.layoutManager = LinearLayoutManager(mContext)
        recycleView.setOnItemClickListener { holder, position ->
            loadSnapshot(position)
        }
        autoRun()
    }

    override fun onDestroy() {
        // Removing every callback stops autoRun from rescheduling and drops any callback bodies
        // still waiting to run.
        myHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Runs once right away, then every 3000 ms, and loads only when more than 3 seconds have
     * passed. Example: a load at 100 s is skipped at 103 s (gap 3) and repeated at 106 s, so the
     * list typically refreshes about every six seconds.
     */
    private fun autoRun() {
        val currentTime = System.currentTimeMillis() / 1000
        if (currentTime - preCheckTime > 3) {
            loadData()
        }
        myHandler.postDelayed({
            this.autoRun()
        }, 3000)
    }

    private fun loadData() {
        // Stamped when the request is sent, so the gap is measured from the request, not from the
        // response.
        preCheckTime = System.currentTimeMillis() / 1000
        val requestDataDic = ContentValues()
        requestDataDic.put("ScriptPath", "public/spot_instruments_ticker")
        apiRequest.post(requestDataDic, "loadDataCall")
    }

    fun loadDataCall(requestDataDic: ContentValues?, returnText: String) {
        myHandler.post {
            try {
                // An empty reply shows a network toast. A reply with a code other than 200 is
                // ignored without any message.
                if (returnText.length > 0) {
                    val json = JSONObject(returnText)
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            arr = mutableListOf()
                            for (d in myFunc.jsonArrToListContentValues(json.getJSONArray("Data"))) {
                                // Keeps rows whose status is missing or is neither 2 nor 3.
                                // Example: statuses null, 1, 2, 3 keep only the null and 1 rows.
                                if (d.getAsInteger("status") == null || d.getAsInteger("status") != 2) {
                                    if (d.getAsInteger("status") == null || d.getAsInteger("status") != 3) {
                                        arr.add(d)
                                    }
                                }
                            }

                            // A new adapter is built and attached on every refresh.
                            mAdapter = ImShareCardAdapter(arr)
                            val recycleView: WrapRecyclerView = findViewById(R.id.recycleView)
                            recycleView.adapter = mAdapter
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.t_network_fail)
                }
            } catch (e3: Exception) {
                Log.e("NoticeList", "loadDataCall: ", e3)
            }
        }
    }

    /**
     * Sends the tapped row's instrument id, last and open_24h. loadSnapshotCall reads these back
     * from the request values it receives.
     */
    private fun loadSnapshot(position: Int) {
        try {
            val d=arr[position]
            val requestDataDic = ContentValues()
            requestDataDic.put("ScriptPath", "public/instrument_price_snapshot")
            requestDataDic.put("InstrumentID", d.getAsString("instrument_id"))
            requestDataDic.put("last", d.getAsString("last"))
            requestDataDic.put("open_24h", d.getAsString("open_24h"))
            apiRequest.post(requestDataDic, "loadSnapshotCall")
        } catch (e: Exception) {
        }
    }
    fun loadSnapshotCall(requestDataDic: ContentValues, returnText: String) {
        myHandler.post {
            try {
                if (returnText.length > 0) {
                    val json = JSONObject(returnText)
                    if (json.has("Code")) {
                        if (json.getInt("Code") == 200) {
                            val snapshot=myFunc.jsonArrToListContentValues(json.getJSONArray("Data"))
                            // The name is the text before the first "-". Example: "BTC-USDT" gives
                            // "BTC".
                            val InstrumentID=requestDataDic.getAsString("InstrumentID").split("-")
                            val name=InstrumentID[0]
                            val last=myFunc.formatMoneyText(requestDataDic.getAsString("last"),8)
                            var plus="+"
                            // The rate is (last - open_24h) / open_24h to 4 decimals, then times
                            // 100. Example: last 105 and open 100 give 0.05, then 5.0, shown as
                            // "+5.0%".
                            var rate= BigDecimalUtil.div(BigDecimalUtil.sub(requestDataDic.getAsString("last").toDouble(),requestDataDic.getAsString("open_24h").toDouble()).toString(),
                                requestDataDic.getAsString("open_24h"),4).toDouble()
                            rate= BigDecimalUtil.mul(rate,"100".toDouble()).toDouble()
                            // A negative rate already carries its minus sign, so the plus is
                            // dropped. Zero keeps "+".
                            if(rate<0){
                                plus=""
                            }

                            val user=User(mContext)
                            val converted=user.coinToLegal(requestDataDic.getAsString("last"),"USDT")

                            var snapshot1=""
                            // Joins the prices in reverse order, so [a, b, c] becomes "c,b,a". An
                            // empty list gives len -1, an empty range, and "".
                            val len=snapshot.size-1
                            for(i in 0..len){
                                if(i!=0) snapshot1+=","
                                snapshot1+=snapshot[len-i].getAsString("Price")
                            }

                            val a = QuotesLineAttachment()
                            a.name = name
                            a.last = last
                            a.rate = "$plus$rate%"
                            // Values below 0.01 are shown as "<" followed by the symbol and
                            // "0.01".
                            if (BigDecimalUtil.compareTo(converted,
                                    "0.01") == -1) {
                                a.converted = "<" + User(MyApp.getContext()).symbol + "0.01"
                            } else {
                                a.converted = User(MyApp.getContext()).symbol + BigDecimalUtil.showMoney(converted)
                            }
                            a.snapshot = snapshot1

                            val intent=Intent()
                            intent.putExtra("attachment",a as Serializable)

                            // The caller receives the attachment as a Serializable extra under the
                            // key "attachment".
                            setResult(RESULT_OK,intent)
                            finish()
                        }else{
                            // A code other than 200 shows the server's Msg text. An empty reply
                            // shows nothing here, unlike in loadDataCall.
                            ToastUtils.showShort(json.getString("Msg"))
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("NoticeList", "loadSnapshotCall: ", e)
            }
        }
    }

    @OnClick(R.id.iv_back)
    fun onClick(view:View){
        when(view.id){
            R.id.iv_back -> {
                finishActivity()
            }
        }
    }
}
