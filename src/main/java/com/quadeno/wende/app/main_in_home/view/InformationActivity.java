/*
 * Shows the user's profile (avatar, nickname, gender, phone and address, read from shared
 * preferences) and sends row taps to the screens that edit each item. Changing the avatar runs as
 * a chain of activity results. A camera capture (ToPic) or gallery pick (ToZoom) leads to the
 * system crop screen, whose result (ZoomIsNull) hands the file at imageLocation to the presenter
 * for upload. imageLocation, imgFile and photoUri are set in toChangeHead and read again in
 * onActivityResult, so the later steps rely on those fields keeping their values between calls.
 * Upload results arrive via showSuc or showFail, and refreshData reloads the shown values on every
 * resume.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.presenter.InformationPresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.MyDialog;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileNotFoundException;

public class InformationActivity extends BaseActivity<InformationPresenter> implements MineContract.InformationView {

    /**
     * Target file of the camera capture and the file uploaded after cropping; built from
     * imageLocation by createNewFile.
     */
    private File imgFile;

    /**
     * Absolute path of the avatar file, rebuilt from the current time on every avatar tap.
     */
    private String imageLocation;

    //修改头像
    private final int ToZoom = 1;
    /**
     * Request codes: ToZoom marks a gallery pick, ToPic a camera capture, and ZoomIsNull the crop
     * result that starts the upload.
     */
    private final int ZoomIsNull = 2;
    private final int ToPic = 3;
    /**
     * Crop output URI, rebuilt in startPhotoZoom to point at imageLocation.
     */
    private Uri imageUri;

    /**
     * Replaced with a URI for the new imageLocation in toChangeHead before any capture uses it.
     */
    private Uri photoUri = Uri.parse("file:///" + imageLocation);

    @BindView(R.id.Information_Top_Head_Iv)
    ImageView mHeadIv;
    @BindView(R.id.Information_In_Nickname)
    ConstraintLayout mNickNameLy;
    /**
     * These row views have no binding annotation; initView finds them inside the included row
     * layouts.
     */
    TextView mNickNameTitleTv;
    TextView mNickNameTitleDataTv;
    @BindView(R.id.Information_In_Gender)
    ConstraintLayout mGenderLy;
    TextView mGenderTitleTv;
    TextView mGenderTitleDataTv;
    ImageView mlyInformationArrow;
    @BindView(R.id.Information_Address_Tv)
    TextView mAddressTv;
    @BindView(R.id.Information_In_Phone)
    ConstraintLayout mPhoneLy;
    TextView mPhoneTitleTv;
    TextView mPhoneTitleDataTv;
    @BindView(R.id.Information_In_ChangePwd)
    ConstraintLayout mChangePwdLy;
    TextView mChangePwdTitleTv;
    TextView mChangePwdTitleDataTv;
    ImageView mPhoneArrowIv;

    /**
     * Gender as stored in preferences; "-1" and "保密" are the only values that still allow editing.
     */
    private String gender;

    /**
     * At most one dialog is tracked; each new progress, success or error dialog cancels the one
     * showing first.
     */
    private SweetAlertDialog mSweetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so edits made in the name or gender screens show on return.
        refreshData();

        gender = SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("gender");
        // Any other gender counts as set, so the row's arrow is hidden, matching toChangeGender,
        // which ignores taps in that case.
        if (!gender.equals("-1") && !gender.equals("保密")){
            mlyInformationArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // Every included row reuses the same child ids, so each lookup is scoped to its row
        // container to get that row's own views.
        mNickNameTitleTv = mNickNameLy.findViewById(R.id.ly_information_name_tv);
        mNickNameTitleDataTv = mNickNameLy.findViewById(R.id.ly_information_data_tv);
        mGenderTitleTv = mGenderLy.findViewById(R.id.ly_information_name_tv);
        mGenderTitleDataTv = mGenderLy.findViewById(R.id.ly_information_data_tv);
        mlyInformationArrow = mGenderLy.findViewById(R.id.ly_information_arrow);
        mPhoneTitleTv = mPhoneLy.findViewById(R.id.ly_information_name_tv);
        mPhoneTitleDataTv = mPhoneLy.findViewById(R.id.ly_information_data_tv);
        mChangePwdTitleTv = mChangePwdLy.findViewById(R.id.ly_information_name_tv);
        mChangePwdTitleDataTv = mChangePwdLy.findViewById(R.id.ly_information_data_tv);
        mPhoneArrowIv = mPhoneLy.findViewById(R.id.ly_information_arrow);

        // The phone row has no arrow and no click handler here.
        mPhoneArrowIv.setVisibility(View.GONE);
        mNickNameTitleTv.setText(R.string.information_nickname);
        mGenderTitleTv.setText(R.string.information_gender);
        mPhoneTitleTv.setText(R.string.information_phone);
        mChangePwdTitleTv.setText(R.string.information_change_pwd);

        gender = SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("gender");
        if (!gender.equals("-1") && !gender.equals("保密")){
            mlyInformationArrow.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.Information_Top_BackBtn)
    void toBack(){
        finish();
    }

    @OnClick(R.id.Information_Head_Layout)
    void toChangeHead(){
        // The folder must exist before the camera or crop writes into it; e.g. a time of 12345 ms
        // gives <external storage>/WenDe//avatar/12345.jpg, with the doubled slash coming from the
        // joined pieces.
        createFile();
        imageLocation = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WenDe/" + "/avatar/" + System.currentTimeMillis() + ".jpg";
        // Must follow the imageLocation assignment, since createNewFile builds imgFile from it.
        createNewFile();
        photoUri = Uri.parse("file:///" + imageLocation);

        final String[] item = new String[]{getString(R.string.information_head_takePhoto),getString(R.string.information_head_album)};
        MyDialog.showBottomListDialog(this, true, item, new MyDialog.DialogItemClickListener() {
            @Override
            public void confirm(String confirmItem) {
                // The choice is matched by its displayed text against the two item labels.
                if (confirmItem.equals(item[0])){
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
                        // The authority must match a FileProvider declared for the app; the file
                        // URI is replaced with a content URI, and the camera is granted read
                        // access to it.
                        photoUri = FileProvider.getUriForFile(InformationActivity.this, "com.quadeno.wende.fileprovider", imgFile);
                        LogUtils.v("photo:" + photoUri.toString());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // On either path the camera writes the photo to imageLocation, which the ToPic
                    // branch then crops.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, ToPic);
                } else if (confirmItem.equals(item[1])){
                    // The gallery returns the picked image's URI in the result data, handled under
                    // ToZoom.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, ToZoom);
                }
            }
        });
    }
    @OnClick(R.id.Information_In_Nickname)
    void toChangeName(){
        startActivity(new Intent(getSelfActivity(), InformationNameActivity.class));
    }
    @OnClick(R.id.Information_In_Gender)
    void toChangeGender(){
        // Only an unset ("-1") or "保密" gender can be changed; otherwise the tap does nothing.
        if (gender.equals("-1") || gender.equals("保密")){
            startActivity(new Intent(getSelfActivity(), InformationGenderActivity.class));
        }
    }
    @OnClick(R.id.Information_In_ChangePwd)
    void toVerifyPwd(){
        startActivity(new Intent(getSelfActivity(), VerifyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.v("result:" + resultCode + ";request:" + requestCode);
        // Cancelled or failed results are ignored at every step, which ends the chain there.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ToPic:
                    // The capture result carries no image URI, so the photoUri set before
                    // launching the camera is cropped.
                    startPhotoZoom(photoUri);
                    break;
                case ToZoom:
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                case ZoomIsNull:
                    try {
                        // The cropped image was written to imageLocation; the result intent is not
                        // read for it.
                        setPicToView(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void createFile() {
        // Creates the avatar folder along with any missing parents; an existing folder is left as
        // is.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WenDe/" + "/avatar";
        try {
            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNewFile() {
        imgFile = new File(imageLocation);//赋值给全局变量
    }

    /**
     * Asks the system crop screen for a 1:1 crop scaled to 300 by 300 JPEG, written to
     * imageLocation. A camera photo at that same path is overwritten, and the result returns under
     * ZoomIsNull.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scaleUpIfNeeded", true);
        imageUri = Uri.parse("file:///" + imageLocation);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, ZoomIsNull);
    }

    /**
     * Shows an uploading progress dialog, then passes imgFile to the presenter; the presenter's
     * answer replaces this dialog through showSuc or showFail.
     */
    private void setPicToView(Intent picdata) throws FileNotFoundException {
        //修改头像
        if (mSweetDialog != null){
            if (mSweetDialog.isShowing()){
                mSweetDialog.cancel();
            }
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.PROGRESS_TYPE)
                .setContentText(getResources().getString(R.string.information_uploading));
        mSweetDialog.show();

        getPresenter().imVerifyHead(imgFile);
    }

    @Override
    public void showSuc(int resId) {
        // Cancels the uploading dialog so only the result dialog stays on screen.
        if (mSweetDialog != null){
            if (mSweetDialog.isShowing()){
                mSweetDialog.cancel();
            }
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(resId));
        mSweetDialog.show();
    }

    @Override
    public void showFail(int resId) {
        if (mSweetDialog != null){
            if (mSweetDialog.isShowing()){
                mSweetDialog.cancel();
            }
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId));
        mSweetDialog.show();

    }

    @Override
    public void refreshData() {
        String img = SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("img");
        // A missing or empty stored image loads the default avatar, and a URL that fails to load
        // falls back to it too; both are cropped to a circle.
        if (TextUtils.isEmpty(img)){
            Glide.with(this)
                    .load(R.drawable.user_default)
                    .error(R.drawable.user_default)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mHeadIv);
        } else {
            Glide.with(this)
                    .load(img)
                    .error(R.drawable.user_default)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mHeadIv);
        }
        // Values are shown exactly as stored, with no mapping or formatting.
        mNickNameTitleDataTv.setText(SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("name"));
        mGenderTitleDataTv.setText(SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("gender"));
        mPhoneTitleDataTv.setText(SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("phone"));
        mAddressTv.setText(SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("address"));
    }

    @Override
    public InformationPresenter onBindPresenter() {
        return new InformationPresenter(this,new CompositeDisposable());
    }
}
