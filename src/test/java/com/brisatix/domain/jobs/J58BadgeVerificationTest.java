/*
 * Tests the badge (工牌) and company-email verification flows, each reached from the me tab through
 * RenZhengActivity into RenZhangManagerActivity. Each test signs in a new user, drives the
 * screens, then checks the stub server's user record: wkStatus for the badge and emailStatus for
 * the email. Where the server record is changed directly, the tests post the reload event and poll
 * the cached userInfoBean before opening screens that read it.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.GongPaiRZActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.RenZhangManagerActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.YouXiangRZActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.RenZhengActivity;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J58BadgeVerificationTest extends MeTabSupport {

    @Test
    public void badgePhotoIsSentForReview() throws Exception {
        // The expected title "认证“褚总的公司”" asserted below is the name passed here with 的公司 appended.
        final MainActivity main = meTab("13800005801", "褚总");
        // The server-side record the app writes through the stub server; the test reads its status
        // fields directly.
        Store.User me = server.store().userByPhone("13800005801");
        RenZhangManagerActivity manager = manager(main, R.id.rzsfLL);
        assertEquals("认证“褚总的公司”", text(manager, R.id.rzTv));
        assertEquals("认证", text(manager, R.id.mpTv));
        click(manager, R.id.gprz);
        GongPaiRZActivity badge = follow(manager, GongPaiRZActivity.class);
        assertEquals("认证“褚总的公司”", text(badge, R.id.rzTv));
        click(badge, R.id.myImage);
        takePhoto(badge);
        click(badge, R.id.commitTV);

        follow(badge, RenZhangManagerActivity.class);
        assertEquals("申请成功", lastToast());
        // wkStatus 1 is the value the app later reads back as ce_wkvoucher_status 1 and shows as
        // 待审核.
        assertEquals(1, me.wkStatus);
        // The photo must sit in the stub server's uploads under the same key the user record
        // stores as badgeImage.
        assertTrue(server.store().uploads.containsKey(me.badgeImage));
        // the me tab reloads on "onresh"; the manager then shows the pending review and refuses a second photo
        waitFor("info reloaded", () -> String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains("\"ce_wkvoucher_status\":1"));
        // A new manager screen is opened so its labels are built from the reloaded user info, not
        // from the one returned by the follow above.
        RenZhangManagerActivity pending = manager(main, R.id.rzsfLL);
        assertEquals("待审核", text(pending, R.id.mpTv));
        click(pending, R.id.gprz);
        // With a pending review the tap gives this toast and does not open GongPaiRZActivity.
        assertEquals("当前待审核，不可进行修改", lastToast());
    }

    @Test
    public void rejectedBadgeCanBeSentAgainButNotWithoutAPhoto() throws Exception {
        final MainActivity main = meTab("13800005802", "卫总");
        Store.User me = server.store().userByPhone("13800005802");
        // Status 3 is set on the server record directly, so the app only sees it after refresh
        // posts the reload event and the cached userInfoBean carries status 3.
        me.wkStatus = 3;
        refresh();
        waitFor("info reloaded", () -> String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains("\"ce_wkvoucher_status\":3"));
        // This test enters through the ljws row; the manager helper accepts either row id.
        RenZhangManagerActivity manager = manager(main, R.id.ljws);
        assertEquals("审核不通过", text(manager, R.id.mpTv));
        click(manager, R.id.gprz);
        GongPaiRZActivity badge = follow(manager, GongPaiRZActivity.class);
        click(badge, R.id.commitTV);
        // settle lets any pending work run, so the checks below show that a submit without a photo
        // sends nothing: status stays 3 and no upload exists.
        settle();
        assertEquals(3, me.wkStatus);
        assertTrue(server.store().uploads.isEmpty());
        click(badge, R.id.myImage);
        takePhoto(badge);
        click(badge, R.id.commitTV);
        // Once a photo is taken, the same screen submits and returns to the manager, moving the
        // status from 3 to 1.
        follow(badge, RenZhangManagerActivity.class);
        assertEquals(1, me.wkStatus);
    }

    /** 认证身份 or 立即完善 on the me tab, then the intro's button. */
    private static RenZhangManagerActivity manager(MainActivity main, int row) {
        // Each call walks row, intro and the fbORtz button again and returns a newly started
        // manager screen.
        click(main, row);
        RenZhengActivity intro = follow(main, RenZhengActivity.class);
        click(intro, R.id.fbORtz);
        return follow(intro, RenZhangManagerActivity.class);
    }

    @Test
    public void companyEmailIsSentForReview() {
        MainActivity main = meTab("13800005803", "蒋总");
        Store.User me = server.store().userByPhone("13800005803");
        RenZhangManagerActivity manager = manager(main, R.id.rzsfLL);
        click(manager, R.id.qyyxrz);
        YouXiangRZActivity email = follow(manager, YouXiangRZActivity.class);
        assertEquals("认证“蒋总的公司”", text(email, R.id.rzTv));
        type(email, R.id.emailEt, "jiang@company.example");
        click(email, R.id.commitTV);
        follow(email, RenZhangManagerActivity.class);
        assertEquals("申请成功", lastToast());
        // emailStatus is a separate field from wkStatus, so the two reviews are tracked
        // independently on the server.
        assertEquals(1, me.emailStatus);
    }
}
