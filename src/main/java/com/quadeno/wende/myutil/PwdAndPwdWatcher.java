package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of a password and its confirmation: the button is enabled while both are filled in.
 */
public class PwdAndPwdWatcher implements TextWatcher {

    private EditText mPwdEt;
    private EditText mPwdAgainEt;
    private Button mBtn;

    public PwdAndPwdWatcher(EditText pwdEt, EditText pwdAgainEt, Button btn) {
        this.mPwdEt = pwdEt;
        this.mPwdAgainEt = pwdAgainEt;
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
        mBtn.setEnabled(!TextUtils.isEmpty(mPwdEt.getText()) && !TextUtils.isEmpty(mPwdAgainEt.getText()));
    }
}
