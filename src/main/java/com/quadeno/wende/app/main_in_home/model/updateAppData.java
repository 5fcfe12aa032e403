/*
 * Holds the version check response: a message, an action code and a DataBean with the apk address,
 * the update details and an install flag. code picks the action and install says whether an update
 * is compulsory, so a caller reads the two together. All the types are plain beans with getters
 * and setters only.
 */
package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of the version check.
 */
public class updateAppData {

    private String msg;
    /**
     * What to do: 0 nothing, 1 update, 2 show the details as a notice.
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
         * Download address of the new apk.
         */
        private String android_url;
        /**
         * Text of the update; when code is 2, this text is shown as the notice.
         */
        private String details;
        /**
         * 1 makes the update compulsory.
         */
        private int install;

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getInstall() {
            return install;
        }

        public void setInstall(int install) {
            this.install = install;
        }
    }
}
