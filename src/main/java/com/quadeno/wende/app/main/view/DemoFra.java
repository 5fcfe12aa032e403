/*
 * A placeholder fragment that only inflates R.layout.fragment_demo. initView and initData are
 * empty, and onBindPresenter returns null, so it binds no presenter and loads no data.
 */
package com.quadeno.wende.app.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.base.IBasePresenter;

public class DemoFra extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment system add the view itself. The
        // container is used only for layout parameters.
        return inflater.inflate(R.layout.fragment_demo, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }
}
