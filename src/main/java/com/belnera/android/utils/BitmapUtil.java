/*
 * Decodes content-resolver images at reduced size. decodeUri opens the stream twice: the first
 * pass reads only the dimensions, and the second decodes with the chosen power-of-two sample size.
 */
package com.belnera.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes the image at uri, sub-sampled by a power of two so that it is not much larger than
     * maxWidth x maxHeight. Null when it cannot be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // The sample doubles while the image at the next halving still covers both limits.
            // With 4000x3000 and limits 1000x1000: 2000x1500 passes, giving 2; 1000x750 fails on
            // height, so the sample stays 2 and the result is 2000x1500. If the bounds could not
            // be read, outWidth is -1 and the sample stays 1.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The first stream was consumed by the bounds pass, so a fresh one is opened to decode
            // the pixels.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any exception, such as an unknown uri or an unreadable stream, gives null;
            // decodeStream itself also returns null for data it cannot decode.
            return null;
        }
    }
}
