package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Password field watcher of the password login: the login button is enabled while both the
 * password and the phone field are filled in.
 */
public class PwdAndPhoneWatcher extends FilledWatcher {

    public PwdAndPhoneWatcher(EditText pwdEt, EditText phoneEt, Button btn) {
        super(btn, null, null, null, pwdEt, phoneEt);
    }
}
