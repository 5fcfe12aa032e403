package com.quadeno.wende.web;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS context and trust manager for the OkHttp client. Server certificates are checked against the
 * platform's default trusted CAs.
 */
public class SSLSocketFactoryImp {

    private final SSLContext mSSLContext;
    private final X509TrustManager mTrustManager;

    /**
     * The key store is not used: HttpManager passes one it never loads, so the platform's default
     * trust store (a null KeyStore) is taken instead.
     */
    public SSLSocketFactoryImp(KeyStore keyStore)
            throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        for (TrustManager trustManager : tmf.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        if (x509TrustManager == null) {
            throw new KeyStoreException("no X509TrustManager in the default TrustManagerFactory");
        }
        mTrustManager = x509TrustManager;
        mSSLContext = SSLContext.getInstance("TLS");
        mSSLContext.init(null, new TrustManager[]{mTrustManager}, null);
    }

    public SSLContext getSSLContext() {
        return mSSLContext;
    }

    public X509TrustManager getTrustManager() {
        return mTrustManager;
    }
}
