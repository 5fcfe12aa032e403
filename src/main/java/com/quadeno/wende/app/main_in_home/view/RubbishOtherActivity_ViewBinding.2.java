package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

/**
 * Ties RubbishOtherActivity's six layout fields and its two click handlers to views under one
 * root. unbind undoes this exactly once.
 */
public class RubbishOtherActivity_ViewBinding implements Unbinder {
  private RubbishOtherActivity target;

  private View view7f090135;

  private View view7f090126;

  @UiThread
  public RubbishOtherActivity_ViewBinding(RubbishOtherActivity target) {
    // Searches the window's decor view, so the activity must call setContentView before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishOtherActivity_ViewBinding(final RubbishOtherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a ConstraintLayout, so the layout
    // must hold all six.
    target.mOtherLy1 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_1, "field 'mOtherLy1'", ConstraintLayout.class);
    target.mOtherLy2 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_2, "field 'mOtherLy2'", ConstraintLayout.class);
    target.mOtherLy3 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_3, "field 'mOtherLy3'", ConstraintLayout.class);
    target.mOtherLy4 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_4, "field 'mOtherLy4'", ConstraintLayout.class);
    target.mOtherLy5 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_5, "field 'mOtherLy5'", ConstraintLayout.class);
    target.mOtherLy6 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_6, "field 'mOtherLy6'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
    // Kept only so unbind can detach this listener later.
    view7f090135 = view;
    // The debouncing listener drops a rapid repeat click, so one double tap leads to a single
    // toBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rubbish_Other_Top_Btn, "method 'toBill'");
    view7f090126 = view;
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
    RubbishOtherActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.mOtherLy1 = null;
    target.mOtherLy2 = null;
    target.mOtherLy3 = null;
    target.mOtherLy4 = null;
    target.mOtherLy5 = null;
    target.mOtherLy6 = null;

    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
  }
}
