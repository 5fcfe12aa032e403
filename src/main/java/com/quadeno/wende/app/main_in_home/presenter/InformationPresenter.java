/*
 * Changes the user's avatar in three stages chained through callbacks. imVerifyHead first sets the
 * picture as the JMessage IM avatar, and only when the IM reports success does it call
 * HttpChangeHead. HttpChangeHead asks the app server for an upload key, an upload token and the
 * final image URL. On a success code that reply feeds uploadPic, which sends the file through the
 * Qiniu UploadManager; once the upload succeeds it stores the image URL under the "img" preference
 * and asks the view to refresh. Each stage reports its own failure to the view with a string
 * resource.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.HeadChange;
import com.quadeno.wende.app.main_in_home.model.webmodel.HeadWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.im.IMCode;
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

import java.io.File;

import org.json.JSONObject;

public class InformationPresenter extends BasePresenter implements MineContract.InformationPresent {

    /**
     * Supplied by the caller and also handed to BasePresenter; each request subscription is added
     * to it so that disposing it cancels replies still pending.
     */
    private CompositeDisposable mCompositeDisposable;
    private MineContract.InformationView mView;

    public InformationPresenter(MineContract.InformationView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpChangeHead(final File file) {
        // u_id and token are read from preferences on every call, and my_num is derived from
        // my_time, so the two are always produced together.
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String my_time = HttpOther.getMyTime();
        String my_num = HttpOther.getMyNum(my_time);
        HeadWeb webModel = new HeadWeb(u_id, "yes", my_num, my_time, token);
        Disposable disposable = App.apiService(ApiService.class)
                .toChangeHead(webModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<HeadChange>() {
                               @Override
                               public void accept(HeadChange headChange) throws Exception {
                                   // Only a success code carries getData(); any other code skips
                                   // the upload and shows upload_error.
                                   if (headChange.getCode() == ErrorCode.Suc) {
                                       // The server reply supplies the storage key, the upload
                                       // token and the URL the image will have. The URL is passed
                                       // on so that it is saved only after the upload has worked.
                                       uploadPic(file, headChange.getData().getKey(), headChange.getData().getToken(),
                                               headChange.getData().getImage_url());
                                       Log.i("==file====",String.valueOf(file));
                                       // The IM avatar is set again here as soon as the upload is
                                       // started; the call does not wait for uploadPic, and its
                                       // result is not used.
                                       JMessageClient.updateUserAvatar(file, new BasicCallback() {
                                           @Override
                                           public void gotResult(int i, String s) {

                                           }
                                       });
                                   }else{
                                       mView.showFail(R.string.upload_error);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors end here, so no upload is attempted.
                        mView.showFail(R.string.web_error);
                    }
                });
        // A null or already disposed container leaves the subscription untracked, and it runs to
        // its end.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * file is sent under key with token; img is the URL that replaces the stored avatar only when
     * the upload succeeds.
     */
    private void uploadPic(final File file, String key, String token, final String img) {
        // 系统属性 wende.upload.host 指定上传主机时走 http，否则用华东区 https
        String upHost = System.getProperty("wende.upload.host");
        Configuration config = new Configuration.Builder()
                .useHttps(upHost == null)
                .zone(upHost == null ? FixedZone.zone0 : new FixedZone(new String[]{upHost}))
                .build();
        // A new manager is built for each upload, so the host property is read again every time.
        UploadManager uploadManager = new UploadManager(config);
        // The trailing null means default upload options; complete receives the key, the response
        // info and the parsed JSON body.
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    LogUtils.v("Upload Success");
                    mView.showSuc(R.string.change_suc);
                    // Saving the URL under "img" makes RankPresenter.HttpGetMyRank send it as the
                    // head value on later rank requests.
                    SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("img", img);
                    mView.refreshData();

                } else {
                    LogUtils.v("Upload Fail");
                    mView.showFail(R.string.upload_error);
                }
                // Logged for both outcomes, after the view has already been told.
                Log.i("key：", key + "\ninfo：" + info + "\nres：" + res);
            }
        }, null);

    }

    @Override
    public void imVerifyHead(final File file) {
        // The server and Qiniu steps run only when the IM returns IMCode.Suc, so an IM failure
        // leaves the server avatar unchanged.
        JMessageClient.updateUserAvatar(file, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (IMCode.Suc == i) {
                    HttpChangeHead(file);
                } else {
                    mView.showFail(R.string.upload_error);
                }
            }
        });
    }
}
