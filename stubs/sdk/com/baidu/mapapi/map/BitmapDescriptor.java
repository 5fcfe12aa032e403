// Stand-in for the Baidu map SDK's BitmapDescriptor: the bitmap a marker shows.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
    }
}
