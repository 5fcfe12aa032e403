package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Watcher of the first register step: the next button is enabled while the phone and the code
 * field are filled in and the agreement box is ticked.
 */
public class PhoneAndCheckWatcher implements TextWatcher {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private Button mBtn;
    private CheckBox mCheckBox;

    public PhoneAndCheckWatcher(EditText phoneEt, EditText codeEt, Button btn, CheckBox checkBox) {
        this.mPhoneEt = phoneEt;
        this.mCodeEt = codeEt;
        this.mBtn = btn;
        this.mCheckBox = checkBox;
    }

    public static boolean isMatchPhone(String phone) {
        return PhoneAndPwdWatcher.isMatchPhone(phone);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mCodeEt.getText())
                && mCheckBox.isChecked());
    }
}
