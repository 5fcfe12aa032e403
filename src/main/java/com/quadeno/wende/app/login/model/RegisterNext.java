/*
 * Holds one register response as a plain bean: a message, a status code and a DataBean with the
 * new user's id, token, nickname and street id. It has the same user fields as the login response
 * except the head image. There is no logic beyond getters and setters.
 */
package com.quadeno.wende.app.login.model;

/**
 * Response of the register requests; on success it holds the new user's session.
 */
public class RegisterNext {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    /**
     * Null until setData is called; since an unset code is also 0, a caller should check this for
     * null as well as checking code.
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

        private String u_id;
        private String token;
        private String nick_name;
        private String street_id;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getStreet_id() {
            return street_id;
        }

        public void setStreet_id(String street_id) {
            this.street_id = street_id;
        }
    }
}
