// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout with no map drawn. Markers are
// ImageView children, laid out by their position inside the box around all markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setLogoPosition(LogoPosition position) {
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map.markers.isEmpty()) return;
        double north = -90, south = 90, east = -180, west = 180;
        int pad = 0;
        for (Marker m : map.markers) {
            north = Math.max(north, m.position.latitude);
            south = Math.min(south, m.position.latitude);
            east = Math.max(east, m.position.longitude);
            west = Math.min(west, m.position.longitude);
            pad = Math.max(pad, Math.max(m.view.getMeasuredWidth(), m.view.getMeasuredHeight()));
        }
        int w = right - left - 2 * pad;
        int h = bottom - top - 2 * pad;
        for (Marker m : map.markers) {
            // A single point, or points on one line, sit in the middle of that axis.
            double fx = east > west ? (m.position.longitude - west) / (east - west) : 0.5;
            double fy = north > south ? (north - m.position.latitude) / (north - south) : 0.5;
            int cx = pad + (int) (fx * w);
            int cy = pad + (int) (fy * h);
            int mw = m.view.getMeasuredWidth();
            int mh = m.view.getMeasuredHeight();
            m.view.layout(cx - mw / 2, cy - mh / 2, cx - mw / 2 + mw, cy - mh / 2 + mh);
        }
    }
}
