/*
 * Searches for friends by name within the user's stored street, one page at a time, and passes
 * each page of results to the view. Only the most recent search stays live: a new call disposes
 * the previous subscription held in mSearch before subscribing again. Each new subscription is
 * still added to the shared CompositeDisposable. After a successful reply, isHasNext tells the
 * view whether to request another page, decided first from the page size and then from the total
 * count.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.FriendContract;
import com.quadeno.wende.app.main_in_home.model.FriendSearch;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchFriendPresenter extends BasePresenter implements FriendContract.SearchPresent {

    private CompositeDisposable mCompositeDisposable;
    private FriendContract.SearchView mView;
    /**
     * Paging flag read by the view. A network error or an error code leaves it as the last
     * successful reply set it.
     */
    private boolean isHasNext;
    private int Page_Count=20;
    // The search still running; a new one cancels it, so its late reply is not added to the list.
    private Disposable mSearch;


    public SearchFriendPresenter(FriendContract.SearchView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        mCompositeDisposable = compositeDisposable;
    }


    @Override
    public void HttpSearchFriendList(String name, final String page) {
        // Disposing here drops a reply that has not yet been delivered; a null mSearch means no
        // search has run yet.
        if (mSearch != null) {
            mSearch.dispose();
        }
        String street = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("street");
        Disposable disposable = App.apiService(ApiService.class)
                .toSearchFriendList(name,page,street)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<FriendSearch>() {
                    @Override
                    public void accept(FriendSearch search) throws Exception {
                        if (search.getCode() == ErrorCode.Suc) {
                            // Size check first: a full page of 20 guesses that more exist, and
                            // fewer means this is the last page.
                            if(search.getData().getList().size()>=Page_Count){
                                setHasNext(true);
                            }else{
                                setHasNext(false);
                            }
                            // This overrides the guess using the total. page must parse as a
                            // number, or parseFloat throws inside accept. Example: with total 45,
                            // 45/20 = 2.25, so page 3 gives false and page 2 gives true. A
                            // non-zero code shows the failure.
                            if(Float.parseFloat(page)>=(float)search.getData().getTotal()/Page_Count){
                                setHasNext(false);
                            }
                              mView.showListData(search.getData().getList());
                        } else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                         mView.showFail(R.string.web_error);
                    }
                });
        // Stored before the container check, so the next call can cancel this search even when the
        // container is null.
        mSearch = disposable;
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }


    @Override
    public boolean isHasNext() {
        return isHasNext;
    }

    public void setHasNext(boolean isHasNext) {
        this.isHasNext = isHasNext;
    }
}
