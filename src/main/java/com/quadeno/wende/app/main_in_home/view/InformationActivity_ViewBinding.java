/*
 * Binds the InformationActivity layout's views to the activity's fields and routes taps on five of
 * them to its handlers, using ButterKnife's lookup helpers. The constructor looks up each view
 * under the given root and stores the views the activity needs as fields. It also keeps every
 * clickable view in its own field so that unbind can later detach its listener. unbind reverses
 * both steps and may run only once per binding, and the activity's bound fields are null
 * afterwards.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    /**
     * Each of these holds one clicked view from construction until unbind, which is the only place
     * that reads them, to clear the listener.
     */
    private View view7f0900db;
    private View view7f0900dc;
    private View view7f0900da;
    private View view7f0900d7;
    private View view7f0900d6;

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // ImageView; the quoted text only names the member in that error.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.Information_Top_Head_Iv, "field 'mHeadIv'", ImageView.class);
        // The nickname row is both a field and a click target, so the view is found once and then
        // cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.Information_In_Nickname, "field 'mNickNameLy' and method 'toChangeName'");
        target.mNickNameLy = Utils.castView(view, R.id.Information_In_Nickname, "field 'mNickNameLy'", ConstraintLayout.class);
        view7f0900dc = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap calls toChangeName once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChangeName();
            }
        });
        view = Utils.findRequiredView(source, R.id.Information_In_Gender, "field 'mGenderLy' and method 'toChangeGender'");
        target.mGenderLy = Utils.castView(view, R.id.Information_In_Gender, "field 'mGenderLy'", ConstraintLayout.class);
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChangeGender();
            }
        });
        // The phone row has no click handler, so it is bound only as a field and no view is saved
        // for it.
        target.mPhoneLy = Utils.findRequiredViewAsType(source, R.id.Information_In_Phone, "field 'mPhoneLy'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.Information_In_ChangePwd, "field 'mChangePwdLy' and method 'toVerifyPwd'");
        target.mChangePwdLy = Utils.castView(view, R.id.Information_In_ChangePwd, "field 'mChangePwdLy'", ConstraintLayout.class);
        view7f0900d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toVerifyPwd();
            }
        });
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.Information_Address_Tv, "field 'mAddressTv'", TextView.class);
        // The back button and the head layout are click targets only; the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.Information_Top_BackBtn, "method 'toBack'");
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Information_Head_Layout, "method 'toChangeHead'");
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChangeHead();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mNickNameLy = null;
        target.mGenderLy = null;
        target.mPhoneLy = null;
        target.mChangePwdLy = null;
        target.mAddressTv = null;

        // Removing the listeners drops the anonymous classes that reference the activity, so these
        // views no longer keep it reachable.
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f0900d6.setOnClickListener(null);
        view7f0900d6 = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
    }
}
