package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of the user's own rank.
 */
public class RankMy {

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
         * The user's rank in the street.
         */
        private int street_rank;

        public int getStreet_rank() {
            return street_rank;
        }

        public void setStreet_rank(int street_rank) {
            this.street_rank = street_rank;
        }
    }
}
