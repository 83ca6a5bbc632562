/*
 * Seeds three projects, two for the signed-in user and one for another user. It then checks that
 * the my-projects list holds only the user's two, with the one added later first, and checks each
 * row's name, kind, and region or industry texts.
 */
package com.brisatix.domain.jobs;

import android.support.v7.widget.RecyclerView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J55MyProjectsTest extends MeTabSupport {

    @Test
    public void myProjectsListsOnlyMineNewestFirst() {
        MainActivity main = meTab("13800005501", "周九");
        Store.User me = server.store().userByPhone("13800005501");
        Store.User other = server.store().createUser("13800005599");
        project(me, "1", "纳米城招商", 2);
        project(other, "2", "别人的项目", 1);
        // Added last, this project must appear as the first row.
        project(me, "2", "新能源投资意向", 0);

        MeProJectActivity list = myProjects(main);
        assertEquals("发布投资意向", text(list, R.id.fbORtz));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The adapter count is two because the other user's project is left out of the list.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows 0 and 1 exist as children only because the list has already laid out its rows.
        String newest = texts(rows.getChildAt(0)), older = texts(rows.getChildAt(1));
        assertTrue(newest, newest.contains("新能源投资意向") && newest.contains("投资") && newest.contains("江苏省/苏州市/苏州工业园区/"));
        assertTrue(older, older.contains("纳米城招商") && older.contains("招商") && older.contains("PPP") && older.contains("新能源"));
        assertFalse(texts(list).contains("别人的项目"));
    }
}
