package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of the forgotten-password screen's phone field: the code button is enabled while the
 * phone is valid, the submit button while all four fields are filled in.
 */
public class ForgetAndButtonWatcher extends FilledWatcher {

    public ForgetAndButtonWatcher(EditText phoneEt, EditText codeEt, EditText newPwdEt, EditText newPwdAgainEt,
                                  Button btn, Button codeBtn) {
        super(btn, null, codeBtn, phoneEt, phoneEt, codeEt, newPwdEt, newPwdAgainEt);
    }
}
