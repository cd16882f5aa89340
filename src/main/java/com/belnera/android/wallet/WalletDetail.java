/*
 * Shows the detail of one wallet transaction. The fragment reads a WalletTransID argument, asks
 * the server for that record and renders the reply into a view binding. Control runs onCreateView,
 * then onActivityCreated, which calls initView and loadData. The reply arrives in loadDataCall,
 * which stores the row in rowTrans and calls drawMainView. rowTrans is shared by drawMainView and
 * onClick, and until a reply is parsed it is null, so copy and explorer taps do nothing.
 */
package com.belnera.android.wallet;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.WalletDetailBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.utils.CoinUtil;
import com.belnera.android.web.BlockChain;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletDetail extends MyFragment implements View.OnClickListener
{
    private static final String TAG = "WalletDetail";
    /**
     * Stays empty when no argument carries the ID; loadData still sends it.
     */
    private String walletTransID = "";
    /**
     * Transaction row converted from the reply's JSON; null until a reply with code 200 is parsed.
     */
    private ContentValues rowTrans = null;
    private WalletDetailBinding mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBind = WalletDetailBinding.inflate(inflater, container, false);
        return mBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before loadData so the request carries the ID.
        Bundle args = getArguments();
        if(args != null)
        {
            if(args.containsKey("WalletTransID"))
            {
                walletTransID = args.getString("WalletTransID");
            }
        }

        initView();
        loadData();
    }

    public void initView()
    {
        setNavigationTitle(getString(R.string.t204));
        setNavigationBackButton();
        // TxID and the explorer label are clickable from the start, and onClick ignores them until
        // rowTrans is set. The From and To listeners are attached later in drawMainView, and only
        // for rows that are not moves.
        mBind.tvTxId.setOnClickListener(this);
        mBind.tvMark.setOnClickListener(this);
    }

    public void drawMainView()
    {
        // A row without ID is not drawn, so the layout keeps its defaults.
        if(rowTrans != null && rowTrans.containsKey("ID"))
        {
            String amountPrefix = "";
            // RelatedType 3 is drawn as a move: both addresses appear as plain text, with no copy
            // icon and no copy listener.
            if(rowTrans.getAsInteger("RelatedType") == 3)
            {
                mBind.bgCoin.setBackgroundResource(R.drawable.selector_wallet_bg_btn_move_r4);
                mBind.ivCoin.setImageResource(R.mipmap.wallet_ic_move);
                mBind.tvType.setText(R.string.wallet_move_transfer);

                mBind.tvFrom.setText(rowTrans.getAsString("From"));
                mBind.tvTo.setText(rowTrans.getAsString("To"));
            }
            else
            {
                setTextEnd(mBind.tvFrom,rowTrans.getAsString("From")+" ",myContext);
                setTextEnd(mBind.tvTo,rowTrans.getAsString("To")+" ",myContext);
                mBind.tvFrom.setOnClickListener(this);
                mBind.tvTo.setOnClickListener(this);
                // TransIn hides the To row and prefixes "+ ", and TransOut hides From and prefixes
                // "- ". Any other direction keeps both rows and leaves the amount without a sign.
                // For example, an outgoing row shows "- " before the amount as formatted by
                // CoinUtil.
                if(rowTrans.getAsString("TransDirection").equals("TransIn"))
                {
                    mBind.bgCoin.setBackgroundResource(R.drawable.selector_wallet_bg_btn_receive_r4);
                    mBind.ivCoin.setImageResource(R.mipmap.wallet_ic_receive);
                    mBind.tvType.setText(R.string.wallet_receive);

                    mBind.labTo.setVisibility(View.GONE);
                    mBind.tvTo.setVisibility(View.GONE);
                    amountPrefix = "+ ";
                }
                else if(rowTrans.getAsString("TransDirection").equals("TransOut"))
                {
                    mBind.bgCoin.setBackgroundResource(R.drawable.selector_wallet_bg_btn_send_r4);
                    mBind.ivCoin.setImageResource(R.mipmap.wallet_ic_send);
                    mBind.tvType.setText(R.string.wallet_send);

                    mBind.labFrom.setVisibility(View.GONE);
                    mBind.tvFrom.setVisibility(View.GONE);
                    amountPrefix = "- ";
                }
            }
            mBind.tvAmount.setText(amountPrefix + CoinUtil.toAmountMaxByCoin(rowTrans.getAsString("Amount"),rowTrans.getAsString("CoinName"),false,8));
            mBind.tvUnit.setText(rowTrans.getAsString("CoinName"));
            mBind.tvStatus.setText(walletTransStatus(rowTrans.getAsInteger("Status")));
            mBind.tvFee.setText(CoinUtil.toAmountMaxByCoin(rowTrans.getAsString("Fee"),rowTrans.getAsString("FeeUnit"),false)+" "+rowTrans.getAsString("FeeUnit"));
            mBind.tvTime.setText(myFunc.timeStampToTime(rowTrans.getAsLong("CreateTime"),"yyyy-MM-dd HH:mm:ss"));
            setTextEnd(mBind.tvTxId,rowTrans.getAsString("TxID")+" ",myContext);

            // The explorer link is shown only for RelatedType 1.
            if(rowTrans.getAsInteger("RelatedType") == 1) mBind.tvMark.setVisibility(View.VISIBLE);
            else mBind.tvMark.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 0 to 3 to processing, pending, completed and failed; every other value reads as
     * unknown.
     */
    private String walletTransStatus(int status) {
        switch (status){
            case 0:
                return myContext.getString(R.string.wallet_transfer_status_processing);
            case 1:
                return myContext.getString(R.string.wallet_transfer_status_pending);
            case 2:
                return myContext.getString(R.string.wallet_transfer_status_completed);
            case 3:
                return myContext.getString(R.string.wallet_transfer_status_failed);
            default:
                return myContext.getString(R.string.wallet_transfer_status_unknown);
        }
    }

    /**
     * Inserts spaces so the text wraps at estimated line boundaries, then turns the last character
     * into a copy icon. The work runs in a posted Runnable because the layout and width exist only
     * after the view has been laid out, and the plain text set first is what gets measured.
     */
    public static void setTextEnd(TextView pay_address, String testUrl, Context context) {
        pay_address.setText(testUrl);
        pay_address.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder urlBuilder = new StringBuilder(testUrl);
                float textViewWidth = pay_address.getLayout().getLineWidth(0);
                // Character width is estimated from the first laid-out line. For example, a 280 px
                // line ending at 27 gives 280 / 28 = 10 px, and a view 300 px wide then fits
                // floor(300 / 10) = 30 characters.
                float charWidth = textViewWidth / (pay_address.getLayout().getLineEnd(0) + 1);
                int allCharNumberInLine = (int)Math.floor(pay_address.getWidth() / charWidth);
                // With 30 per line, a 65-character string gives splitNumber 2, so spaces are
                // inserted at builder positions 29 and 59.
                int splitNumber = testUrl.length() / allCharNumberInLine;
                for (int i= 1 ; i <=  splitNumber ; i++)
                {
                    urlBuilder.insert(allCharNumberInLine * i - 1, " ");
                }
                String html = urlBuilder.toString();
                StringBuilder endHtml = new StringBuilder(html);
                // An extra space is appended to carry the icon; callers already end the text with
                // a space, so the icon follows a space rather than covering real text.
                endHtml.append(" ");

                SpannableString imgSpannable = new SpannableString(endHtml.toString());
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.public_ic_copy1);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The span covers only the final character, so that space is drawn as the copy
                // drawable aligned to the text baseline.
                imgSpannable.setSpan(imageSpan,imgSpannable.length()-1,imgSpannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                pay_address.setText(imgSpannable);
            }
        });
    }

    @Override
    public void onClick(View p1)
    {
        // Each branch returns early while rowTrans is null, that is before a reply has been
        // parsed.
        switch (p1.getId()) 
        {
            case R.id.tvFrom:
                if(rowTrans==null) return;
                ClipboardUtils.copyText("Label",rowTrans.getAsString("From"));
                ToastUtils.showShort(R.string.t_copied_success);
                break;
            case R.id.tvTo:
                if(rowTrans==null) return;
                ClipboardUtils.copyText("Label",rowTrans.getAsString("To"));
                ToastUtils.showShort(R.string.t_copied_success);
                break;
            case R.id.tvTxId:
                if(rowTrans==null) return;
                ClipboardUtils.copyText("Label",rowTrans.getAsString("TxID"));
                ToastUtils.showShort(R.string.t_copied_success);
                break;
            case R.id.tvMark://区块链浏览器
                if(rowTrans==null) return;
                // pageUrl stays empty for any ChainType other than the three handled, and
                // BlockChain is still opened with it. The TxID also serves as pageName.
                String pageUrl = "";
                if( "BTC".equals(rowTrans.getAsString("ChainType")) )
                    pageUrl = "https://www.blockchain.com/btc/tx/"+rowTrans.getAsString("TxID");
                else if("ETH".equals(rowTrans.getAsString("ChainType")))
                    pageUrl = "https://www.blockchain.com/eth/tx/"+rowTrans.getAsString("TxID");
                else if("TRON".equals(rowTrans.getAsString("ChainType")))
                    pageUrl = "https://tronscan.org/#/transaction/"+rowTrans.getAsString("TxID");

                Bundle arguments = new Bundle();
                arguments.putString("pageName",rowTrans.getAsString("TxID"));
                arguments.putString("pageUrl",pageUrl);
                startFragment(new BlockChain(),arguments);
                break;
        }
    }

    public void loadData()
    {
        // Returns without starting the spinner when the user is not logged in, so rowTrans stays
        // null and the screen stays blank.
        if(!user.isLogin() )return;
        loadingAnimationView.startAnimation();
        ContentValues post = new ContentValues();
        post.put("ScriptPath","wallet_trans/detail");
        post.put("WalletTransID",walletTransID);
        // The string names the method below that receives the reply together with the posted
        // values.
        apiRequest.post(post, "loadDataCall");
    }
    public void loadDataCall(ContentValues post,String response)
    {

        // The body is posted to myHandler, so the view updates run on that handler's thread rather
        // than on whichever thread delivers the reply.
        myHandler.post(() -> {
            if (TextUtils.isEmpty(response)) {
                loadingAnimationView.stopAnimation();
                return;
            }

            try {
                JSONObject map = new JSONObject(response);
                // Code 200 with Data stores RowWalletTrans and redraws, as in
                // {"Code":200,"Data":{"RowWalletTrans":{...}}}. Code 202 clears the stored user
                // and starts the login check, and any other code toasts Msg. A reply without Code
                // changes nothing.
                if (map.has("Code")) {
                    if (map.getInt("Code") == 200) {
                        if (map.has("Data")) {
                            JSONObject data = map.getJSONObject("Data");
                            rowTrans = myFunc.jsonObjectToContentValues(data.getJSONObject("RowWalletTrans"));
                            drawMainView();
                        }
                    } else if (map.getInt("Code") == 202) {
                        user.clearUserDic();
                        user.checkLogin(fragmentManager);
                    } else {
                        ToastUtils.showShort(map.getString("Msg"));
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only logged, and rowTrans keeps its previous value.
                Log.e(TAG, "loadDataCall: ", e);
            }
            // Reached on every path except the empty-reply return, which stops the spinner itself.
            loadingAnimationView.stopAnimation();
        });
    }
}
