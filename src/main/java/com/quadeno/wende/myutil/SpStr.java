/*
 * Constant keys for locally saved user data: a login flag plus the user's id, avatar, nickname,
 * address, street, gender, token and phone; the stored key strings differ from the constant names,
 * e.g. MyId is "u_id".
 */
package com.quadeno.wende.myutil;

public class SpStr {

    //用户登录状态
    public static final String isUserLogin = "isUserLogin";

    public static final String MyId = "u_id";
    public static final String MyHeadImg = "img";
    public static final String MyNickName = "name";
    public static final String MyAddress = "address";
    public static final String MyStreet = "street";
    public static final String MyGender = "gender";
    public static final String MyToken = "token";
    public static final String MyPhone = "phone";


    //IM测试用户密码
    public static final String testImPassword = "<IM_TEST_PASSWORD>";

}
