package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Code field watcher of the code login: the login button is enabled while both the phone and the
 * code field are filled in.
 */
public class PhoneWatcher2 implements TextWatcher {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private Button mLoginBtn;

    public PhoneWatcher2(EditText phoneEt, EditText codeEt, Button loginBtn) {
        this.mPhoneEt = phoneEt;
        this.mCodeEt = codeEt;
        this.mLoginBtn = loginBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mLoginBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mCodeEt.getText()));
    }
}
