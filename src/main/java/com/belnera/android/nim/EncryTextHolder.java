/*
 * Renders a one-to-one chat bubble whose text is stored encrypted, plus an optional quoted-reply
 * strip showing the quoted text or a thumbnail of the quoted image. inflateContentView looks up
 * views once, and bindContentView styles the bubble by direction, decrypts the body and parses the
 * reply JSON. Every decryption first recovers the account's private key by passing the stored IM
 * private key and the login token to Mobile30.imPriKeyDecrypt, then calls eccDecrypt or
 * eccDecryptByte with it. Quoted images are decrypted in place on disk, sized and drawn into the
 * thumbnail view. The imgAttachment field carries the quoted image between those steps.
 */
package com.belnera.android.nim;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.mode.User;
import com.belnera.android.nim.view.EncryImageView;
import com.belnera.android.utils.NightModeUtils;
import com.belnera.android.utils.ThemeMode;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.attach.CustomAttachmentType;
import com.netease.nim.uikit.business.session.attach.EncryImageAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;

import mobile30.Mobile30;

public class EncryTextHolder extends MsgViewHolderBase {
    MyFunction myFun = new MyFunction();
    protected LinearLayout llReplyView;
    protected LinearLayout llReplyBg;
    protected TextView tvName;
    protected TextView tvText;
    protected FrameLayout flImg;

    protected TextView bodyTextView;

    protected EncryImageView thumbnail;
    protected View progressCover;
    protected TextView progressLabel;

    /**
     * Assigned in bindContentView for image quotes and read by loadThumbnailImage for the target
     * width and height, so it must be set before that call.
     */
    protected EncryImageAttachment imgAttachment;


