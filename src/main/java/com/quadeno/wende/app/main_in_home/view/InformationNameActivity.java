/*
 * Edits the user's nickname. The field starts with the name stored in preferences, and save passes
 * non-empty text to the presenter's imVerifyName. The presenter reports back through showSuc or
 * showFail. On success the nickname in the JMessage user info is also updated, and the screen
 * closes only when that update returns the success code.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.presenter.InformationNamePresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.im.IMCode;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

public class InformationNameActivity extends BaseActivity<InformationNamePresenter> implements MineContract.InformationNameView {
    @BindView(R.id.Change_Name_Et)
    EditText mNameEt;
    private SweetAlertDialog mSweetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public InformationNamePresenter onBindPresenter() {
        return new InformationNamePresenter(this, new CompositeDisposable());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Shows the stored name as the starting text; nothing on this screen writes to
        // preferences.
        mNameEt.setText(SharedPreferencesUtil.getInstance(this).getSP("name"));
    }

    @OnClick(R.id.Change_Name_Top_BackBtn)
    void toBack() {
        finish();
    }

    @OnClick(R.id.Change_Name_Clean_Iv)
    void toCleanName() {
        mNameEt.setText("");
    }

    @OnClick(R.id.Change_Name_Save_Tv)
    void toSaveName() {
        // Empty text is ignored, but text made only of spaces is not empty and is sent as it is.
        if (!TextUtils.isEmpty(mNameEt.getText().toString())) {
            getPresenter().imVerifyName(mNameEt.getText().toString());
        }
    }

    @Override
    public void showSuc(int tipId) {
        if (mSweetDialog != null && mSweetDialog.isShowing()) {
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(tipId));
        mSweetDialog.show();
        // Sends the field's current text as the nickname, updating only the nickname field of the
        // IM profile.
        final UserInfo myInfo = JMessageClient.getMyInfo();
        myInfo.setNickname(mNameEt.getText().toString());
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int resultCode, String s) {
                // Any other result code leaves the screen open.
                if (resultCode == IMCode.Suc){
                    finish();
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here stops the dialog from outliving the activity's window, for example after
        // finish runs in the IM callback.
        if (mSweetDialog != null) {
            mSweetDialog.dismiss();
        }
    }

    @Override
    public void showFail(int tipId) {
        if (mSweetDialog != null && mSweetDialog.isShowing()) {
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(tipId));
        mSweetDialog.show();
    }
}
