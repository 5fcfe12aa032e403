package com.quadeno.wende.app.login.model;

/**
 * Response of the phone check of the first register step. Only its arrival is used.
 */
public class RegisterOne {

    private String msg;
    /**
     * 0 marks success.
     */
    private int code;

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
}
