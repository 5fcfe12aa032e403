/*
 * Wires a GreenFragment to its layout. The constructor looks up one text view and two constraint
 * layouts by id and stores them in the fragment's fields. It also attaches listeners that pass
 * taps on the rank background and the hint image to the fragment's toRank and toHint. Both clicked
 * views are kept so unbind can detach their listeners and release every reference.
 */
package com.quadeno.wende.app.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class GreenFragment_ViewBinding implements Unbinder {
  private GreenFragment target;

  /**
   * The rank background view is held only so unbind can remove its click listener.
   */
  private View view2131296374;

  private View view2131296376;

  @UiThread
  public GreenFragment_ViewBinding(final GreenFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change fails here instead of leaving a
    // null.
    target.mGreenNumTv = Utils.findRequiredViewAsType(source, R.id.Fra_Green_Num_Tv, "field "
        + "'mGreenNumTv'", TextView.class);
    target.mRubbishFoodLy = Utils.findRequiredViewAsType(source, R.id.Fra_In_Food, "field "
        + "'mRubbishFoodLy'", ConstraintLayout.class);
    target.mRubbishOtherLy = Utils.findRequiredViewAsType(source, R.id.Fra_In_Other, "field "
        + "'mRubbishOtherLy'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.Fra_Green_Rank_Bg, "method 'toRank'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hint, "method 'toHint'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenFragment target = this.target;
    // target is set to null before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGreenNumTv = null;
    target.mRubbishFoodLy = null;
    target.mRubbishOtherLy = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
