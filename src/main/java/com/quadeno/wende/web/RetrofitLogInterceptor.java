/*
 * OkHttp interceptor that times each call, reads the whole response body into a string to log it,
 * and also logs the request line and body of POST requests. Because reading the body consumes it,
 * the response is rebuilt around that same string before being returned.
 */
package com.quadeno.wende.web;

import com.qiniu.common.Constants;
import com.quadeno.wende.myutil.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RetrofitLogInterceptor implements Interceptor {
    public static String TAG = "RetrofitLogInterceptor";
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.currentTimeMillis();//请求发起的时间


        Response response = chain.proceed(chain.request());

        long t2 = System.currentTimeMillis();//收到响应的时间
        // Elapsed milliseconds, covering the network call and any later interceptors in the chain.
        long time = (t2-t1);


        MediaType mediaType = response.body().contentType();
        // string() reads and closes the one-shot body, so the original body can't be read again.
        String content = response.body().string();

        if("POST".equals(request.method())){
            LogUtils.v("请求地址："+"| "+request.toString());
            printParams(request.body());
        }

        LogUtils.v("请求体返回：" + "| Response:"+content);
        LogUtils.v("----------请求耗时:" + time + "毫秒" + "----------");

        // Rebuilding with the saved text and media type gives callers a body they can still read.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

    /**
     * 打印入参
     */
    private void printParams(RequestBody request){
        if (request == null) {
            return;
        }
        Buffer requestBuffer = new Buffer();
        try {
            request.writeTo(requestBuffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = request.contentType();
            if (contentType != null) {
                // Uses the media type's charset parameter, falling back to Constants.UTF_8 when it
                // has none.
                charset = contentType.charset(Constants.UTF_8);
            }
            LogUtils.v("请求参数：" + " | " + requestBuffer.readString(charset));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
