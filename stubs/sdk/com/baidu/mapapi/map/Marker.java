// Stand-in for the Baidu map SDK's Marker: shown as an ImageView child of the MapView.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final BaiduMap map;
    final LatLng position;
    final ImageView view;
    private Bundle extraInfo;

    Marker(BaiduMap map, LatLng position, ImageView view) {
        this.map = map;
        this.position = position;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
