/*
 * Serves a supplied list of fragments to a ViewPager, one page for each list entry, in list order.
 */
package com.quadeno.wende.app.start.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class VPAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFraList = new ArrayList<>();

    public VPAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list change the pages
     * served.
     */
    public VPAdapter(FragmentManager fm, ArrayList<Fragment> Fra) {
        super(fm);
        this.mFraList = Fra;
    }
    @Override
    public Fragment getItem(int i) {
        return mFraList.size() >= 0 ? mFraList.get(i) : null;
    }

    @Override
    public int getCount() {
        return mFraList.size() >= 0 ? mFraList.size() : 0;
    }
}
