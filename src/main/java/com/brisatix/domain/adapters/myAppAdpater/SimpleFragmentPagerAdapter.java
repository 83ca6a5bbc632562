/*
 * Uses the parent adapter's titles and page count, but creates a new AddFriendFragment for each
 * requested page. It passes the page position plus one, so the fragment receives a type starting
 * at 1.
 */
package com.brisatix.domain.adapters.myAppAdpater;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brisatix.domain.fragment.insertFriendFrg.AddFriendFragment;

import java.util.List;

/**
 * 拓展人脉的分页：标题、页数同 SimpleFragmentHomeZXPagerAdapter，
 * 第 position 页是 AddFriendFragment(position + 1)（1推荐 2同事 3同行 4所在地）
 */
public class SimpleFragmentPagerAdapter extends SimpleFragmentHomeZXPagerAdapter {

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, List<String> titles) {
        super(fm, context, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Shifts the zero-based page index by one. For example, position 0 gives type 1 and
        // position 3 gives type 4.
        return new AddFriendFragment(position + 1);
    }
}
