// Replacement of the IM kit for this project's local build: display size of a picture thumbnail.
package com.netease.nim.uikit.common.util.media;

public class ImageUtil {
    public static class ImageSize {
        public int width;
        public int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Scaled keeping the ratio: the long side at most maxEdge, the short side at least minEdge (long side cut if need be). */
    public static ImageSize getThumbnailDisplaySize(int width, int height, int maxEdge, int minEdge) {
        if (width <= 0 || height <= 0) {
            return new ImageSize(minEdge, minEdge);
        }
        float s = Math.min(1f, (float) maxEdge / Math.max(width, height));
        if (Math.min(width, height) * s < minEdge) {
            s = (float) minEdge / Math.min(width, height);
        }
        return new ImageSize(Math.min(maxEdge, Math.round(width * s)), Math.min(maxEdge, Math.round(height * s)));
    }
}
