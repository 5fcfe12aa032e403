package com.quadeno.wende.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters. Subclasses add their request Disposables to the container given here (after
 * checking isDisposed); BaseActivity and BaseFragment call detach() when the screen is destroyed.
 */
public class BasePresenter implements IBasePresenter {

    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(IBaseView view, CompositeDisposable compositeDisposable) {
        this.mCompositeDisposable = compositeDisposable;
    }

    /**
     * Cancels every pending request. The container stays disposed, so nothing more is added to it.
     */
    public void detach() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
