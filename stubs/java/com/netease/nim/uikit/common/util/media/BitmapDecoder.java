// Replacement of the IM kit for this project's local build: picture sizes without decoding the pixels.
package com.netease.nim.uikit.common.util.media;

import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapDecoder {
    /** {width, height}; -1 each when the file is no picture. */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        return new int[]{o.outWidth, o.outHeight};
    }
}
