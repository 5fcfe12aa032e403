/*
 * First intro page: it only inflates its layout without attaching it to the container, has no
 * presenter, and leaves the base-class init hooks empty. newInstance puts an empty arguments
 * bundle on a fresh instance.
 */
package com.quadeno.wende.app.start.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.base.IBasePresenter;

public class StartFragmentOne extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment manager.
        return inflater.inflate(R.layout.fragment_start_one, container, false);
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

    public static StartFragmentOne newInstance() {
        StartFragmentOne startFragmentOne = new StartFragmentOne();
        Bundle args = new Bundle();
        startFragmentOne.setArguments(args);
        return startFragmentOne;
    }
}
