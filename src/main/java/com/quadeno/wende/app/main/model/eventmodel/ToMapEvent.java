/*
 * Bundles a device list and a number into one event object. getInstance only wraps the
 * constructor, and both fields are public and can be reassigned.
 */
package com.quadeno.wende.app.main.model.eventmodel;

import com.quadeno.wende.app.main.model.DeviceMapList;

import java.util.List;

public class ToMapEvent {
    public List<DeviceMapList.DataBean> list;
    public int num;

    public ToMapEvent(List<DeviceMapList.DataBean> list, int num) {
        this.list = list;
        this.num = num;
    }

    public static ToMapEvent getInstance(List<DeviceMapList.DataBean> list, int num) {
        return new ToMapEvent(list, num);
    }
}
