/*
 * Checks that long-pressing a user-made group opens a menu with one entry, "删除分组". Clicking it
 * removes the group from both the list and the server store. The default first row opens no menu
 * at all. "旧分组" is stored before the tab opens, so it is rendered as child 1.
 */
package com.brisatix.domain.jobs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J37DeleteGroupTest extends PulseSupport {

    @Test
    public void longPressedGroupIsDeleted() {
        MainActivity main = mainOf("13800000001", "张三");
        group(me("13800000001"), "旧分组");
        View tab = pulse(main);
        final ListView groups = tab.findViewById(R.id.myList);
        assertTrue(texts(tab), texts(tab).contains("旧分组"));

        // 我的好友 cannot be deleted: no menu
        Dialog before = ShadowDialog.getLatestDialog();
        groups.getChildAt(0).performLongClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        groups.getChildAt(1).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exactly one item is expected, and clickOnItem(0) below relies on it being the delete
        // entry.
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals("删除分组", String.valueOf(menu.getListView().getAdapter().getItem(0)));
        shadowOf(menu).clickOnItem(0);

        // A count of 1 means only the default group row is left.
        waitFor("group gone", () -> groups.getAdapter().getCount() == 1);
        assertFalse(texts(tab), texts(tab).contains("旧分组"));
        assertTrue(server.store().groups.isEmpty());
    }
}
