/*
 * Carries the values for changing a password: phone, new password and its confirmation, old
 * password and user id, plus w, five and token. Fields are package-private with a setter each.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

public class VerifyPwdWeb {
    String cell_phone;
    String pwd;
    String pwd2;
    String old_password;
    String u_id;
    String w;
    String five;
    String token;
    /**
     * Eight String parameters come in the order cell_phone, pwd, pwd2, old_password, u_id, w,
     * five, token. pwd, pwd2 and old_password are adjacent and of the same type, so mixing up old
     * and new compiles and shows only at run time.
     */
    public VerifyPwdWeb(String cell_phone,  String pwd, String  pwd2,String old_password, String u_id, String w, String five, String token) {
        this.cell_phone = cell_phone;
        this.pwd = pwd;
        this.pwd2= pwd2;
        this.old_password = old_password;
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
    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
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
