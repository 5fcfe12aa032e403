// Stand-in for the Baidu map SDK's Overlay: what BaiduMap.addOverlay hands back.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
