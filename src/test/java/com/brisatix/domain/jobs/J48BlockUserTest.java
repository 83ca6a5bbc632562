/*
 * Drives the block screen reached from a profile's more menu. Ticking the block box and saving
 * adds the friend to the user's block list and drops the friendship on the server. Backing out
 * returns to a profile that offers unblocking through the add button, which clears the block and
 * restores the friendship. The second test seeds a block first, then checks that the box opens
 * ticked and that saving without changes keeps the block.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.settingFriend.SettingHMDActivity;
import com.brisatix.domain.ui.settingFriend.SettingJBActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J48BlockUserTest extends ProfileSupport {

    @Test
    public void blockThenUnblockFromTheProfile() throws Exception {
        Store.User li = other("13900000002", "李四");
        MainActivity main = mainWithFriend(li);
        Store.User me = server.store().userByPhone("13800000001");
        ProfileActivity profile = profile(main, li);
        more(profile, R.id.shield);
        SettingHMDActivity hmd = follow(profile, SettingHMDActivity.class);
        click(hmd, R.id.newHMDeSetting);
        click(hmd, R.id.onNext);
        waitFor("blocked", () -> "设置成功".equals(lastToast()));
        assertTrue(me.blacks.contains(li.id));
        // Blocking also ends the friendship from the blocked user's side, so that user's friend
        // list is empty.
        assertTrue(server.store().friendsOf(li).isEmpty());
        click(hmd, R.id.jbLL);
        // The report row is checked only through the intent it starts; no report screen is driven.
        assertEquals(SettingJBActivity.class.getName(), shadowOf(hmd).getNextStartedActivity().getComponent().getClassName());

        click(hmd, R.id.back_LL);
        ProfileActivity blocked = follow(hmd, ProfileActivity.class);
        waitFor("unblock offered", () -> texts(blocked).contains("移除黑名单"));
        // On a blocked profile, the add button acts as unblock. Once unblocking succeeds, the
        // friend settings row shows again.
        click(blocked, R.id.addFriendLL);
        waitFor("unblocked", () -> blocked.findViewById(R.id.settingLL).getVisibility() == View.VISIBLE);
        assertTrue(me.blacks.isEmpty());
        assertTrue(server.store().isFriend(me, li));
    }

    @Test
    public void savingTheShownStateKeepsIt() throws Exception {
        Store.User li = other("13900000002", "李四");
        MainActivity main = mainWithFriend(li);
        Store.User me = server.store().userByPhone("13800000001");
        me.blacks.add(li.id);
        ProfileActivity profile = profile(main, li);
        waitFor("unblock offered", () -> texts(profile).contains("移除黑名单"));
        more(profile, R.id.shield);
        SettingHMDActivity hmd = follow(profile, SettingHMDActivity.class);
        // The box mirrors the stored block, so saving without touching it must not flip the state.
        assertTrue(((CheckBox) hmd.findViewById(R.id.newHMDeSetting)).isChecked());
        click(hmd, R.id.onNext);
        waitFor("saved", () -> "设置成功".equals(lastToast()));
        assertTrue(me.blacks.contains(li.id));
    }
}
