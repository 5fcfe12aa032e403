package com.quadeno.wende.myutil;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of passwords before they are sent to the server.
 */
public class RsaUtils {

    /**
     * The server's RSA public key, Base64 of its X.509 (SubjectPublicKeyInfo) encoding.
     */
    public static String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGpNHcBi+08Q7sYeM7NOcsWG3uedtLEIgwVsvYIwtHbs094oWVE+4Y3oVng2LhqJuENEQM5s9xjU5pIwFjANWz8n4LjVSAIrf63KBrJtcjGvF2lDutcv+i7ziKe30SRkWFcKO59YHVQX/ZAXwKv9AtK1uYqofvfzBBoFBUZjBaEQIDAQAB";

    /**
     * Decodes a Base64 X.509 public key string.
     */
    public static PublicKey keyStrToPublicKey(String publicKeyStr) {
        try {
            byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("invalid RSA public key", e);
        }
    }

    /**
     * Encrypts data with RSA/ECB/PKCS1Padding and returns the cipher text in Base64 without line
     * breaks.
     */
    public static String encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
