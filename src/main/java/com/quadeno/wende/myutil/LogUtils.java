package com.quadeno.wende.myutil;

import android.util.Log;

/**
 * App-wide verbose logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "WenDe";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
