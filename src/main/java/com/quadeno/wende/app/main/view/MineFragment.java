/*
 * Shows the signed-in user's profile page: avatar, name, a read-only level bar, and entries that
 * open other screens. When the view is created, the ButterKnife binding fills the view fields and
 * the seek bar is locked. The presenter is then asked for profile information and points, using
 * the id stored under "u_id", and it answers through showData. onResume redraws the name and
 * avatar from stored preferences, so edits made in a screen opened from here show on return.
 * onDestroyView releases the binding, after which the bound fields are null.
 */
package com.quadeno.wende.app.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaygoo.widget.RangeSeekBar;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main.contract.MainContract;
import com.quadeno.wende.app.main.presenter.MinePresenter;
import com.quadeno.wende.app.main_in_home.view.AboutActivity;
import com.quadeno.wende.app.main_in_home.view.BillListActivity;
import com.quadeno.wende.app.main_in_home.view.CreditActivity;
import com.quadeno.wende.app.main_in_home.view.HelpActivity;
import com.quadeno.wende.app.main_in_home.view.InformationActivity;
import com.quadeno.wende.app.main_in_home.view.SetActivity;
import com.quadeno.wende.app.tools.getPointLV;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

public class MineFragment extends BaseFragment<MinePresenter> implements MainContract.MineView {
    @BindView(R.id.Fra_Mine_Img)
    ImageView mHeadIv;
    @BindView(R.id.Fra_Mine_Name_Tv)
    TextView mNameTv;
    @BindView(R.id.Fra_Mine_Bg_TitleTv)
    TextView mBgTitleTv;
    @BindView(R.id.Fra_Mine_Bg_GradeTv)
    TextView mBgGradeTv;
    @BindView(R.id.Fra_Mine_Bg_SeekBar)
    RangeSeekBar FraMineBgSeekBar;

    /**
     * Holds the binding made in onCreateView and stays null until then, which is why onDestroyView
     * checks it before unbinding.
     */
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView and initData, because initView touches the seek bar
        // field and the presenter results later write into the bound text views.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    @Override
    public MinePresenter onBindPresenter(){
        // Builds the presenter with this fragment as its view and a fresh CompositeDisposable for
        // its subscriptions.
        return new MinePresenter(this, new CompositeDisposable());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, not only the first time, so the name and avatar
        // follow whatever was last stored.
        refreshUserData(); //刷新用户信息
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran; unbinding clears the bound views and click listeners,
        // so nothing may touch them afterwards.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public static MineFragment newInstance(){
        MineFragment fragment = new MineFragment();
        // An empty arguments Bundle, because this class reads no arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The level bar is disabled so the user cannot drag it; it only displays progress set by
     * showData.
     */
    @Override
    public void initView() {
        //等级设置不可点击
        FraMineBgSeekBar.setEnabled(false);
    }

    /**
     * Both requests use the same stored user id, and their results come back later; the points
     * reach the view through showData.
     */
    @Override
    public void initData() {
        //设置用户个人信息
        getPresenter().HttpGetInformation(SharedPreferencesUtil.getInstance(getActivity()).getSP("u_id"));
        //加载用户等级
        getPresenter().HttpGetPoints(SharedPreferencesUtil.getInstance(getActivity()).getSP("u_id"));
    }

    @Override
    public void showSuc(int resId) {

    }

    @Override
    public void showFail(int resId) {

    }

    @Override
    public void showData(int points) {
        // getPointLV.getLv maps the points to strings under the keys lv, points and stage, and is
        // called once per key here with the same input.
        String lv = getPointLV.getLv(points).get("lv");
        String msg_points = getPointLV.getLv(points).get("points");
        // The stage string is parsed as the bar's upper bound, so the raw points are drawn within
        // a range from 0 up to that stage.
        int bar_points = Integer.parseInt(getPointLV.getLv(points).get("stage"));

        mBgTitleTv.setText("当前等级:"+lv);
        mBgGradeTv.setText(msg_points);

        FraMineBgSeekBar.setRange(0,bar_points);
        FraMineBgSeekBar.setProgress(points);
    }

    @Override
    public void refreshUserData() {
        // Name and avatar url come from preferences rather than the network, so this only reflects
        // what was last stored.
        mNameTv.setText(SharedPreferencesUtil.getInstance(getActivity()).getSP("name"));
        String img = SharedPreferencesUtil.getInstance(getActivity()).getSP("img");
        // A missing or empty img falls back to the bundled default avatar, and either image is
        // cropped to a circle.
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(img) ? R.drawable.user_default : img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mHeadIv);
    }

    /**
     * Each click handler only opens one screen; the binding class wires these handlers to their
     * views with debounced listeners.
     */
    @OnClick(R.id.Fra_Mine_Information_Bg)
    void toInformation(){
        startActivity(new Intent(getActivity(), InformationActivity.class));
    }

    @OnClick(R.id.Fra_Mine_Set_Credit_Bg)
    void toCredit(){
        startActivity(new Intent(getActivity(), CreditActivity.class));
    }

    @OnClick(R.id.Fra_Mine_Order)
    void toOrder(){
        startActivity(new Intent(getActivity(), BillListActivity.class));
    }

    @OnClick(R.id.Fra_Mine_Set_About_Bg)
    void toAbout(){
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.Fra_Mine_Set_Help_Bg)
    void toHelp(){
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.Fra_Mine_Set_System_Bg)
    void toSystem(){
        startActivity(new Intent(getActivity(), SetActivity.class));
    }
}
