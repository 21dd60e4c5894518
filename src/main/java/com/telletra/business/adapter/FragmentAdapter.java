package com.telletra.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telletra.business.base.BaseFragment;

import java.util.List;

/**
 * ViewPager pages over a fixed list of fragments; the title list gives the tab texts and must be
 * as long as the fragment list.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    /**
     * Both lists are kept by reference, so changing them later changes the pages this adapter
     * reports.
     */
    public FragmentAdapter(FragmentManager fm, List<BaseFragment> mFragments, List<String> mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so a shorter title list throws in
        // getPageTitle.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
