/*
 * Provides ViewPager pages built as HomeZXItenFragment instances, with the page count and tab
 * titles taken from titles.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.brisatix.domain.fragment.insertFriendFrg.HomeZXItenFragment;

import java.util.List;

public class SimpleFragmentHomeZXPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    List<String> titles;
    public SimpleFragmentHomeZXPagerAdapter(FragmentManager fm, Context context, List<String> titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets "1" and every other position gets "2", so three titles yield pages "1",
        // "2", "2".
        if(position==0)
        {
            return new HomeZXItenFragment("1");
        }else
        {
            return new HomeZXItenFragment("2");
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Skips the base removal and state saving for off-screen pages, in the same way as the
     * industry pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 重写销毁Item即可
    }
}
