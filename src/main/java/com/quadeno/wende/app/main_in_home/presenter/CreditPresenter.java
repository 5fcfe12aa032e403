/*
 * Loads the signed-in user's credit history for a MineContract.CreditView and exposes a has-next
 * flag that the view can read. HttpGetCredit takes the user id from shared preferences and sends
 * one request. On a success code it clears the flag and hands the history list to the view; other
 * codes and errors show the network failure string. The subscription joins the shared
 * CompositeDisposable passed in at construction.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.CreditListData;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CreditPresenter extends BasePresenter implements MineContract.CreditPresent {

    private CompositeDisposable mCompositeDisposable;
    private MineContract.CreditView mView;
    /**
     * Read by the view through isHasNext. HttpGetCredit sets it to false on success and nothing
     * here sets it to true, so it stays false unless setHasNext is called from outside.
     */
    private boolean isHasNext;
    private int Page_Count = 20000000;
    public CreditPresenter(MineContract.CreditView view, CompositeDisposable compositeDisposable) {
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
    public void HttpGetCredit() {
        // The request uses whatever id is stored under u_id, looked up through the view's Activity
        // each time this method runs.
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        Disposable mDisposable = App.apiService(ApiService.class).toGetCredit(u_id)
                .compose(RxSchedulers.<CreditListData>io_main())
                .subscribe(new Consumer<CreditListData>() {
                    @Override
                    public void accept(CreditListData creditListData) throws Exception {
                        // Only a code of 0 updates the view; any other code shows the failure.
                        if (creditListData.getCode() == ErrorCode.Suc){
                            // The flag is cleared before showData, so a view that checks isHasNext
                            // while rendering sees no further page.
                            setHasNext(false);
                            mView.showData(creditListData.getData().getHistory());
                        } else {
                            mView.showFail(R.string.web_error);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
        // If the shared container is null or already disposed, the subscription is not added and
        // is not cancelled along with the presenter's others.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.add(mDisposable);
        }
    }

}
