/*
 * Loads the street leaderboard for the view. HttpGetMyRank fetches the current user's rank within
 * their stored street, and HttpGetUserRank fetches one slice of the street's ranked users between
 * start and stop. Both read profile values from SharedPreferences and deliver replies to the view
 * through Rx subscriptions added to the shared CompositeDisposable. HttpGetUserRank also records
 * whether another slice is likely, which the view reads through isHasNext before asking for more.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import android.text.TextUtils;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.RankContract;
import com.quadeno.wende.app.main_in_home.model.RankMy;
import com.quadeno.wende.app.main_in_home.model.RankUser;
import com.quadeno.wende.app.main_in_home.model.webmodel.RankMyWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.HttpOther;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RankPresenter extends BasePresenter implements RankContract.RankPresent {

    private CompositeDisposable mCompositeDisposable;
    private RankContract.RankView mView;
    /**
     * Whether another slice may follow. Only HttpGetUserRank replies set it, a network error
     * leaves it unchanged, and it is false until the first reply arrives.
     */
    private boolean isHasNext;
    /**
     * Size of a full slice: a reply with at least this many entries is taken to mean more remain.
     */
    private int Page_Count=20;


    public RankPresenter(RankContract.RankView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpGetMyRank() {
        String street = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("street");
        String name = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("name");
        String headTemp = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("img");
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        String my_time = HttpOther.getMyTime();
        String my_num = HttpOther.getMyNum(my_time);
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        RankMyWeb webModel ;
        // An empty or missing stored avatar URL selects the constructor without a head value. The
        // "img" value is written only after a successful avatar upload.
        if (TextUtils.isEmpty(headTemp)) {
            webModel = new RankMyWeb(street, name, u_id, my_num, my_time, token);
        }else{
            webModel = new RankMyWeb(street, name, headTemp, u_id, my_num, my_time, token);
        }
        Disposable disposable = App.apiService(ApiService.class)
                .toGetMyRank(webModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<RankMy>() {
                    @Override
                    public void accept(RankMy rankMy) throws Exception {
                        // Three outcomes: success shows the street rank, a token error asks the
                        // view to leave the session, and any other code shows web_error.
                        if (rankMy.getCode() == ErrorCode.Suc) {
                            mView.showMyRank(rankMy.getData().getStreet_rank());
                        }else if(ErrorCode.TokenError==rankMy.getCode()){
                            mView.toExit();
                        }else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }


    @Override
    public void HttpGetUserRank(String start, String stop) {
        String street = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("street");
        // start and stop are passed through unchecked as strings; only the street is read from
        // preferences.
        LogUtils.v("start:"+start+";stop:"+stop);
        Disposable disposable = App.apiService(ApiService.class)
                .toGetUserRank(street,start,stop)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<RankUser>() {
                               @Override
                               public void accept(RankUser rankUser) throws Exception {
                                   if (rankUser.getCode() == ErrorCode.Suc) {
                                       // Example: 20 entries sets true, so the view may ask for
                                       // the next slice, while 13 sets false. A full final slice
                                       // still sets true; the next call then returns fewer entries
                                       // or none and sets false.
                                       if(rankUser.getData().getRank_list().size()>=Page_Count){
                                           setHasNext(true);
                                       }else{
                                           setHasNext(false);
                                       }
                                       mView.showUserRank(rankUser.getData().getRank_list());
                                   }else{
                                       // An error code both ends paging and shows the failure. A
                                       // network error goes to the handler below instead and
                                       // leaves isHasNext as it was.
                                       setHasNext(false);
                                       mView.showFail(R.string.web_error);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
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
