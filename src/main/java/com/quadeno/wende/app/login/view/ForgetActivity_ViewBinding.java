/*
 * Connects a ForgetActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields, and it attaches a click listener to the back button that calls
 * toBack. The one-argument constructor searches the activity window's decor view. unbind reverses
 * all of this and may run only once; afterwards the activity's view fields are null.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View backBtnView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.Login_Phone_Et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.Login_Code_yzm, "field 'mCodeEt'", EditText.class);
    target.mCodeBtn = Utils.findRequiredViewAsType(source, R.id.Login_Code_Btn, "field 'mCodeBtn'", Button.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.new_Code_Et, "field 'mNewPwd'", EditText.class);
    target.mNewAgainPwd = Utils.findRequiredViewAsType(source, R.id.new_Code_Again_Et, "field 'mNewAgainPwd'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.Login_Btn, "field 'mLoginBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.Login_BackBtn, "method 'toBack'");
    backBtnView = view;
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
    ForgetActivity target = this.target;
    // target doubles as the bound flag: it is cleared below, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCodeBtn = null;
    target.mNewPwd = null;
    target.mNewAgainPwd = null;
    target.mLoginBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
