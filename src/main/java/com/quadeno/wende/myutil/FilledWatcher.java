package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * What every field watcher here does on each text change: its button is enabled while all its
 * fields are filled in (and its agreement box is ticked, where it has one), and its code button,
 * where it has one, while the phone field holds a valid phone. It also holds the phone and
 * password format checks.
 */
public abstract class FilledWatcher implements TextWatcher {

    /**
     * 11-digit mainland mobile number.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 6 to 16 letters and digits, not digits only.
     */
    private static final Pattern PWD = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z]{6,16}$");

    private final Button mBtn;
    private final CheckBox mCheckBox;
    private final Button mCodeBtn;
    private final EditText mPhoneEt;
    private final EditText[] mFields;

    FilledWatcher(Button btn, CheckBox checkBox, Button codeBtn, EditText phoneEt, EditText... fields) {
        this.mBtn = btn;
        this.mCheckBox = checkBox;
        this.mCodeBtn = codeBtn;
        this.mPhoneEt = phoneEt;
        this.mFields = fields;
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
        if (mCodeBtn != null) {
            mCodeBtn.setEnabled(isMatchPhone(mPhoneEt.getText().toString()));
        }
        boolean enabled = mCheckBox == null || mCheckBox.isChecked();
        for (EditText field : mFields) {
            enabled = enabled && !TextUtils.isEmpty(field.getText());
        }
        mBtn.setEnabled(enabled);
    }
}
