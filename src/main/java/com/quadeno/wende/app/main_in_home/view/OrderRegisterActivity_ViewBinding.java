/*
 * Wires the two clickable views of OrderRegisterActivity's layout to its toBack and clickView
 * methods through debouncing listeners. No view fields are assigned. The one-argument constructor
 * searches the activity's decor view, and unbind removes both listeners and may run only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class OrderRegisterActivity_ViewBinding implements Unbinder {
  private OrderRegisterActivity target;

  /**
   * Both click sources are kept so unbind can detach their listeners.
   */
  private View topBtnView;
  private View consAllView;

  @UiThread
  public OrderRegisterActivity_ViewBinding(OrderRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRegisterActivity_ViewBinding(final OrderRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Order_Top_Btn, "method 'toBack'");
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_all_view, "method 'clickView'");
    consAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind again after target is cleared throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    topBtnView.setOnClickListener(null);
    topBtnView = null;
    consAllView.setOnClickListener(null);
    consAllView = null;
  }
}
