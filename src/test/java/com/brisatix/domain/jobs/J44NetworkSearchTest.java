/*
 * Drives the search screen reached from the network tab of the main screen, checking which seeded
 * users a phone prefix lists. The test seeds three other users and makes one of them a friend,
 * then opens search from the tab and runs two queries. search() types a query, taps the search
 * button and waits for pending work to settle. It then forces a layout pass on the result list
 * before collecting every shown text, so the result rows exist when the texts are read.
 */
package com.brisatix.domain.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.seekUI.KuozhanSeekActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J44NetworkSearchTest extends ProfileSupport {

    /**
     * Robolectric gives this RecyclerView no real window layout, and a RecyclerView only creates
     * rows while it lays out. The explicit 480 by 1600 measure and layout fill it; without them
     * the returned text would hold no results.
     */
    private static String search(KuozhanSeekActivity seek, String phone) {
        type(seek, R.id.ssEt, phone);
        click(seek, R.id.ssTv);
        settle();
        RecyclerView list = seek.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return texts(seek);
    }

    @Test
    public void searchFromTheNetworkTabFindsPeopleByPhone() {
        other("13900000002", "李四");
        other("13900000003", "王五");
        MainActivity main = mainWithFriend(other("13900000004", "赵六"));
        click(main, R.id.rb_sm);
        // The search row exists only once the tab's page has loaded, so the click waits for it.
        waitFor("商脉", () -> main.findViewById(R.id.ssLL) != null);
        click(main, R.id.ssLL);
        KuozhanSeekActivity seek = follow(main, KuozhanSeekActivity.class);

        // Prefix 139 matches all three seeded users. The one who is already a friend must be left
        // out, and the empty-result panel stays hidden.
        String shown = search(seek, "139");
        assertTrue(shown, shown.contains("李四") && shown.contains("王五"));
        assertFalse("a friend is not offered again: " + shown, shown.contains("赵六"));
        assertEquals(View.GONE, seek.findViewById(R.id.wztLL).getVisibility());

        // A prefix that matches no seeded user shows the empty-result panel. The clear button then
        // empties the query field.
        search(seek, "137");
        assertEquals(View.VISIBLE, seek.findViewById(R.id.wztLL).getVisibility());
        click(seek, R.id.clearEd);
        assertEquals("", ((TextView) seek.findViewById(R.id.ssEt)).getText().toString());
    }
}
