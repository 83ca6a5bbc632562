/*
 * Checks that the parks tab's area picker reloads the list for a chosen district and then offers
 * that district among its recent picks. The picker is opened for a result from the tab and driven
 * through its province, city and district lists. Its result is handed back to MainActivity by
 * hand, against the request recorded when it was opened, so openPicker must run before each
 * returnResult.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.CommercialFragment;
import com.brisatix.domain.ui.homeUI.HomePageAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J25SwitchAreaTest extends ParksSupport {

    /**
     * The for-result request recorded by the latest openPicker; returnResult answers this same
     * intent, so each result pairs with the picker opened just before it.
     */
    private ShadowActivity.IntentForResult pending;

    @Test
    public void aPickedAreaReloadsTheParksAndIsRemembered() {
        MainActivity main = mainOf("13800000025", "孙园");
        final CommercialFragment park = parksTab(main);
        locate(park, "广东省", "深圳市", "南山区");
        waitFor("parks of 南山区", () -> texts(park.getView()).contains("深圳湾科技生态园"));

        HomePageAddressActivity picker = openPicker(main, park);
        // the picker lists only areas that have parks: 江苏省 → 苏州市 → 吴中区, then 确定
        ViewGroup apv = picker.findViewById(R.id.apvAddress);
        pick(apv, "江苏省");
        pick(apv, "苏州市");
        assertFalse(texts(apv), texts(apv).contains("玄武区"));
        pick(apv, "吴中区");
        find(apv, "确定").performClick();
        // The tab can only reload after the result is delivered, so the wait below depends on this
        // call.
        returnResult(main, picker);
        waitFor("parks of 吴中区", () -> texts(park.getView()).contains("吴中经济技术开发区"));
        assertFalse(texts(park.getView()).contains("深圳湾科技生态园"));

        // next time the pick is among the recent areas, and tapping it picks it again
        picker = openPicker(main, park);
        GridView recent = picker.findViewById(R.id.myGridView);
        // Index 0 of the recent grid must be the pick just made; passing a null convertView makes
        // the adapter build that cell, so its label can be read.
        assertEquals("吴中区", ((TextView) recent.getAdapter().getView(0, null, recent).findViewById(R.id.myTvName)).getText().toString());
        recent.performItemClick(null, 0, 0);
        // Tapping a recent area sets the picker's result straight away, carrying the district's
        // city, 苏州市, in cityTV.
        assertEquals("苏州市", shadowOf(picker).getResultIntent().getStringExtra("cityTV"));
        returnResult(main, picker);
    }

    private HomePageAddressActivity openPicker(MainActivity main, CommercialFragment park) {
        park.getView().findViewById(R.id.myNetWorkLL).performClick();
        pending = shadowOf(main).getNextStartedActivityForResult();
        final HomePageAddressActivity picker = launch(HomePageAddressActivity.class, pending.intent);
        waitFor("areas", () -> texts(picker.findViewById(R.id.apvAddress)).contains("请选择"));
        return picker;
    }

    private void returnResult(MainActivity main, HomePageAddressActivity picker) {
        assertTrue(picker.isFinishing());
        // The picker must finish with result code 100, the same code this helper passes to
        // receiveResult.
        assertEquals(100, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        shadowOf(main).receiveResult(pending.intent, 100, data);
        idle();
    }

    private static void pick(ViewGroup apv, String name) {
        // Items are compared with equals against name, so only an adapter item equal to that
        // String matches.
        ListView list = (ListView) find(apv, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // The position doubles as the id; idle lets the next level's list fill in before
                // the following pick.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Reached when no item matches; the message includes what apv shows, so the missing name
        // can be compared with it.
        throw new AssertionError(name + " not in " + texts(apv));
    }

    /** The view showing text, or the list when text is null. */
    private static View find(View v, String text) {
        // When text is null, the first ListView in depth-first child order is returned; otherwise
        // it is a TextView whose whole text equals text.
        if (text == null ? v instanceof ListView : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // A ListView's own rows are never searched, so text shown only inside a list is not found
        // here.
        if (v instanceof ViewGroup && !(v instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
