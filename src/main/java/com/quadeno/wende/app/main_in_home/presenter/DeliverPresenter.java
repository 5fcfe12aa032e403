/*
 * Fetches one page of a user's delivery records for a DeliverContract.DeliverView and tracks
 * whether a further page exists. HttpGetDeliverList sends the user id and page string. On a
 * success code it keeps only the records that have wet or mixed garbage filled in, sets the
 * has-next flag from the raw page size and the reported total, and passes the filtered list to the
 * view. A failure code or an error clears the flag and shows the network failure string. The view
 * reads the flag through isHasNext to decide whether to ask for the next page.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import android.text.TextUtils;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.DeliverContract;
import com.quadeno.wende.app.main_in_home.model.DeliverList;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DeliverPresenter extends BasePresenter implements DeliverContract.DeliverPresent {

    private CompositeDisposable mCompositeDisposable;
    private DeliverContract.DeliverView mView;
    private boolean isHasNext;
    /**
     * The page size used by both paging checks below. It has to match the number of records the
     * server returns per page, or has-next will not follow the server's paging.
     */
    private int Page_Count = 20;

    public DeliverPresenter(DeliverContract.DeliverView view, CompositeDisposable compositeDisposable) {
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
    public void HttpGetDeliverList(String u_id, final String page) {
        Disposable mDisposable = App.apiService(ApiService.class).toGetDeliverList(u_id, page)
                .compose(RxSchedulers.<DeliverList>io_main())
                .subscribe(new Consumer<DeliverList>() {
                    @Override
                    public void accept(DeliverList data) throws Exception {
                        if (data.getCode() == ErrorCode.Suc) {
                            List<DeliverList.DataBean.ListBean> deliverList = new ArrayList<DeliverList.DataBean.ListBean>();
                            // keep only entries that recorded wet or mixed garbage
                            for (int i = 0; i < data.getData().getList().size(); i++) {
                                // TextUtils.isEmpty treats null and "" alike, so a record with
                                // both fields null or empty is dropped.
                                if (!TextUtils.isEmpty(data.getData().getList().get(i).getGarbage_wet())
                                        || !TextUtils.isEmpty(data.getData().getList().get(i).getGarbage_mix()))
                                {
                                    deliverList.add(data.getData().getList().get(i));
                                }
                            }

                            // This check uses the unfiltered page size, so a full page of 20 still
                            // reports more pages even when filtering leaves fewer rows to show.
                            if (data.getData().getList().size() >= Page_Count) {
                                setHasNext(true);
                            } else {
                                setHasNext(false);
                            }
                            // This caps the flag at the last page. With a total of 55 and 20 per
                            // page, 55/20 = 2.75, so page 2 keeps has-next true while page 3 (3 >=
                            // 2.75) clears it. A page string that is not a number makes parseFloat
                            // throw here.
                            if (Float.parseFloat(page) >= (float) data.getData().getTotal() / Page_Count) {
                                setHasNext(false);
                            }
                            mView.showListData(deliverList);

                        } else {
                            // Cleared on a failure code so the view does not go on to load the
                            // page after a failed one.
                            setHasNext(false);
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setHasNext(false);
                        mView.showFail(R.string.web_error);
                    }
                });
        // The subscription is only tracked while the container is non-null and not disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);
        }
    }
}
