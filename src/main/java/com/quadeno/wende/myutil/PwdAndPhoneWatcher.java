package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Password field watcher of the password login: the login button is enabled while both the
 * password and the phone field are filled in.
 */
public class PwdAndPhoneWatcher implements TextWatcher {

    private EditText mPwdEt;
    private EditText mPhoneEt;
    private Button mBtn;

    public PwdAndPhoneWatcher(EditText pwdEt, EditText phoneEt, Button btn) {
        this.mPwdEt = pwdEt;
        this.mPhoneEt = phoneEt;
        this.mBtn = btn;
    }

    public static boolean isMatchPwd(String pwd) {
        return PhoneAndPwdWatcher.isMatchPwd(pwd);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBtn.setEnabled(!TextUtils.isEmpty(mPwdEt.getText()) && !TextUtils.isEmpty(mPhoneEt.getText()));
    }
}
