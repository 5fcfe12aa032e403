/*
 * Carries the values for a password reset: phone, two passwords, the sms_code and the user id.
 * Like every model in this package, it also holds w, five and token. Fields are package-private
 * and each has a setter, so the object stays mutable after construction.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class ForgetWeb {
    String cell_phone;
    String pwd;
    String pwd2;
    String sms_code;
    String u_id;
    String w;
    String five;
    String token;
    /**
     * All eight parameters are Strings, so swapping two, such as pwd2 and sms_code, still
     * compiles. Keep the order phone, pwd, pwd2, sms_code, u_id, w, five, token.
     */
    public ForgetWeb(String cell_phone,  String pwd, String pwd2,String sms_code, String u_id, String w, String five, String token) {
        this.cell_phone = cell_phone;
        this.pwd = pwd;
        this.pwd2 = pwd2;
        this.sms_code = sms_code;
        this.u_id = u_id;
        this.w = w;
        this.five = five;
        this.token = token;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }
    public String getPwd2() {
        return pwd2;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
    }
    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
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
