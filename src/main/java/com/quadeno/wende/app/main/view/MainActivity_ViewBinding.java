/*
 * Binds a MainActivity's radio group and four tab radio buttons into its fields by id; the
 * one-argument constructor searches from the window's decor view. No click listeners are set here,
 * because the activity attaches its own listener to the group. unbind only clears the five fields
 * and may run once.
 */
package com.quadeno.wende.app.main.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.Main_Radio, "field "
        + "'mRadioGroup'", RadioGroup.class);
    target.mRadioHome = Utils.findRequiredViewAsType(source, R.id.Radio_HomePage, "field "
        + "'mRadioHome'", RadioButton.class);
    target.mRadioGreen = Utils.findRequiredViewAsType(source, R.id.Radio_Green, "field "
        + "'mRadioGreen'", RadioButton.class);
    target.mRadioFriend = Utils.findRequiredViewAsType(source, R.id.Radio_Friend, "field "
        + "'mRadioFriend'", RadioButton.class);
    target.mRadioMy = Utils.findRequiredViewAsType(source, R.id.Radio_My, "field 'mRadioMy'",
        RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioHome = null;
    target.mRadioGreen = null;
    target.mRadioFriend = null;
    target.mRadioMy = null;
  }
}
