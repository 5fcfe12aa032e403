// Stand-in for the Baidu map SDK's GeoCoder: reverse lookups go to Android's Geocoder on a
// background thread and the answer comes back on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        final double lat = option.location.latitude;
        final double lng = option.location.longitude;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = null;
                try {
                    // The option's radius is ignored here; the Baidu SDK uses it as the range for
                    // the places it returns with a reverse lookup.
                    List<Address> list = new Geocoder(SDKInitializer.getContext())
                            .getFromLocation(lat, lng, 1);
                    if (list != null && !list.isEmpty()) address = list.get(0).getAddressLine(0);
                } catch (Exception e) {
                    // A failed lookup is answered as not found.
                    address = null;
                }
                final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address != null
                        ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND, address);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is answered after destroy().
                        if (listener != null) listener.onGetReverseGeoCodeResult(result);
                    }
                });
            }
        }, "GeoCoder").start();
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
