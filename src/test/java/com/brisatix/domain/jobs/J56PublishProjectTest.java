/*
 * Publishes projects through the form opened from the my-projects list. A user with userType 2
 * gets the promotion form. That user picks two industries through the industry picker, a region
 * through a dialog and a mode, and the saved demand appears on the server and in the list. A
 * company user made by meTab gets the intent form, which hides the mode section and refuses to
 * submit until industries and a region are picked. pickIndustries performs the picker's
 * start-for-result round trip by hand.
 */
package com.brisatix.domain.jobs;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.CheckIndustryActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.FaBuZhaoShangActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J56PublishProjectTest extends MeTabSupport {

    @Test
    public void governmentUserPublishesAPromotionProject() {
        Store.User gov = server.store().createUser("13800005601");
        // progress and userType are set before the SMS login, so the my-projects header offers the
        // promotion form.
        gov.progress = 10;
        gov.userType = 2;
        gov.nickName = "郑处长";
        gov.jobHome = "苏州招商局";
        gov.jobPosition = "处长";
        final MainActivity main = follow(loginBySms("13800005601"), MainActivity.class);
        click(main, R.id.rb_wd);
        waitFor("my info", () -> "郑处长".equals(text(main, R.id.myUserName)));
        MeProJectActivity list = myProjects(main);
        assertEquals("发布招商", text(list, R.id.fbORtz));
        click(list, R.id.fbORtz);
        FaBuZhaoShangActivity form = follow(list, FaBuZhaoShangActivity.class);
        assertEquals("发布招商项目", text(form, R.id.titleNameTv));

        type(form, R.id.projectName, "光伏储能示范园");
        pickIndustries(form, 0, 2);
        // Rows 0 and 2 were ticked, so their names are joined with a trailing slash each.
        assertEquals("新能源/生物医药/", text(form, R.id.hyTV));
        click(form, R.id.diquLL);
        // Confirming the region dialog without changing it keeps its preselected entries, which
        // yield the region text below and area code 110101.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("北京-北京-东城区", text(form, R.id.xmdqTV));
        click(form, R.id.moshi_2);
        type(form, R.id.beizhiET, "占地200亩");
        click(form, R.id.onNext);

        final MeProJectActivity back = follow(form, MeProJectActivity.class);
        waitFor("new project listed", () -> texts(back).contains("光伏储能示范园"));
        assertTrue(texts(back), texts(back).contains("商业项目") && texts(back).contains("占地200亩"));
        Store.Demand d = server.store().demands.get(0);
        assertEquals(gov.id, d.owner);
        // Mode, type, areaId and state are joined so that one comparison shows all four. A freshly
        // published demand holds state 0.
        assertEquals("1|2|110101|0", d.mode + "|" + d.type + "|" + d.areaId + "|" + d.state);
        assertEquals(2, d.industries.size());
    }

    @Test
    public void companyUserPublishesAnIntentOnlyWhenTheFormIsComplete() {
        MeProJectActivity list = myProjects(meTab("13800005602", "冯总"));
        click(list, R.id.fbORtz);
        FaBuZhaoShangActivity form = follow(list, FaBuZhaoShangActivity.class);
        assertEquals("发布投资意向", text(form, R.id.titleNameTv));
        assertEquals(View.GONE, form.findViewById(R.id.myLLHZ).getVisibility());
        type(form, R.id.projectName, "智能制造投资");
        click(form, R.id.onNext);
        // A name alone is not enough: the form refuses with a toast, and after settling nothing
        // has reached the server.
        assertEquals("请填写，完整信息", lastToast());
        settle();
        assertTrue(server.store().demands.isEmpty());

        pickIndustries(form, 3);
        click(form, R.id.diquLL);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(form, R.id.onNext);
        follow(form, MeProJectActivity.class);
        Store.Demand d = server.store().demands.get(0);
        // This form hides its mode boxes, so the demand's type is empty and its mode is 2.
        assertEquals("智能制造投资|2||智能制造", d.name + "|" + d.mode + "|" + d.type + "|" + d.industries.get(0).get("name"));
    }

    /** 行业: ticks the rows in CheckIndustryActivity and returns its answer to the form. */
    private static void pickIndustries(FaBuZhaoShangActivity form, int... rows) {
        click(form, R.id.hangyeLL);
        // The form starts the picker for a result, so the test takes that request and launches the
        // picker itself with the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        final CheckIndustryActivity picker = launch(CheckIndustryActivity.class, asked.intent);
        final ListView list = picker.findViewById(R.id.myList);
        // Rows load from the server. More than three children must exist because one caller ticks
        // row 3.
        waitFor("industries", () -> list.getChildCount() > 3);
        for (int row : rows) {
            list.getChildAt(row).findViewById(R.id.myLL).performClick();
        }
        click(picker, R.id.onStart);
        Intent answer = shadowOf(picker).getResultIntent();
        // Robolectric does not deliver an activity result on its own, so the picker's result code
        // and intent are handed back to the form here.
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), answer);
    }
}
