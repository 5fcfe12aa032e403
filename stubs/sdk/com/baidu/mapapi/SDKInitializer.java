// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context and the
// coordinate type; there is no native engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    // The GeoCoder stand-in asks Android's Geocoder with this context.
    public static Context getContext() {
        return sContext;
    }
}
