/*
 * Feeds a ViewPager from a caller-supplied fragment list: getItem returns the fragment at a
 * position and getCount returns the list size.
 */
package com.base.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter{

    private List<Fragment> fragments;


    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored as given, so later changes to it show through getItem and getCount
        // once the adapter is notified.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
