/*
 * Serves a caller-supplied fragment list to a ViewPager. Page i is fragments.get(i), and the page
 * count is the list size, or 0 when the list is null.
 */
package com.brisatix.domain.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部五个tab的ViewPager适配器，页面就是传入的fragment列表
 */
public class ViewPagerAdpater extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ViewPagerAdpater(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stores the caller's list reference itself, not a copy.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The ViewPager only asks for positions below getCount, so a null list is never indexed
        // here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
