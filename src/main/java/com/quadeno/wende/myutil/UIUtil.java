package com.quadeno.wende.myutil;

import android.graphics.Bitmap;

/**
 * Small view helpers.
 */
public class UIUtil {

    /**
     * Returns the bitmap scaled to newWidth x newHeight pixels.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }
}
