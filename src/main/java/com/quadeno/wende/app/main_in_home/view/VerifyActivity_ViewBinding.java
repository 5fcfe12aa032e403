/*
 * Connects VerifyActivity to its layout. The three password fields and the submit button go into
 * the activity's fields, and click listeners forward taps to toVerifyBtn, toBack and toForgetActy.
 * The clicked views are kept here so unbind can remove their listeners after clearing the
 * activity's fields. It must be built after setContentView, and unbind works only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View view7f09014d;

  private View view7f09014c;

  private View view7f090154;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // This mapping matters when reading toVerifyBtn: mPwdEt is the Verify_Old_Et view, mPwd2Et is
    // Verify_New_Et and mPwd3Et is Verify_Confirm_Et.
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.Verify_Old_Et, "field 'mPwdEt'", EditText.class);
    target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.Verify_New_Et, "field 'mPwd2Et'", EditText.class);
    target.mPwd3Et = Utils.findRequiredViewAsType(source, R.id.Verify_Confirm_Et, "field 'mPwd3Et'", EditText.class);
    // One lookup serves both the button field and its click. castView throws if the view is not a
    // Button, and its message names mBtn.
    view = Utils.findRequiredView(source, R.id.Verify_Btn, "field 'mBtn' and method 'toVerifyBtn'");
    target.mBtn = Utils.castView(view, R.id.Verify_Btn, "field 'mBtn'", Button.class);
    view7f09014d = view;
    // Debouncing ignores a tap that arrives before the previous one has been handled, so a double
    // tap on submit does not start two verification requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerifyBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.Verify_BackBtn, "method 'toBack'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Verify_toForget_Tv, "method 'toForgetActy'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetActy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwdEt = null;
    target.mPwd2Et = null;
    target.mPwd3Et = null;
    target.mBtn = null;

    // The listeners capture the activity, so they are cleared before the references to their views
    // are dropped.
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
