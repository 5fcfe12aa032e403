/*
 * Fills StartActivity's pager and dot fields from a view tree and clears them on unbind; the
 * one-argument constructor uses the activity window's decor view as that tree.
 */
package com.quadeno.wende.app.start.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.mVP = Utils.findRequiredViewAsType(source, R.id.Start_Vp, "field 'mVP'", ViewPager.class);
        target.mOneDot = Utils.findRequiredViewAsType(source, R.id.Start_One_Dot, "field 'mOneDot'", ImageView.class);
        target.mTwoDot = Utils.findRequiredViewAsType(source, R.id.Start_Two_Dot, "field 'mTwoDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // A second unbind call throws, because the first one nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVP = null;
        target.mOneDot = null;
        target.mTwoDot = null;
    }
}
