/*
 * Image helpers: an instance loads a URL into an ImageView through Glide using the context it was
 * created with. A static method writes a bitmap into the system gallery through MediaStore and
 * tells the user the outcome with a toast. The two parts share no state.
 */
package com.belnera.android.imageloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belnera.android.R;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.OutputStream;

/**
 * Loads remote images into views and saves rendered pictures (QR cards, posters) to the gallery.
 */
public class ImageLoader {

    static final String TAG = "ImageLoader";
    /**
     * The Glide requests are tied to this context; MyFunction.getImageLoader always passes the
     * application context, so loads from that instance are not stopped when a screen closes.
     */
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void displayImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Saves the bitmap as a PNG in the gallery's Pictures folder and toasts the outcome. An empty
     * name becomes IMG_&lt;time&gt;.
     */
    public static void saveBmp2Gallery(Fragment owner, Bitmap bitmap, String name) {
        Context ctx = owner.requireContext();
        // A name of "poster" gives "poster.png"; a null or empty name gives IMG_ followed by the
        // current milliseconds, plus ".png".
        String fileName = (name == null || name.isEmpty() ? "IMG_" + System.currentTimeMillis() : name) + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 (API 29); on older versions the entry goes to
        // the default images location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = ctx.getContentResolver();
        try {
            // Any exception from inserting the entry, opening the stream or writing ends in the
            // catch below and gives the failure toast instead of the success toast.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // PNG is lossless, so the quality 100 has no effect; a false return is turned into
                // an exception so it takes the same failure path.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IllegalStateException("compress failed");
                }
            }
            ToastUtils.showShort(R.string.core_image_saved);
        } catch (Exception e) {
            Log.e(TAG, "saveBmp2Gallery: ", e);
            ToastUtils.showShort(R.string.core_image_save_failed);
        }
    }
}
