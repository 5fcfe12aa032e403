/*
 * Mutable request holder for one-step registration: the phone, SMS code, two password entries, and
 * the w and five strings. The parameter order is phone, code, then passwords, which matches the
 * order of the first four values of RegisterPresent.HttpRegister.
 */
package com.quadeno.wende.app.login.model.webmodel;

public class RegisterWeb {

    String cell_phone;
    String sms_code;
    String pwd;
    String pwd2;
    String w;
    String five;

    /**
     * Stores values unchanged. Any encryption, such as the login and reset presenters apply to
     * passwords, has to happen before construction.
     */
    public RegisterWeb(String cell_phone, String sms_code, String pwd, String pwd2, String w, String five) {
        this.cell_phone = cell_phone;
        this.sms_code = sms_code;
        this.pwd = pwd;
        this.pwd2 = pwd2;
        this.w = w;
        this.five = five;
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

    public String getPwd2() {
        return pwd2;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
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

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
