/*
 * Connects a RegisterOneActivity to its layout. The constructor stores the phone field, code
 * field, checkbox and next button from required views and routes back-button clicks to toBack
 * through a debounced listener. The code button is not bound here. unbind clears the four fields
 * and the back listener, and a repeated call throws IllegalStateException because target is
 * already null.
 */
package com.quadeno.wende.app.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class RegisterOneActivity_ViewBinding implements Unbinder {
  private RegisterOneActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296448;

  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class. The quoted text
    // names the field in that message.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.Login_Phone_Et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.Login_Code_Et, "field 'mCodeEt'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.Login_CB, "field 'mCheckBox'", CheckBox.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.Login_Btn, "field 'mNextBtn'", Button.class);
    // The back view is kept only in this binding, not in an activity field.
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
    RegisterOneActivity target = this.target;
    // Guards against a second unbind, because everything below assumes the fields are still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCheckBox = null;
    target.mNextBtn = null;

    // Clearing the listener releases the anonymous class's hold on the activity.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;

    this.target = null;
  }
}
