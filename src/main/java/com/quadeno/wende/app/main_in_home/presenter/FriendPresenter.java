/*
 * Loads pages of a friend list for a FriendContract.FriendView, scoped to the street value stored
 * in shared preferences, and tracks whether another page exists. On a success code it sets the
 * has-next flag from the page size and the reported total, then passes the list to the view
 * unchanged. An error shows the network failure string.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.FriendContract;
import com.quadeno.wende.app.main_in_home.model.FriFriend;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FriendPresenter extends BasePresenter implements FriendContract.FriendPresent {

    private CompositeDisposable mCompositeDisposable;
    private FriendContract.FriendView mView;
    private int Page_Count = 20;
    private boolean isHasNext;

    public FriendPresenter(FriendContract.FriendView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public boolean isHasNext() {
        return isHasNext;
    }

    public void setHasNext(boolean hasNext) {
        isHasNext = hasNext;
    }

    @Override
    public void HttpGetFriendList(final String page) {
        // The stored street selects the list, so the same page number returns different friends
        // for different stored streets.
        String street = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("street");
        Disposable mDisposable = App.apiService(ApiService.class).toGetFriendList(street, page)
                .compose(RxSchedulers.<FriFriend>io_main())
                .subscribe(new Consumer<FriFriend>() {
                    @Override
                    public void accept(FriFriend fri) throws Exception {
                        // Any other code leaves both the flag and the view as they were.
                        if (fri.getCode() == ErrorCode.Suc) {
                            // A full page of 20 sets the flag; fewer than 20 marks this as the
                            // last page.
                            if (fri.getData().getList().size() >= Page_Count) {
                                setHasNext(true);
                            } else {
                                setHasNext(false);
                            }
                            // Example: a total of 40 gives 40/20 = 2.0, so page 2 clears the flag
                            // even though its 20 entries set it true above. No empty page 3 is
                            // then requested.
                            if (Float.parseFloat(page) >= (float) fri.getData().getTotal() / Page_Count) {
                                setHasNext(false);
                            }
                            mView.showListData(fri.getData().getList());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
        // The subscription is added only when the container is non-null and not disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);
        }
    }
}
