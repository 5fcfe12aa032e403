package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Phone field watcher of the code login: the code button is enabled while the phone is valid, the
 * login button while both the phone and the code field are filled in.
 */
public class PhoneWatcher implements TextWatcher {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private Button mLoginBtn;
    private Button mCodeBtn;

    public PhoneWatcher(EditText phoneEt, EditText codeEt, Button loginBtn, Button codeBtn) {
        this.mPhoneEt = phoneEt;
        this.mCodeEt = codeEt;
        this.mLoginBtn = loginBtn;
        this.mCodeBtn = codeBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mCodeBtn.setEnabled(PhoneAndPwdWatcher.isMatchPhone(mPhoneEt.getText().toString()));
        mLoginBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mCodeEt.getText()));
    }
}
