/*
 * Checks creating a friend group from the network tab. A new name is stored on the server with 张三
 * as owner and listed beside the default group. A blank or already used name is refused. addGroup
 * taps the given button and answers the dialog that follows with the name.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J36CreateGroupTest extends PulseSupport {

    private static void addGroup(View tab, int button, String name) {
        tap(tab, button);
        answer(name);
    }

    @Test
    public void newGroupIsSavedAndListed() {
        View tab = pulse(mainOf("13800000001", "张三"));
        addGroup(tab, R.id.fzLL, "老同学");

        final ListView groups = tab.findViewById(R.id.myList);
        // The list starts with the default "我的好友" row, so a count of 2 means the new group
        // arrived.
        waitFor("new group", () -> groups.getAdapter().getCount() == 2);
        assertTrue(texts(tab), texts(tab).contains("老同学 | 0人"));
        assertEquals("老同学", server.store().groups.get(0).name);
        assertEquals(me("13800000001").id, server.store().groups.get(0).owner);
    }

    @Test
    public void emptyOrTakenNameIsRefused() {
        View tab = pulse(mainOf("13800000001", "张三"));
        // A name of only spaces is refused at once with a toast, before anything is stored.
        addGroup(tab, R.id.btnAddGroup, "  ");
        assertEquals("请输入分组名", lastToast());
        addGroup(tab, R.id.btnAddGroup, "我的好友");
        // "我的好友" is the default group's name, so the refusal arrives later and nothing is stored.
        waitFor("refusal", () -> "分组已存在".equals(lastToast()));
        assertEquals(0, server.store().groups.size());
        assertEquals(1, ((ListView) tab.findViewById(R.id.myList)).getAdapter().getCount());
    }
}
