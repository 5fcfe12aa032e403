// Stand-in for the Baidu map SDK's LogoPosition (the SDK's own spelling is kept).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftTop
}
