package com.brisatix.domain.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeSeekMainActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class J17FindPeopleByIndustryTest extends HomeTabSupport {

    @Test
    public void peopleOfEachButtonByIndustryTab() {
        person("13900000017", "光伏企业家", "110100", "1", 1);
        Store.User chip = person("13900000117", "芯片企业家", "110100", "2", 1);
        person("13900000217", "招商局长", "110100", "2", 2);
        MainActivity main = home("13800000017", "张三");

        click(main, R.id.zsPro);
        final HomeSeekMainActivity seek = follow(main, HomeSeekMainActivity.class);
        waitFor("tabs", () -> texts(seek).contains("全部") && texts(seek).contains("电子信息"));
        waitFor("全部", () -> page(seek, "芯片企业家", "招商局长").contains("光伏企业家"));   // userType 1: companies only

        ((ViewPager) seek.findViewById(R.id.myViewPager)).setCurrentItem(2);   // 电子信息
        waitFor("电子信息", () -> page(seek, "芯片企业家", "光伏企业家").length() > 0);
        tapRow(seek, R.id.myLLitem, "芯片企业家");
        assertEquals(chip.id, follow(seek, HomeCardInfoActivity.class).getIntent().getStringExtra("friendId"));

        // the government button: userType 2, government people only
        click(main, R.id.zhzLL);
        final HomeSeekMainActivity gov = follow(main, HomeSeekMainActivity.class);
        waitFor("全部", () -> page(gov, "招商局长", "光伏企业家").length() > 0);
    }

    /** Texts of a page (fragment) of the screen that shows who and not whoNot, or "". */
    private static String page(HomeSeekMainActivity seek, String who, String whoNot) {
        for (Fragment f : seek.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && texts(f.getView()).contains(who) && !texts(f.getView()).contains(whoNot)) {
                return texts(f.getView());
            }
        }
        return "";
    }
}
