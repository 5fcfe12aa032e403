/*
 * Binds a HomeFragment to its layout. Six views are looked up by id into the fragment's fields,
 * and seven views get click listeners that call toDeliverList, toClassify, toBill, toOrder or
 * toMap. The delivery count view is both a field and a click target, and two more views also lead
 * to toDeliverList. Every clicked view is held in its own field so unbind can remove its listener;
 * unbind clears the fragment's fields and may run only once.
 */
package com.quadeno.wende.app.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296401;

  private View view2131296406;

  private View view2131296354;

  private View view2131296416;

  private View view2131296403;

  private View view2131296404;

  private View view2131296379;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mGreenNumTv = Utils.findRequiredViewAsType(source, R.id.Fra_MyGreen_Num, "field "
        + "'mGreenNumTv'", TextView.class);
    // One lookup serves both roles, so a missing id reports the field and the method together;
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.Fra_MyDeliver_Num, "field "
        + "'mSendNumTv' and method 'toDeliverList'");
    target.mSendNumTv = Utils.castView(view, R.id.Fra_MyDeliver_Num, "field 'mSendNumTv'",
        TextView.class);
    view2131296401 = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has run
    // the re-enable step posted by the previous one, so a fast double tap calls the target only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeliverList();
      }
    });
    target.mStartIv = Utils.findRequiredViewAsType(source, R.id.Fra_Map_Start_Img, "field "
        + "'mStartIv'", ImageView.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.Fra_Map_Start_Tv, "field "
        + "'mStartTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.Fra_Map_Distance_Tv, "field "
        + "'mDistanceTv'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.Fra_Map_Arrow_Img, "field "
        + "'mArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Fra_MySort_Layout, "method 'toClassify'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClassify();
      }
    });
    view = Utils.findRequiredView(source, R.id.Fra_Bill_Layout, "method 'toBill'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.Fra_Order_Layout, "method 'toOrder'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    // This view uses the same handler as the count view, but it needs its own listener and field
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.Fra_MyDeliver_TextTv, "method 'toDeliverList'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeliverList();
      }
    });
    view = Utils.findRequiredView(source, R.id.Fra_MyDeliver_Img, "method 'toDeliverList'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeliverList();
      }
    });
    view = Utils.findRequiredView(source, R.id.Fra_Map_Circle_Bg, "method 'toMap'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGreenNumTv = null;
    target.mSendNumTv = null;
    target.mStartIv = null;
    target.mStartTv = null;
    target.mDistanceTv = null;
    target.mArrow = null;

    // Each listener is removed so the views no longer hold the anonymous listeners, which
    // reference the fragment.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
