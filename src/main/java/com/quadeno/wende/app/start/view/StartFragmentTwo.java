/*
 * Intro page fragment without a presenter. It inflates its layout and binds its single button
 * click through ButterKnife; on that click it moves the user on to LoginActivity. newInstance
 * creates it with an empty arguments bundle.
 */
package com.quadeno.wende.app.start.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.view.LoginActivity;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.base.IBasePresenter;

/**
 * Last intro page; its button leads to the login screen.
 */
public class StartFragmentTwo extends BaseFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_two, container, false);
        // The Unbinder is kept because a fragment outlives its view; it is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder is null when onCreateView never ran. Unbinding before super drops the click
        // listener and view references together with the view.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public IBasePresenter onBindPresenter() {
        // A null presenter leaves BaseFragment's onDestroy with nothing to detach, and
        // getPresenter() returns null here.
        return null;
    }

    /**
     * Opens login and finishes the intro, so Back does not return to it.
     */
    @OnClick(R.id.Fra_Start_Two_Btn)
    void toLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    public static StartFragmentTwo newInstance() {
        StartFragmentTwo startFragmentTwo = new StartFragmentTwo();
        Bundle args = new Bundle();
        startFragmentTwo.setArguments(args);
        return startFragmentTwo;
    }
}
