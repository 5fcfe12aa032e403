/*
 * Connects WebViewActivity to its layout. The constructor finds the three views the activity uses,
 * stores them in its fields, and makes a click on layout_topLeft call toBack. unbind undoes this
 * once, clearing those fields and the click listener.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View layoutTopLeftView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the activity's decor view, so the activity's setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_topTitle, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_topLeft, "method 'toBack'");
    layoutTopLeftView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // quick double tap calls toBack once.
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
    WebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target before it releases the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.mWebView = null;
    target.topTitle = null;

    layoutTopLeftView.setOnClickListener(null);
    layoutTopLeftView = null;
  }
}
