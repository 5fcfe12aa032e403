/*
 * Holds a head image change response: a message, a status code and a DataBean with the upload key,
 * the upload token and the image URL, all strings. The bean does no uploading itself; a caller
 * takes the key and token from getData after checking code.
 */
package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of a head image change: the upload key and token for the new image.
 */
public class HeadChange {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    /**
     * Null until setData is called, so a response that was never given data leaves this null
     * rather than holding an empty DataBean.
     */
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

        private String key;
        private String token;
        private String image_url;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
