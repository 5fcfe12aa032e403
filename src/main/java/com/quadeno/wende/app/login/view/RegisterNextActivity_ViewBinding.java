/*
 * Connects a RegisterNextActivity to its layout. The constructor fills the two password fields and
 * the submit button from required views and routes back-button clicks to toBack through a
 * debounced listener. unbind clears those fields and the listener, and it throws
 * IllegalStateException if it is called a second time.
 */
package com.quadeno.wende.app.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class RegisterNextActivity_ViewBinding implements Unbinder {
  private RegisterNextActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131296448;

  @UiThread
  public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
    // Uses the decor view as the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
    this.target = target;

    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.Login_Pwd_Et, "field 'mPwdEt'", EditText.class);
    target.mPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.Login_PwdAgain_Et, "field 'mPwdAgainEt'", EditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.Login_Btn, "field 'mBtn'", Button.class);
    // Only the view is found here, not stored in the activity. The quoted method name appears in
    // the error if the id is missing.
    View view = Utils.findRequiredView(source, R.id.Login_BackBtn, "method 'toBack'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNextActivity target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPwdEt = null;
    target.mPwdAgainEt = null;
    target.mBtn = null;

    view2131296448.setOnClickListener(null);
    view2131296448 = null;

    this.target = null;
  }
}
