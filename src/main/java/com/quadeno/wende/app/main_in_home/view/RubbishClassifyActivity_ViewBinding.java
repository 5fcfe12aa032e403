/*
 * Binds a RubbishClassifyActivity to its layout. Five tile views are each stored in a layout field
 * and given a click listener that calls the matching toFood, toRecycle, toOther, toHarmful or
 * toDanger method. The back button and the rules text only get listeners, for toBack and
 * toRubbishRules. Each of the seven views with a listener is also kept in a field of this binding.
 * unbind nulls the activity's layout fields, removes all seven listeners and forgets the activity,
 * so a binding can be unbound only once.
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

public class RubbishClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private RubbishClassifyActivity target;

  /**
   * Views holding listeners, kept so unbind can remove them; the activity's layout fields alone
   * would not cover the back button and the rules text.
   */
  private View view7f090138;
  private View view7f09013b;
  private View view7f09013a;
  private View view7f090139;
  private View view7f090137;
  private View view7f090135;
  private View view7f09039f;

  @UiThread
  public RubbishClassifyActivity_ViewBinding(RubbishClassifyActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishClassifyActivity_ViewBinding(final RubbishClassifyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and the description names both so
    // that a missing id reports both users.
    view = Utils.findRequiredView(source, R.id.Rubbish_in_Food, "field 'mFoodLayout' and method 'toFood'");
    // castView throws if the found view is not a ConstraintLayout, which is the field's declared
    // type.
    target.mFoodLayout = Utils.castView(view, R.id.Rubbish_in_Food, "field 'mFoodLayout'", ConstraintLayout.class);
    view7f090138 = view;
    // Debounced: further clicks are ignored until the main thread runs the listener's posted
    // reset, so a double tap calls toFood only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rubbish_in_Recycle, "field 'mRecycleLayout' and method 'toRecycle'");
    target.mRecycleLayout = Utils.castView(view, R.id.Rubbish_in_Recycle, "field 'mRecycleLayout'", ConstraintLayout.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecycle();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rubbish_in_Other, "field 'mOtherLayout' and method 'toOther'");
    target.mOtherLayout = Utils.castView(view, R.id.Rubbish_in_Other, "field 'mOtherLayout'", ConstraintLayout.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rubbish_in_Harmful, "field 'mHarmfulLayout' and method 'toHarmful'");
    target.mHarmfulLayout = Utils.castView(view, R.id.Rubbish_in_Harmful, "field 'mHarmfulLayout'", ConstraintLayout.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHarmful();
      }
    });
    view = Utils.findRequiredView(source, R.id.Rubbish_in_Danger, "field 'mDangerLayout' and method 'toDanger'");
    target.mDangerLayout = Utils.castView(view, R.id.Rubbish_in_Danger, "field 'mDangerLayout'", ConstraintLayout.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDanger();
      }
    });
    // Bound for its click only; the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // The rules text is likewise bound only for its click, so it has no activity field to clear in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_rubbish_rules, "method 'toRubbishRules'");
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRubbishRules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishClassifyActivity target = this.target;
    // Throws on a second unbind instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the view tree held through them; initView would
    // throw if called after this.
    target.mFoodLayout = null;
    target.mRecycleLayout = null;
    target.mOtherLayout = null;
    target.mHarmfulLayout = null;
    target.mDangerLayout = null;

    // Removing the listener ensures no click reaches the activity after unbind, and each view
    // field is then nulled.
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
  }
}
