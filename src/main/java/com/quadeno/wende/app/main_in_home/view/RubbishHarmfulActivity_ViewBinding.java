/*
 * Binds RubbishHarmfulActivity to its layout. The constructor finds the seven card containers and
 * the two buttons under a root view, writes the cards into the activity, and attaches click
 * listeners calling toBack and toBill. unbind clears those card fields and detaches the listeners,
 * and it may run only once.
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

public class RubbishHarmfulActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RubbishHarmfulActivity target;

    /**
     * view2131296537 holds the top button and view2131296565 the back button, so unbind can detach
     * their listeners.
     */
    private View view2131296537;
    private View view2131296565;

    @UiThread
    public RubbishHarmfulActivity_ViewBinding(RubbishHarmfulActivity target) {
        // Uses the whole window content as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RubbishHarmfulActivity_ViewBinding(final RubbishHarmfulActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id or a wrong view type throws, naming the field from the
        // quoted text.
        target.mHarmfulLy1 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_1, "field 'mHarmfulLy1'", ConstraintLayout.class);
        target.mHarmfulLy2 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_2, "field 'mHarmfulLy2'", ConstraintLayout.class);
        target.mHarmfulLy3 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_3, "field 'mHarmfulLy3'", ConstraintLayout.class);
        target.mHarmfulLy4 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_4, "field 'mHarmfulLy4'", ConstraintLayout.class);
        target.mHarmfulLy5 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_5, "field 'mHarmfulLy5'", ConstraintLayout.class);
        target.mHarmfulLy6 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_6, "field 'mHarmfulLy6'", ConstraintLayout.class);
        target.mHarmfulLy7 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Harmful_7, "field 'mHarmfulLy7'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
        view2131296565 = view;
        // Debounced, so repeated taps close together reach toBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Rubbish_Harmful_Top_Btn, "method 'toBill'");
        view2131296537 = view;
        // The top button goes to toBill with the same debouncing, which stops a double tap from
        // opening two bills.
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
        RubbishHarmfulActivity target = this.target;
        // Guards against a second call, which would otherwise hit the already nulled button
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHarmfulLy1 = null;
        target.mHarmfulLy2 = null;
        target.mHarmfulLy3 = null;
        target.mHarmfulLy4 = null;
        target.mHarmfulLy5 = null;
        target.mHarmfulLy6 = null;
        target.mHarmfulLy7 = null;

        // Detaching the listeners releases the activity reference each anonymous listener holds.
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
    }
}
