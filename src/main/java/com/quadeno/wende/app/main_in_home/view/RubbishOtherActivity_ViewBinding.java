/*
 * Links RubbishOtherActivity to its views. The constructor finds six card containers and two
 * buttons under a root view, stores the cards in the activity, and sets listeners that call toBack
 * and toBill. unbind nulls the cards and removes both listeners, and a second call throws.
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

public class RubbishOtherActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets a repeated call be detected.
     */
    private RubbishOtherActivity target;

    /**
     * view2131296550 is the top button and view2131296565 the back button, kept only so unbind can
     * detach them.
     */
    private View view2131296550;
    private View view2131296565;

    @UiThread
    public RubbishOtherActivity_ViewBinding(RubbishOtherActivity target) {
        // The decor view spans the whole window, so setContentView has to come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RubbishOtherActivity_ViewBinding(final RubbishOtherActivity target, View source) {
        this.target = target;

        View view;
        // Throws if an id is absent or not a ConstraintLayout, quoting the field name in the
        // message.
        target.mOtherLy1 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_1, "field 'mOtherLy1'", ConstraintLayout.class);
        target.mOtherLy2 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_2, "field 'mOtherLy2'", ConstraintLayout.class);
        target.mOtherLy3 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_3, "field 'mOtherLy3'", ConstraintLayout.class);
        target.mOtherLy4 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_4, "field 'mOtherLy4'", ConstraintLayout.class);
        target.mOtherLy5 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_5, "field 'mOtherLy5'", ConstraintLayout.class);
        target.mOtherLy6 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Other_6, "field 'mOtherLy6'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
        view2131296565 = view;
        // Debouncing makes a quick double tap call toBack just once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Rubbish_Other_Top_Btn, "method 'toBill'");
        view2131296550 = view;
        // Same for toBill, so at most one BillActivity starts per burst of taps.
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
        // Copying and then clearing target turns a second call into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOtherLy1 = null;
        target.mOtherLy2 = null;
        target.mOtherLy3 = null;
        target.mOtherLy4 = null;
        target.mOtherLy5 = null;
        target.mOtherLy6 = null;

        // Removing the listeners frees the activity captured by each anonymous listener.
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
    }
}
