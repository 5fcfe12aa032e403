/*
 * Holds a gender change response as a message and a status code, with getters and setters and no
 * other logic.
 */
package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of a gender change.
 */
public class GenderChange {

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
