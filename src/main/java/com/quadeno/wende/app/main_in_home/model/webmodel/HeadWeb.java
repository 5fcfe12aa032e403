/*
 * Carries the values for changing the head image: user id, is_file, and w, five and token. The
 * image itself is not held here.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class HeadWeb {
    String u_id;
    /**
     * A String, not a boolean, so whatever text the caller passes is kept exactly as given.
     */
    String is_file;
    String w;
    String five;
    String token;
    public HeadWeb(String u_id,  String is_file, String w, String five, String token) {
        this.u_id = u_id;
        this.is_file = is_file;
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

    public String getIs_file() {
        return is_file;
    }

    public void setIs_file(String is_file) {
        this.is_file = is_file;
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
