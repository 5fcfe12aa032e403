/*
 * Holds the request body for binding a scanned QR code: the user id, an int download field, w,
 * five and the session token. The constructor sets every value at once, and setters can change
 * them later. The fields are package-private, so classes in this package can also reach them
 * directly.
 */
package com.quadeno.wende.app.main_in_home.model.webmodel;

/**
 * Request body that binds a scanned QR code to its device.
 */
public class ErWeiMaWeb {
    String u_id;
    int download;
    String w;
    String five;
    String token;

    /**
     * The order is u_id, download, w, five, token.
     */
    public ErWeiMaWeb(String u_id, int download, String w, String five, String token) {
        this.u_id = u_id;
        this.download = download;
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

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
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
