// Stand-in for the Baidu map SDK's BaiduMap: keeps the last map status and location, and shows
// each marker as a clickable ImageView on its MapView. No map is drawn.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MapStatusUpdate mapStatus;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    /**
     * Same as setMapStatus in this stub: the status is only stored, with no animation, unlike the
     * Baidu SDK, which moves the map gradually.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    // Only markers are supported; a Marker is handed back for MarkerOptions.
    public Overlay addOverlay(OverlayOptions options) {
        if (!(options instanceof MarkerOptions)) return null;
        MarkerOptions markerOptions = (MarkerOptions) options;
        ImageView view = new ImageView(mapView.getContext());
        if (markerOptions.icon != null) view.setImageBitmap(markerOptions.icon.bitmap);
        final Marker marker = new Marker(this, markerOptions.position, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.removeView(marker.view);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
