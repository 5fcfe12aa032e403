/*
 * Builds the app's networking stack once and hands out Retrofit API proxies. The constructor
 * creates one OkHttpClient (TLS settings, retry, timeouts, a logging interceptor) and one Retrofit
 * instance on BASE_URL, and stores it under ApiService.class. getService then looks up a class in
 * that map and creates a proxy. Two static helpers build SSLSocketFactories from bundled
 * certificates, one from X.509 raw resources and one from a BKS keystore. The constructor itself
 * does not call them.
 */
package com.quadeno.wende.web;

import android.content.Context;
import android.util.Log;

import com.quadeno.wende.R;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    private Retrofit mRetrofit;//实例化retrofit

    /**
     * Only ApiService.class is ever put here; this map is what makes getService return null for
     * any other interface.
     */
    private HashMap<Class, Retrofit> mServiceHashMap = new HashMap<>();//保存各接口对应的retrofit
    //API服务地址（系统属性 wende.base.url 可指向别的服务器）
    private static final String BASE_URL = System.getProperty("wende.base.url", "https://api-server.example/server/app/");




    /**
     * 初始化
     */
    public HttpManager() {

        //以basic模式打印日志的拦截器（未添加到客户端）
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        try {
            //配置相关https证书，构建一个新的SSLSocketFactory
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The KeyStore is passed to SSLSocketFactoryImp, whose SSL context and trust manager
            // configure the client below.
            SSLSocketFactoryImp sslSocketFactory = new SSLSocketFactoryImp(keyStore);

            // Timeouts are 15 s to connect, 45 s per read and 55 s per write. Retrofit tries
            // converter factories in the order they are added, so GsonConverterFactory is
            // consulted before StringConverterFactory.
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    //添加http重连
                    .retryOnConnectionFailure(true)
                    //配置https证书
                    .sslSocketFactory(sslSocketFactory.getSSLContext().getSocketFactory(),sslSocketFactory.getTrustManager())
                    .connectTimeout(15, TimeUnit.SECONDS)//设置超时时间
                    .readTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(55, TimeUnit.SECONDS)
                    .addInterceptor(new RetrofitLogInterceptor())
                    .build();

            //构建retrofit实例并保存
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())//自动转化json数据
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//转化成rxjava类型
                    .addConverterFactory(StringConverterFactory.create())
                    .build();

            //保存当前服务
            mServiceHashMap.put(ApiService.class, mRetrofit);

        } catch (KeyStoreException e) {
            // On any of these three exceptions the trace is printed, mRetrofit stays null and the
            // map stays empty, so every getService call returns null.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取api接口
     *
     * @param service 接口类，未注册时返回null
     * @param <T>
     * @return
     */
    public <T> T getService(Class<T> service) {
        // The lookup uses the exact Class object, and each successful call builds a new proxy from
        // the cached Retrofit.
        Retrofit retrofit = mServiceHashMap.get(service);
            //取出当前的service
            if (retrofit != null) {
                //构建单一接口的api
                return retrofit.create(service);
            } else {
                return null;
            }

        }

    /**
     *
     * 利用本地X.509证书进行验证
     * @param context
     * @param certificates 本地证书资源ID列表 如：R.raw.srca，如有多个证书则传入多个ID
     * @return 失败时返回null
     */
    protected static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificates) {
        // The explicit check fails fast with a clear message before any resource is opened.
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        CertificateFactory certificateFactory;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            // Creates a new empty {@code KeyStore} instance.
            KeyStore keyStore = KeyStore
                    .getInstance(KeyStore.getDefaultType());
            // Loading with null initializes an empty store; setCertificateEntry throws on a store
            // that was never loaded.
            keyStore.load(null, null);
            InputStream caInput;
            // Each certificate is stored under its array index as alias, so two IDs give entries
            // "0" and "1"; an empty array leaves a store that trusts nothing.
            for (int i = 0; i < certificates.length; i++) {
                caInput = context.getResources().openRawResource(certificates[i]);
                keyStore.setCertificateEntry("" + i,
                        certificateFactory.generateCertificate(caInput));
                if (caInput != null) {
                    caInput.close();
                }
            }

            // Creates a TrustManagerFactory with the specified KeyStore
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The trust managers built from this store accept only server chains that lead to the
            // loaded certificates.
            tmf.init(keyStore);

            // Creates an SSLContext using the specified TrustManagerFactory
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Every failure, including a bad resource ID, an unparseable certificate or a null
            // array, ends here with null, so callers must check.
            return null;
        }
    }


    /**
     * 利用BKS格式本地证书进行验证
     */
    public static SSLSocketFactory getSSLSocketFactory(Context context) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            KeyStore instance = KeyStore.getInstance("BKS");
            InputStream raw = context.getResources().openRawResource(R.raw.one);
            try {
                // The finally block closes the resource stream whether or not loading succeeds.
                instance.load(raw, "<KEYSTORE_PASSWORD>".toCharArray());
            } finally {
                raw.close();
            }
            tmf.init(instance);
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged under the tag SslContextFactory and not rethrown.
            Log.e("SslContextFactory", e.getMessage());
        }
        return sslContext.getSocketFactory();
    }
}
