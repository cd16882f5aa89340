/*
 * Thumbnail view for encrypted image or video messages. It shows a local file or a drawable
 * resource, clipped to a bubble-shaped mask. Both load methods set the mask before the picture.
 * onDraw paints the mask into one offscreen layer and the picture into a second layer drawn with
 * SRC_IN, so the picture survives only where the mask is opaque. A mask id of 0 turns clipping
 * off.
 */
package com.belnera.android.nim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 加密图片/视频消息的缩略图：显示本地（已解密）文件，按气泡背景裁剪
 */
public class EncryImageView extends AppCompatImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;

    public EncryImageView(Context context) {
        this(context, null);
    }

    public EncryImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EncryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SRC_IN keeps the picture's pixels only where the layer beneath, which holds the mask,
        // has alpha; this produces the bubble outline.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void loadAsPath(String path, int width, int height, int maskResId, String extension) {
        setMask(maskResId);
        RequestOptions options = new RequestOptions().centerCrop();
        // If either size is zero or negative, no override is applied and Glide sizes the request
        // from the view itself.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        // The extension "gif" in any letter case loads as an animated GIF; every other extension
        // is decoded as a single bitmap.
        if ("gif".equalsIgnoreCase(extension)) {
            Glide.with(getContext()).asGif().load(new File(path)).apply(options).into(this);
        } else {
            Glide.with(getContext()).asBitmap().load(new File(path)).apply(options).into(this);
        }
    }

    public void loadAsResource(int drawableRes, int maskResId) {
        setMask(maskResId);
        // Clearing the pending Glide request stops an earlier file load from finishing later and
        // replacing this resource.
        Glide.with(getContext()).clear(this);
        setImageResource(drawableRes);
    }

    private void setMask(int maskResId) {
        mask = maskResId == 0 ? null : ContextCompat.getDrawable(getContext(), maskResId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask == null) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth(), h = getHeight();
        int sc = canvas.saveLayer(0, 0, w, h, null);
        mask.setBounds(0, 0, w, h);
        mask.draw(canvas);
        canvas.saveLayer(0, 0, w, h, maskPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(sc);
    }
}
