/*
 * Carries the values for logging out: only the user id plus w, five and token, all four mutable
 * through setters.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class LogoutWeb {
    String u_id;
    String w;
    String five;
    String token;
    /**
     * Order is u_id, w, five, token, all Strings.
     */
    public LogoutWeb(String u_id,  String w, String five, String token) {
        this.u_id = u_id;
        this.w = w;
        this.five = five;
        this.token = token;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
