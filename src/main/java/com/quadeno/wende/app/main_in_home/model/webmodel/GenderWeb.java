/*
 * Carries the values for changing gender: user id, the gender as a String, and w, five and token.
 * Fields are package-private and each has a setter, so same-package code can read or change them
 * directly.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class GenderWeb {
    String u_id;
    String gender;
    String w;
    String five;
    String token;
    /**
     * The gender comes second, after u_id. Any String is accepted, since nothing here checks its
     * value.
     */
    public GenderWeb(String u_id,  String gender, String w, String five, String token) {
        this.u_id = u_id;
        this.gender = gender;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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
