/*
 * Carries the values for recording a disposal: the user id, the device's server id, and w, five
 * and token. Unlike the other models in this package, its fields are private, so same-package code
 * must go through the accessors.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class GarbagedisposalWeb {
    private String u_id;
    private String server_id;
    private String w;
    private String five;
    private String token;
    /**
     * Order is u_id, then server_id. Both are Strings, so a swap compiles unnoticed.
     */
    public GarbagedisposalWeb(String u_id,  String server_id, String w, String five, String token) {
        this.u_id = u_id;
        this.server_id = server_id;
        this.w = w;
        this.five = five;
        this.token = token;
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

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }
}
