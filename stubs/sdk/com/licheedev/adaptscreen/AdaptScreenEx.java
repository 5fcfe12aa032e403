// Stand-in for AdaptScreen's AdaptScreenEx: the platform's density is kept as it is.
package com.licheedev.adaptscreen;

import android.content.Context;

public class AdaptScreenEx {

    public static void init(Context context) {
    }
}
