/*
 * Connects ErweimaActivity's image field and its close handler to views in the activity's layout,
 * using the decor view when given only the activity, and clears both on unbind. Each lookup fails
 * if the id is missing or the view has the wrong type. A click on the close view goes through a
 * debounced listener to toClose.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class ErweimaActivity_ViewBinding implements Unbinder {
  private ErweimaActivity target;

  /**
   * Kept so that unbind can remove the click listener from the close view.
   */
  private View toCloseView;

  @UiThread
  public ErweimaActivity_ViewBinding(ErweimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErweimaActivity_ViewBinding(final ErweimaActivity target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.Erweima_Img, "field 'mImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Erweima_Close_Iv, "method 'toClose'");
    toCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErweimaActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    toCloseView.setOnClickListener(null);
    toCloseView = null;
  }
}
