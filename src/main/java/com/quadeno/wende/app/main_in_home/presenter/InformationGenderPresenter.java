/*
 * Submits a gender change for the signed-in user and reports the outcome to a
 * MineContract.InformationGenderView. HttpChangeGender reads the user id and token from shared
 * preferences and adds a time value and a number derived from it. It sends these with the new
 * gender. On success the new gender is stored locally under gender before the success message
 * shows. OnlyError, TokenError and all other codes each map to a different view call.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.GenderChange;
import com.quadeno.wende.app.main_in_home.model.webmodel.GenderWeb;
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

public class InformationGenderPresenter extends BasePresenter implements MineContract.InformationGenderPresent {


    private CompositeDisposable mCompositeDisposable;
    private MineContract.InformationGenderView mView;

    public InformationGenderPresenter(MineContract.InformationGenderView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpChangeGender(final String gender) {
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String time = HttpOther.getMyTime();
        String num = HttpOther.getMyNum(time);
        GenderWeb myweb = new GenderWeb(u_id, gender, num, time, token);
        Disposable mDisposable = App.apiService(ApiService.class).toChangeGender(myweb)
                .compose(RxSchedulers.<GenderChange>io_main())
                .subscribe(new Consumer<GenderChange>() {
                    @Override
                    public void accept(GenderChange change) throws Exception {
                        if (change.getCode() == ErrorCode.Suc) {
                            // The gender is saved only after the server returns success, so a
                            // rejected change leaves the stored gender as it was.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("gender", gender);
                            mView.showSuc(R.string.change_suc);
                        } else if (ErrorCode.OnlyError == change.getCode()) {
                            mView.showFail(R.string.change_only);
                        } else if (ErrorCode.TokenError == change.getCode()) {
                            // A TokenError shows no message; the view's toExit handles it instead.
                            mView.toExit();
                        } else {
                            mView.showFail(R.string.change_fail);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is logged before the generic failure string, so its cause
                        // appears in the log while the user sees only web_error.
                        LogUtils.v("error:" + throwable.toString());
                        mView.showFail(R.string.web_error);


                    }
                });
        // The subscription is added only when the container is non-null and not disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);
        }
    }
}
