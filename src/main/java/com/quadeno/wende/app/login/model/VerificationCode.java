/*
 * Holds an SMS code response as a message and a status code, with plain getters and setters and no
 * other logic.
 */
package com.quadeno.wende.app.login.model;

/**
 * Response of an SMS code request.
 */
public class VerificationCode {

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
