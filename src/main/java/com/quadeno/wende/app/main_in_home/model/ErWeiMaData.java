package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of binding a scanned QR code to a device.
 */
public class ErWeiMaData {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Id of the device the code belongs to.
         */
        private String server_id;

        public String getServer_id() {
            return server_id;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }
    }
}
