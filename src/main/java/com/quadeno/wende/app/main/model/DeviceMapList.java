/*
 * Holds the map's device response: a message, a status code and a list with one DataBean per
 * device. Each device carries a server id, an address and a nested LocationBean with latitude and
 * longitude. The types nest from list to device to position, and all of them are plain beans with
 * getters and setters only.
 */
package com.quadeno.wende.app.main.model;

import java.util.List;

/**
 * Response of the device list shown on the map: one entry per device.
 */
public class DeviceMapList {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    /**
     * Null until set; an empty list means no devices, while null means the list was never set.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One device with its address and position.
     */
    public static class DataBean {

        private String server_id;
        private String address;
        private LocationBean location;

        public String getServer_id() {
            return server_id;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        /**
         * Baidu coordinates (BD09LL) of the device.
         */
        public static class LocationBean {

            /**
             * Double fields default to 0.0, so a device whose position was never set reads as 0, 0
             * rather than as missing.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
