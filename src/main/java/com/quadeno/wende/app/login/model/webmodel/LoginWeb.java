/*
 * Request body for password login. LoginPresenter passes the RSA-encrypted password as pwd, not
 * the typed one. It puts the value HttpOther.getMyNum derives from the current time string into w,
 * and that time string into five.
 */
package com.quadeno.wende.app.login.model.webmodel;

public class LoginWeb {

    String cell_phone;
    String pwd;
    String w;
    String five;

    public LoginWeb(String cell_phone, String pwd, String w, String five) {
        this.cell_phone = cell_phone;
        this.pwd = pwd;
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
}
