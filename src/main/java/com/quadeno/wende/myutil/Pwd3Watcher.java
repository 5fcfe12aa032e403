package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of the change-password screen (old, new and confirmed password): the button is enabled
 * while all three are filled in.
 */
public class Pwd3Watcher implements TextWatcher {

    private EditText mPwdEt;
    private EditText mPwd2Et;
    private EditText mPwd3Et;
    private Button mBtn;

    public Pwd3Watcher(EditText pwdEt, EditText pwd2Et, EditText pwd3Et, Button btn) {
        this.mPwdEt = pwdEt;
        this.mPwd2Et = pwd2Et;
        this.mPwd3Et = pwd3Et;
        this.mBtn = btn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBtn.setEnabled(!TextUtils.isEmpty(mPwdEt.getText()) && !TextUtils.isEmpty(mPwd2Et.getText())
                && !TextUtils.isEmpty(mPwd3Et.getText()));
    }
}
