/*
 * Named integer result codes: zero means success, and the others label token, password, phone and
 * verification-code failures, plus OnlyError.
 */
package com.quadeno.wende.web;

public class ErrorCode {

    public static final int Suc = 0;

    public static final int TokenError = 10020;//TOKEN验证失败
    public static final int OnlyError = 10023;
    public static final int PwdWrong = 10022;//密码错误
    public static final int PhoneWrong = 10025;//输入手机号错误

    public static final int CodeError = 110705;//验证码错误
    public static final int PhoneExist = 110704;//该号码已经被注册
    public static final int PhoneNotRegister = 110706;//该号码未经过注册

}
