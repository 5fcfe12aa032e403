/*
 * Shows a two-page pager with chat and friend child fragments, whose tab titles come from string
 * resources. onCreateView inflates the layout, binds the views with ButterKnife and then builds
 * the pager, because initView needs the bound pager and tab layout. onDestroyView releases the
 * bindings before the base teardown. A hint icon opens a dialog, and no presenter is bound.
 */
package com.quadeno.wende.app.main.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.view.FriChatFragment;
import com.quadeno.wende.app.main_in_home.view.FriFriendFragment;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends BaseFragment{
    @BindView(R.id.Fra_Friend_Tab)
    TabLayout mTabLayout;
    @BindView(R.id.Fra_Friend_Vp)
    ViewPager mVP;
    MyVPAdapter mVPAdapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        // Must run before initView, because initView reads mVP and mTabLayout.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public static FriendFragment newInstance() {
        FriendFragment myFragment = new FriendFragment();
        // The arguments Bundle is empty. It is set only so that getArguments is not null.
        Bundle bundle = new Bundle();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // The order of pages here must match the order of titles below: chat first, then friend.
        fragments.add(FriChatFragment.newInstance());
        fragments.add(FriFriendFragment.newInstance());
        List<String> stringlist = new ArrayList<>();
        stringlist.add(getString(R.string.friend_chat));
        stringlist.add(getString(R.string.friend_friend));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mVPAdapter = new MyVPAdapter(getChildFragmentManager(), fragments);
        // Titles must be set before the adapter is attached. setupWithViewPager reads them to
        // label the tabs.
        mVPAdapter.setStringList(stringlist);
        mVP.setAdapter(mVPAdapter);
        // Creates one tab for each adapter page, using getPageTitle, and keeps the tab selection
        // and the pager in sync.
        mTabLayout.setupWithViewPager(mVP);
    }

    @Override
    public void initData() {

    }

    /**
     * Serves fragments and titles by the same position index, so both lists must be the same
     * length. getCount comes from fragments alone.
     */
    class MyVPAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> stringList;

        /**
         * Leaves both lists unset, so getItem, getCount and getPageTitle depend on them being
         * assigned first.
         */
        public MyVPAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public MyVPAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return stringList.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void setStringList(List<String> stringList) {
            this.stringList = stringList;
        }
    }

    @OnClick({R.id.iv_hint})
    void toHint() {
        // The dialog has only a title and a message, so it is dismissed by tapping outside it or
        // pressing back.
        AlertDialog.Builder al_hint = new AlertDialog.Builder(getActivity());
        al_hint.setTitle("提示");
        al_hint.setMessage(R.string.linli_hint);
        al_hint.show();
    }
}
