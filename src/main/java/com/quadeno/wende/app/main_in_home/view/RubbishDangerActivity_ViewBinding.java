/*
 * Binds a RubbishDangerActivity to its layout. The constructor stores the six item containers by
 * id into mDangerLy1 to mDangerLy6 and routes back-button clicks to toBack. unbind clears those
 * fields, removes the one listener and drops the activity reference, and it throws if called
 * again.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class RubbishDangerActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; this is what the repeat check tests.
   */
  private RubbishDangerActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view7f090135;

  @UiThread
  public RubbishDangerActivity_ViewBinding(RubbishDangerActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishDangerActivity_ViewBinding(final RubbishDangerActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a ConstraintLayout.
    target.mDangerLy1 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Danger_1, "field 'mDangerLy1'", ConstraintLayout.class);
    target.mDangerLy2 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Danger_2, "field 'mDangerLy2'", ConstraintLayout.class);
    target.mDangerLy3 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Danger_3, "field 'mDangerLy3'", ConstraintLayout.class);
    target.mDangerLy4 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Danger_4, "field 'mDangerLy4'", ConstraintLayout.class);
    target.mDangerLy5 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Danger_5, "field 'mDangerLy5'", ConstraintLayout.class);
    target.mDangerLy6 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Danger_6, "field 'mDangerLy6'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
    view7f090135 = view;
    // Debounced, so a quick double tap calls toBack only once.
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
    RubbishDangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views; initView would throw if called after this.
    target.mDangerLy1 = null;
    target.mDangerLy2 = null;
    target.mDangerLy3 = null;
    target.mDangerLy4 = null;
    target.mDangerLy5 = null;
    target.mDangerLy6 = null;

    // Detaching the listener keeps a late tap from calling toBack on an unbound activity.
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
