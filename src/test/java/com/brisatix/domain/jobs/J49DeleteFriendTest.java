/*
 * Checks deleting a friend from the profile's more menu through a confirm dialog. Cancel leaves
 * the friendship in place. Submit removes the friendship on both sides in the stub store and
 * deletes the friend from the local UserInfoDao table. It also switches the open profile to the
 * stranger layout, which a freshly opened profile shows as well.
 */
package com.brisatix.domain.jobs;

import android.view.View;

import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J49DeleteFriendTest extends ProfileSupport {

    @Test
    public void deletedFriendIsGoneOnBothSides() throws Exception {
        Store.User li = other("13900000002", "李四");
        MainActivity main = mainWithFriend(li);
        Store.User me = server.store().userByPhone("13800000001");
        ProfileActivity profile = profile(main, li);
        // The friend's row is in the local table before deletion, so its absence later shows that
        // the delete removed it.
        assertNotNull(new UserInfoDao(profile).query(li.id));

        more(profile, R.id.deleteFriend);
        // Cancel must close the dialog and leave the friendship intact.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(server.store().isFriend(me, li));

        more(profile, R.id.deleteFriend);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor("removed", () -> profile.findViewById(R.id.addFriendLL).getVisibility() == View.VISIBLE);
        assertTrue(texts(profile).contains("添加好友"));
        assertEquals(View.GONE, profile.findViewById(R.id.settingLL).getVisibility());
        // isFriend is asked from each side, so a friendship left on either side fails the check.
        assertFalse(server.store().isFriend(me, li) || server.store().isFriend(li, me));
        assertNull(new UserInfoDao(profile).query(li.id));
        ProfileActivity again = profile(main, li);
        assertEquals(View.VISIBLE, again.findViewById(R.id.addFriendLL).getVisibility());
    }
}
