/*
 * Wires the second intro page's button so that a tap calls toLogin on the fragment, and removes
 * that listener on unbind.
 */
package com.quadeno.wende.app.start.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class StartFragmentTwo_ViewBinding implements Unbinder {
    private StartFragmentTwo target;

    private View loginButton;

    @UiThread
    public StartFragmentTwo_ViewBinding(final StartFragmentTwo target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.Fra_Start_Two_Btn, "method 'toLogin'");
        loginButton = view;
        // DebouncingOnClickListener ignores a tap that follows another too quickly, so rapid taps
        // do not run toLogin twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartFragmentTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener releases the anonymous class's reference to the fragment once
        // bindings are gone.
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
