/*
 * Covers editing and deleting one's own project from the my-projects list. Tapping a row opens the
 * form in edit mode, with the saved name, industry and region filled in, a resubmit button and a
 * delete button. Resubmitting keeps the same demand id, changes the name and sets the state to 0.
 * Deleting empties both the list and the store. The other tests check that an edited promotion
 * keeps its saved mode box, and that delete does nothing when the project never loaded.
 */
package com.brisatix.domain.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.FaBuZhaoShangActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J57EditDeleteProjectTest extends MeTabSupport {

    @Test
    public void editedProjectGoesBackToReviewThenIsDeleted() {
        MainActivity main = meTab("13800005701", "陈总");
        Store.User me = server.store().userByPhone("13800005701");
        // The last argument is the stored state, 1 here. After the edit, the same demand must hold
        // 0.
        Store.Demand approved = project(me, "2", "园区投资意向", 1);

        MeProJectActivity list = myProjects(main);
        tapRow(list, 0);
        final FaBuZhaoShangActivity form = follow(list, FaBuZhaoShangActivity.class);
        waitFor("project loaded", () -> "园区投资意向".equals(text(form, R.id.projectName)));
        assertEquals("修改并提交", text(form, R.id.onNext));
        assertEquals(View.VISIBLE, form.findViewById(R.id.myTvDelete).getVisibility());
        assertEquals("新能源/", text(form, R.id.hyTV));
        assertEquals("江苏省-苏州市-苏州工业园区", text(form, R.id.xmdqTV));
        type(form, R.id.projectName, "纳米材料投资意向");
        click(form, R.id.onNext);

        final MeProJectActivity edited = follow(form, MeProJectActivity.class);
        waitFor("edited project", () -> texts(edited).contains("纳米材料投资意向"));
        // An item count of 1 shows that the edit replaced the row rather than adding a second one.
        assertEquals(1, ((RecyclerView) edited.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Store.Demand kept = server.store().demands.get(0);
        // The same id with the new name shows that the stored demand was updated in place.
        assertEquals(approved.id + "|纳米材料投资意向", kept.id + "|" + kept.name);
        // The area code and industry survive the edit unchanged, because only the name was typed.
        assertEquals("320571|0|新能源", kept.areaId + "|" + kept.state + "|" + kept.industries.get(0).get("name"));

        tapRow(edited, 0);
        final FaBuZhaoShangActivity again = follow(edited, FaBuZhaoShangActivity.class);
        waitFor("project loaded", () -> "纳米材料投资意向".equals(text(again, R.id.projectName)));
        click(again, R.id.myTvDelete);
        final MeProJectActivity empty = follow(again, MeProJectActivity.class);
        // After the delete, the empty panel appears and the list container is hidden.
        waitFor("empty list", () -> empty.findViewById(R.id.wztLL).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.myRL).getVisibility());
        assertTrue(server.store().demands.isEmpty());
    }

    @Test
    public void anEditedPromotionKeepsItsSavedMode() {
        MainActivity main = meTab("13800005702", "林总");
        // Setting type to 2 on the seeded promotion makes the form open with the second mode box
        // ticked. Resubmitting must send that same type.
        project(server.store().userByPhone("13800005702"), "1", "商业综合体招商", 1).type = "2";

        MeProJectActivity list = myProjects(main);
        tapRow(list, 0);
        final FaBuZhaoShangActivity form = follow(list, FaBuZhaoShangActivity.class);
        waitFor("project loaded", () -> "商业综合体招商".equals(text(form, R.id.projectName)));
        assertTrue(((CheckBox) form.findViewById(R.id.moshi_2)).isChecked());
        click(form, R.id.onNext);
        follow(form, MeProJectActivity.class);
        assertEquals("2", server.store().demands.get(0).type);
    }

    @Test
    public void deleteWaitsForTheProjectToLoad() {
        MainActivity main = meTab("13800005703", "吴总");
        project(server.store().userByPhone("13800005703"), "2", "园区投资意向", 0);

        MeProJectActivity list = myProjects(main);
        // The server is made unreachable after the list has loaded, so the form cannot load the
        // project. Delete must then neither finish the form nor remove the demand.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        tapRow(list, 0);
        FaBuZhaoShangActivity form = follow(list, FaBuZhaoShangActivity.class);
        settle();
        click(form, R.id.myTvDelete);
        settle();
        assertFalse(form.isFinishing());
        assertEquals(1, server.store().demands.size());
    }
}