    public EncryTextHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        // The reply-strip views come from nim_message_item_text_common, and the thumbnail and
        // progress views serve image quotes; progressBar is a field of the base holder.
        llReplyView = findViewById(R.id.llReplyView);
        llReplyBg = findViewById(R.id.llReplyBg);
        tvName = findViewById(R.id.tvName);
        tvText = findViewById(R.id.tvText);
        flImg = findViewById(R.id.flImg);
        bodyTextView = findViewById(R.id.nim_message_item_text_body);

        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = findViewById(R.id.message_item_thumb_progress_text);
    }

    @Override
    public void bindContentView() {

        // Styling runs before any content is bound, so colours and padding are correct for both
        // the body and the reply strip.
        layoutDirection();


        bodyTextView.setOnClickListener((v)->{
            onItemClick();
        });
        // getDisplayText decrypts the body and writes the plaintext into the message content.
        // Emoji are then identified in that text before it is shown.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), ImageSpan.ALIGN_BOTTOM);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);

        // Hidden by default so a recycled holder drops a previous quote. Only the text or image
        // branch below shows it again.
        llReplyView.setVisibility(View.GONE);
        try{
            EncryTextAttachment attachment = (EncryTextAttachment)message.getAttachment();
            String replyContent = attachment.getTagetEncryReplyContent();
            // Reply content is JSON with an integer "type" and a "data" object, and an empty
            // string means no quote. A missing "type" unboxes null and throws into the catch
            // below.
            if(replyContent.length()>0){
                JSONObject obj = JSON.parseObject(replyContent);
                int type = obj.getInteger("type");
                JSONObject data = obj.getJSONObject("data");
                // Resolves the quoted sender's name in a P2P session keyed by this session id.
                String fromUser = UserInfoHelper.getUserDisplayNameInSession(attachment.getTagetEncryReplyFrom(),
                        SessionTypeEnum.P2P,
                        message.getSessionId());
                tvName.setText(fromUser + "："); //发送者的姓名

                if(type==CustomAttachmentType.EncryText){//just text

                    llReplyView.setVisibility(View.VISIBLE);
                    flImg.setVisibility(View.GONE);
                    tvText.setVisibility(View.VISIBLE);
                    EncryTextAttachment tIm = new EncryTextAttachment();
                    tIm.fromJson(data);

                    String finalText = "";
                    // A new User is built from the app context on each bind to read the stored
                    // private key and the login token.
                    User user = new User(MyApp.getContext());
                    // Both branches recover the same private key and differ only in the
                    // ciphertext. A quote of the current account's own message uses the outer
                    // attachment's local-ext field; any other quote uses the quoted data's text
                    // field.
                    if(attachment.getTagetEncryReplyFrom().equals(ImCache.getAccount())){
                        String savedKey_ = Mobile30.imPriKeyDecrypt(user.getIMPriKey(),user.loginToken());
                        finalText = Mobile30.eccDecrypt(attachment.getTagetEncryLocalExt(), savedKey_);
                    }else{
                        String savedKey = Mobile30.imPriKeyDecrypt(user.getIMPriKey(),user.loginToken());
                        finalText = Mobile30.eccDecrypt(tIm.getTagetEncryText(), savedKey);
                    }

                    tvText.setText(finalText);
                }else if(type==CustomAttachmentType.EncryImage){//image
                    llReplyView.setVisibility(View.VISIBLE);

                    flImg.setVisibility(View.VISIBLE);
                    tvText.setVisibility(View.GONE);

                    // Source order: the local file if it exists and the quote is the current
                    // account's own, else the thumbnail path, else the full path through
                    // thumbFromSourceFile. If all three are empty, nothing is loaded.
                    imgAttachment = new EncryImageAttachment(data);
                    String url = imgAttachment.getPath();
                    String imgThumbUrl = imgAttachment.getThumbPath();
                    String imgLocalUrl = imgAttachment.getLocalPath();
                    if(!TextUtils.isEmpty(imgLocalUrl) && attachment.getTagetEncryReplyFrom().equals(ImCache.getAccount())){
                        loadThumbnailImage(imgLocalUrl, imgAttachment.getExtension());
                    }else{
                        if(!TextUtils.isEmpty(imgThumbUrl)){
                            loadThumbnailImage(imgThumbUrl, imgAttachment.getExtension());
                        }else if(!TextUtils.isEmpty(url)){
                            String thumbUrl = thumbFromSourceFile(url);
                            loadThumbnailImage(thumbUrl, imgAttachment.getExtension());
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Received messages decrypt the attachment's text field, and sent ones decrypt the "self_text"
     * entry of the message's local extension. The plaintext becomes the message content. Any
     * failure, including a missing local extension or key, logs through messageLangValue with "ZH"
     * and returns the im_decypt_fail string.
     */
    protected String getDisplayText() {
        try{

            User user = new User(MyApp.getContext());
            String savedKey = Mobile30.imPriKeyDecrypt(user.getIMPriKey(),user.loginToken());
            EncryTextAttachment attachment = (EncryTextAttachment)message.getAttachment();
            String finalText = "";
            if(isReceivedMessage()){
                finalText = Mobile30.eccDecrypt(attachment.getTagetEncryText(), savedKey);
            }else{
                finalText = Mobile30.eccDecrypt((String) message.getLocalExtension().get("self_text"), savedKey);
            }
            message.setContent(finalText);
            return finalText;
        }catch(Exception e){
            e.printStackTrace();
            LogUtils.e("=====zh===" + Mobile30.messageLangValue(e.getMessage(), "ZH"));
            return MyApp.getContext().getString(R.string.im_decypt_fail);
        }
    }

    /**
     * Received messages get the left bubble with 15 dp left and 10 dp right padding, and the _n
     * text colours when the theme mode is MODE_ALWAYS_ON. Sent messages mirror the padding to 10
     * and 15 dp, use the right reply line and bubble, and draw both text views in white.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            llReplyView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), 0);
            llReplyBg.setBackgroundResource(R.drawable.shape_v_line_l);
            tvName.setTextColor(MyApp.getColor_(R.color.imReplyLineColor_l));

            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            if (NightModeUtils.getInstance(MyApp.getContext()).getThemeMode() == ThemeMode.MODE_ALWAYS_ON) {
                tvText.setTextColor(MyApp.getColor_(R.color.im_left_text_n));
                bodyTextView.setTextColor(MyApp.getColor_(R.color.im_left_text_n));
            } else {
                tvText.setTextColor(MyApp.getColor_(R.color.im_left_text));
                bodyTextView.setTextColor(MyApp.getColor_(R.color.im_left_text));
            }
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            llReplyView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), 0);
            llReplyBg.setBackgroundResource(R.drawable.shape_v_line_r);
            tvName.setTextColor(MyApp.getColor_(R.color.imReplyLineColor_r));
            tvText.setTextColor(Color.WHITE);

            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.WHITE);
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    /**
     * Upper thumbnail edge, truncated to int: on a 720 px screen, 720 × 0.515625 = 371.25 gives
     * 371.
     */
    public static int getImageMaxEdge() {
        return (int) (ScreenUtil.screenWidth * 0.515625);
    }

    /**
     * Lower thumbnail edge: on a 720 px screen, 720 × 0.2375 = 171.
     */
    public static int getImageMinEdge() {
        return (int) (ScreenUtil.screenWidth * 0.2375);
    }

    /**
     * Recovers the private key, reads the file at path, decrypts the bytes and overwrites the same
     * file with the plaintext. There is no null check on the read here, so a missing file or a key
     * failure throws inside the try and is printed. Sizing and loading still proceed with the path
     * as given.
     */
    private void loadThumbnailImage(String path, String extension) {
        try{
            User user = new User(MyApp.getContext());
            String savedKey = Mobile30.imPriKeyDecrypt(user.getIMPriKey(), user.loginToken());

            byte[] enc_data = FileIOUtils.readFile2BytesByChannel(path);
            byte[] dec_data = Mobile30.eccDecryptByte(enc_data, savedKey);
            FileIOUtils.writeFileFromBytesByChannel(path, dec_data, true);//overwrite
        }catch (Exception e){
            e.printStackTrace();
        }

        // Sizing comes after the overwrite so the header of the decrypted image is read.
        setImageSize(path);
        // load thumbnail
        if (path != null) {
            // The null check guards only the load; path was already used for the file read above.
            thumbnail.loadAsPath(path, imgAttachment.getWidth(), imgAttachment.getHeight(), maskBg(), extension);
        } else {
            thumbnail.loadAsResource(R.drawable.nim_image_default, maskBg());

        }
    }

    /**
     * 调整图片大小
     */
    private void setImageSize(String thumbPath) {
        // Bounds come from the file header first, then from an image or video attachment on the
        // message. If neither yields a size, the thumbnail keeps its current layout.
        int[] bounds = null;
        if (thumbPath != null) {
            bounds = BitmapDecoder.decodeBound(new File(thumbPath));
        }

        if (bounds == null) {
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
            }
        }

        if (bounds != null) {
            // Fits the bounds between the minimum and maximum edges, then applies the result to
            // the thumbnail's layout params.
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            setLayoutParams(imageSize.width, imageSize.height, thumbnail);
        }
    }

    /**
     * 图片缩略图遮盖（气泡背景）
     */
    private int maskBg() {
        // The same drawable masks both the loaded thumbnail and the default placeholder.
        return R.drawable.nim_message_item_round_bg;
    }

    /**
     * 缩略图路径，直接使用原图路径
     */
    protected String thumbFromSourceFile(String path) {
        // Returns the path unchanged, so without a thumbnail path the full image file is decrypted
        // and displayed.
        return path;
    }

    @Override
    public int getContentResId() {
        // Layout shared with EncryTeamTextHolder, with body text, reply strip and thumbnail views.
        return R.layout.nim_message_item_text_common;
    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }
}
