package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of the change-password screen (old, new and confirmed password): the button is enabled
 * while all three are filled in.
 */
public class Pwd3Watcher extends FilledWatcher {

    public Pwd3Watcher(EditText pwdEt, EditText pwd2Et, EditText pwd3Et, Button btn) {
        super(btn, null, null, null, pwdEt, pwd2Et, pwd3Et);
    }
}
