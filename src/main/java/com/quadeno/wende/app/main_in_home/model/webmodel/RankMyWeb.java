/*
 * Carries a street id, a nickname, a user id and optionally a head image, plus w, five and token.
 * The two constructors differ only in head_images, which the shorter one leaves null.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class RankMyWeb{
    String street_id;
    String nick_name;
    String u_id;
    String w;
    String five;
    String token;
    String head_images;

    /**
     * The six-argument form leaves head_images null. new RankMyWeb("12", "nick", "7", w, five,
     * token) sets street_id to 12 and u_id to 7.
     */
    public RankMyWeb(String street_id, String nick_name, String u_id,String w,  String five, String token) {
        this.street_id = street_id;
        this.nick_name = nick_name;
        this.u_id = u_id;
        this.w = w;
        this.five = five;
        this.token = token;
    }

    /**
     * Here head_images sits third, before u_id, so switching between the two forms shifts u_id by
     * one place. All arguments are Strings, so a wrong shift still compiles.
     */
    public RankMyWeb(String street_id, String nick_name, String head_images, String u_id,String w,  String five, String token) {
        this.street_id = street_id;
        this.nick_name = nick_name;
        this.head_images = head_images;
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

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_images() {
        return head_images;
    }

    public void setHead_images(String head_images) {
        this.head_images = head_images;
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
