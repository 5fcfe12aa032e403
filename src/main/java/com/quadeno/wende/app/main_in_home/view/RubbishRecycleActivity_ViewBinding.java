/*
 * Connects RubbishRecycleActivity to its layout. The constructor looks up the six recycling
 * containers and stores them in the activity's fields, and attaches click listeners that forward
 * taps on the back button to toBack and on the top button to toBill. The two clicked views are
 * kept in fields so unbind can later remove their listeners and drop the references to the
 * activity and its views. It must be built after the activity's content view is set, and unbind
 * may be called only once.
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

public class RubbishRecycleActivity_ViewBinding implements Unbinder {
  private RubbishRecycleActivity target;

  private View view7f090135;

  private View view7f090130;

  @UiThread
  public RubbishRecycleActivity_ViewBinding(RubbishRecycleActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishRecycleActivity_ViewBinding(final RubbishRecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a ConstraintLayout; the
    // quoted text names the field in that error message.
    target.mRecycleLy1 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Recycle_1, "field 'mRecycleLy1'", ConstraintLayout.class);
    target.mRecycleLy2 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Recycle_2, "field 'mRecycleLy2'", ConstraintLayout.class);
    target.mRecycleLy3 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Recycle_3, "field 'mRecycleLy3'", ConstraintLayout.class);
    target.mRecycleLy4 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Recycle_4, "field 'mRecycleLy4'", ConstraintLayout.class);
    target.mRecycleLy5 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Recycle_5, "field 'mRecycleLy5'", ConstraintLayout.class);
    target.mRecycleLy6 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Recycle_6, "field 'mRecycleLy6'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
    view7f090135 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap does not run toBack or toBill twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rubbish_Recycle_Top_Btn, "method 'toBill'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBill();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishRecycleActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleLy1 = null;
    target.mRecycleLy2 = null;
    target.mRecycleLy3 = null;
    target.mRecycleLy4 = null;
    target.mRecycleLy5 = null;
    target.mRecycleLy6 = null;

    // Each listener captures the activity, so it is removed here; left in place, the views would
    // keep the activity reachable.
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
