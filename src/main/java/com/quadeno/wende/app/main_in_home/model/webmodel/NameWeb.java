/*
 * Carries the values for changing the nickname: user id, nick_name, and w, five and token. All are
 * package-private and mutable.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class NameWeb {
    String u_id;
    String nick_name;
    String w;
    String five;
    String token;
    public NameWeb(String u_id,  String nick_name, String w, String five, String token) {
        this.u_id = u_id;
        this.nick_name = nick_name;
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

    /**
     * The accessors are spelled getnick_name and setnick_name, unlike RankMyWeb's getNick_name, so
     * callers must use this exact spelling.
     */
    public String getnick_name() {
        return nick_name;
    }

    public void setnick_name(String nick_name) {
        this.nick_name = nick_name;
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
