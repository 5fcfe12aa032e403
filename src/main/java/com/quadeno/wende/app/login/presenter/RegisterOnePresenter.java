/*
 * Handles the first registration step: requesting an SMS code for a phone, then checking the phone
 * and code with the server. Neither request is encrypted or signed, unlike the later step. A
 * successful check moves the view on with toNext. Known failure codes get specific messages, and
 * everything else, including thrown errors, shows the generic web error.
 */
package com.quadeno.wende.app.login.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.model.RegisterOne;
import com.quadeno.wende.app.login.model.VerificationCode;
import com.quadeno.wende.app.login.model.webmodel.RegisterOneWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RegisterOnePresenter extends BasePresenter implements RegisterContract.OnePresent {
    private RegisterContract.OneView mView;
    private CompositeDisposable mCompositeDisposable;
    public RegisterOnePresenter(RegisterContract.OneView view, CompositeDisposable mCompositeDisposable) {
        super(view,mCompositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void HttpGetCode(String phone) {
        // The success consumer is empty, so any server response, whatever its code, leaves the
        // view unchanged. Only a thrown error reaches the view, as showFail.
        Disposable disposable = App.apiService(ApiService.class).toGetRegisterCode(phone)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode verificationCode) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        // An untracked subscription cannot be cancelled when the shared container is cleared.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpRegisterOne(String phone, String code) {
        // Only the phone and code are sent here; there is no time or sign, unlike the password
        // steps.
        RegisterOneWeb registerOneWeb = new RegisterOneWeb(phone,code);
        Disposable disposable = App.apiService(ApiService.class).toRegisterOne(registerOneWeb)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<RegisterOne>() {
                    @Override
                    public void accept(RegisterOne registerOne) throws Exception {
                        // Success is checked first, then phone-exists, then wrong code, and any
                        // other value falls through to the generic error.
                        if (registerOne.getCode() == ErrorCode.Suc) {
                            mView.toNext();
                        } else if (ErrorCode.PhoneExist == registerOne.getCode()) {
                            mView.showFail(R.string.login_phone_exist);
                        } else if (ErrorCode.CodeError == registerOne.getCode()) {
                            mView.showFail(R.string.code_error);
                        } else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures before a response arrives are logged and shown like an unknown
                        // server code.
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }
}
