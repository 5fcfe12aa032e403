// Stand-in for the Baidu location SDK's LocationClient: reports the newest last-known position
// from Android's LocationManager (gps, network, passive) on the main thread, at start and then
// every scan span until stop(). Coordinates are passed on as Android gives them (WGS84).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            // Only each provider's cached last-known position is read and no new fix is requested,
            // so the option's GPS and address settings change nothing here, unlike the Baidu SDK,
            // which starts its own positioning.
            Location location = lastKnownLocation();
            // When no provider has a cached position, no listener is called in this stub, whereas
            // the Baidu SDK still reports a BDLocation whose location type marks the failure.
            if (location != null) {
                BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(),
                        location.getAccuracy(), location.getBearing());
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(bdLocation);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location newest = null;
        for (String provider : PROVIDERS) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
            } catch (SecurityException e) {
                // No location permission: this provider gives nothing.
            }
        }
        return newest;
    }
}
