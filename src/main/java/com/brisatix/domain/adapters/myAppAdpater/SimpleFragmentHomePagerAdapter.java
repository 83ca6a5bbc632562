/*
 * Supplies one HomeSeekFragment page per industry entry to a ViewPager, with each page titled by
 * that industry's name. The page count and titles come from industry_list, and every page gets its
 * industry id together with the single type string given to the constructor.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.brisatix.domain.fragment.insertFriendFrg.HomeSeekFragment;
import com.brisatix.domain.myBean.IndustryBean;

import java.util.List;

public class SimpleFragmentHomePagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    /**
     * Held by reference rather than copied. Its size sets the page count, so it must be non-null.
     */
    List<IndustryBean.IndustryListBean> industry_list;
    String type;
    public SimpleFragmentHomePagerAdapter(FragmentManager fm, Context context, List<IndustryBean.IndustryListBean> industry_list,String type) {
        super(fm);
        this.context = context;
        this.industry_list = industry_list;
        this.type=type;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call, and the pager decides when to make that call.
        return new HomeSeekFragment(industry_list.get(position).getId(),type);
    }

    @Override
    public int getCount() {
        return industry_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return industry_list.get(position).getName();
    }

    /**
     * The base implementation is not called, so the pager's usual step of removing an off-screen
     * page's fragment and saving its state is skipped.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 重写销毁Item即可
    }
}
