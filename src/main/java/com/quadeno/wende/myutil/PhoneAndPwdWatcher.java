package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Phone field watcher of the password login: the login button is enabled while both the phone and
 * the password field are filled in.
 * It also holds the phone and password format checks that the other watchers reuse.
 */
public class PhoneAndPwdWatcher implements TextWatcher {

    /**
     * 11-digit mainland mobile number.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 6 to 16 letters and digits, not digits only.
     */
    private static final Pattern PWD = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z]{6,16}$");

    private EditText mPhoneEt;
    private EditText mPwdEt;
    private Button mBtn;

    public PhoneAndPwdWatcher(EditText phoneEt, EditText pwdEt, Button btn) {
        this.mPhoneEt = phoneEt;
        this.mPwdEt = pwdEt;
        this.mBtn = btn;
    }

    public static boolean isMatchPhone(String phone) {
        return PHONE.matcher(phone).matches();
    }

    public static boolean isMatchPwd(String pwd) {
        return PWD.matcher(pwd).matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mPwdEt.getText()));
    }
}
