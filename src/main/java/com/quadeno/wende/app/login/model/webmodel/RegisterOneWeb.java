/*
 * Request holder that pairs a phone number with an SMS code. Unlike the other request classes in
 * this package, it has no w or five fields.
 */
package com.quadeno.wende.app.login.model.webmodel;

public class RegisterOneWeb {

    String cell_phone;
    String sms_code;

    public RegisterOneWeb(String cell_phone, String sms_code) {
        this.cell_phone = cell_phone;
        this.sms_code = sms_code;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
