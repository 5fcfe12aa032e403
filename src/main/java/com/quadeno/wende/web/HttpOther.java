/*
 * Produces the two values for request signing: a seconds-precision timestamp string, and the MD5
 * hex of that timestamp joined with a fixed secret, which the server must compute the same way.
 */
package com.quadeno.wende.web;

import com.quadeno.wende.myutil.LogUtils;

import java.security.MessageDigest;

public class HttpOther {


        /**
         *此密钥需要与服务器端对应
         */
        private static String API_SGIN_SECRET = "<API_SIGN_SECRET>";
        /**
         * 获取当前时间戳(精确到秒)
         *
         * @return
         */
        public static String getMyTime() {
            long t = System.currentTimeMillis();
            // Keeping the first 10 digits of a 13-digit millisecond value drops the last three,
            // the same as dividing by 1000.
            String sub=String.valueOf(t).substring(0, 10);
            LogUtils.v("sub:"+sub+";t:"+t);
            return sub;
        }


        /**
         * 签名：md5(t + secret)
         * @param t
         * @return
         */
        public static String getMyNum(String t) {
            //将secret拼接到签名字符串后面
            String orgin =  new StringBuffer().append(t).append(API_SGIN_SECRET).toString();
            //进行md5中的hex加密
            return md5Hex(orgin);


        }
        public static String md5Hex(String src) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] bs = md5.digest(src.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder(40);
                for(byte x:bs) {
                    // Masking gives 0 to 255, and values below 16 get a leading zero, so byte 0x0a
                    // becomes "0a" and byte -1 becomes "ff"; the 16 digest bytes always yield 32
                    // characters.
                    if((x & 0xff)<0x10) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(x & 0xff));
                }
                return sb.toString();
            } catch (Exception e) {
                // Any failure returns null rather than throwing.
                return null;
            }
        }

}
