/*
 * Walks the home tab's industry picker end to end: an owner with two projects is seeded, the
 * industry list is opened from the home screen, and tapping 生物医药 must list only that industry's
 * project. Then the industry list's qfbTv view must start MeProJectActivity.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.CheckIndustryTZorZHActivity;
import com.brisatix.domain.ui.homeUI.HomeIndustyActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J23IndustryProjectsTest extends HomeTabSupport {

    @Test
    public void industryListLeadsToItsProjectsAndToMyProjects() {
        Store.User owner = person("13900000023", "王五", "320500", "1", 1);
        project(owner, "光伏电站建设项目", "1");
        project(owner, "创新药中试基地", "3");
        MainActivity main = home("13800000023", "张三");

        click(main, R.id.selectQy);
        final CheckIndustryTZorZHActivity industries = follow(main, CheckIndustryTZorZHActivity.class);
        waitFor("industries", () -> texts(industries).contains("生物医药"));
        assertTrue(texts(industries), texts(industries).contains("产业招商") && texts(industries).contains("新能源"));

        tapItem(industries.findViewById(R.id.myList), "生物医药");
        final HomeIndustyActivity projects = follow(industries, HomeIndustyActivity.class);
        waitFor("projects", () -> texts(projects).contains("创新药中试基地"));
        // Of the two seeded projects, only the one created with "3" may appear under 生物医药. Seeing
        // the "1" project here would mean the list was not narrowed to the tapped industry.
        assertFalse(texts(projects).contains("光伏电站建设项目"));

        // The click goes to the industry list screen, not the projects screen opened from it, so
        // the list must still route to MeProJectActivity.
        click(industries, R.id.qfbTv);
        follow(industries, MeProJectActivity.class);
    }
}
