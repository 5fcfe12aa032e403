package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of the forgotten-password screen's code and password fields: the submit button is
 * enabled while all four fields are filled in.
 */
public class ForgetWatcher extends FilledWatcher {

    public ForgetWatcher(EditText phoneEt, EditText codeEt, EditText newPwdEt, EditText newPwdAgainEt, Button btn) {
        super(btn, null, null, null, phoneEt, codeEt, newPwdEt, newPwdAgainEt);
    }
}
