/*
 * Checks HTTPS host names by passing each name and its session to the default verifier that
 * HttpsURLConnection held when this class loaded.
 */
package com.quadeno.wende.app.tools;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 设置https的域名称验证 交由系统默认的验证
 */
public class NullHostNameVerifier implements HostnameVerifier {

    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }

}
