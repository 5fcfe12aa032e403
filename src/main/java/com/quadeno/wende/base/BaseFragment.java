package com.quadeno.wende.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment. The presenter is created in onCreate, so it is ready in onCreateView, and is
 * detached when the fragment is destroyed.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView {

    private P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onBindPresenter();
    }

    @Override
    public void onDestroy() {
        // Cancels this screen's pending requests.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detach();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * The presenter of this screen, or null when it has none.
     */
    public abstract P onBindPresenter();

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    /**
     * Leaves the sign-out to the hosting BaseActivity.
     */
    @Override
    public void toExit() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).toExit();
        }
    }
}
