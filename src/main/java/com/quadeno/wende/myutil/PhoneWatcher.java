package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Phone field watcher of the code login: the code button is enabled while the phone is valid, the
 * login button while both the phone and the code field are filled in.
 */
public class PhoneWatcher extends FilledWatcher {

    public PhoneWatcher(EditText phoneEt, EditText codeEt, Button loginBtn, Button codeBtn) {
        super(loginBtn, null, codeBtn, phoneEt, phoneEt, codeEt);
    }
}
