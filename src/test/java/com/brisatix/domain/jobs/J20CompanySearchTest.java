/*
 * Tests of company search on HomeQYSousuoActivity, opened by the home screen's selectQY control,
 * using companies from the stub store. The first test checks refusal of empty input, the matching
 * names and legal persons, and the companyId handed to CompanyInfoActivity. The second test checks
 * that loading more keeps to the keyword that was last searched, stops once a page comes back
 * empty, and that a refresh with no network stops the spinner.
 */
package com.brisatix.domain.jobs;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.CompanyInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeQYSousuoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class J20CompanySearchTest extends HomeTabSupport {

    @Test
    public void companiesAreFoundByName() {
        MainActivity main = home("13800000020", "张三");
        click(main, R.id.selectQY);
        final HomeQYSousuoActivity search = follow(main, HomeQYSousuoActivity.class);

        click(search, R.id.ssB);
        // With nothing typed, a toast refuses the search.
        assertEquals("请输入完整信息", lastToast());

        type(search, R.id.filter_edit, "苏州");
        click(search, R.id.ssB);
        waitFor("companies", () -> texts(search).contains("苏州纳微科技有限公司"));
        String shown = texts(search);
        assertTrue(shown, shown.contains("苏州新能源投资有限公司") && shown.contains("法人：王伟"));
        assertFalse(shown, shown.contains("北京中关村软件科技有限公司"));

        tapRow(search, R.id.myLLitem, "苏州纳微科技有限公司");
        // The company's company_id value from the store is passed as the companyId extra.
        assertEquals("c1001", follow(search, CompanyInfoActivity.class).getIntent().getStringExtra("companyId"));
    }

    @Test
    public void moreResultsKeepToTheSearchShown() {
        // ten more companies named 苏州…, so 苏州 has a second page
        for (int i = 1; i <= 10; i++) {
            // Ids c201 to c2010, each with a name containing 苏州 and a legal person.
            Map<String, String> co = new HashMap<>();
            co.put("company_id", "c20" + i);
            co.put("company_name", "苏州测试" + i + "有限公司");
            co.put("fa_ren", "周" + i);
            server.store().companies.add(co);
        }
        MainActivity main = home("13800000120", "张三");
        click(main, R.id.selectQY);
        final HomeQYSousuoActivity search = follow(main, HomeQYSousuoActivity.class);
        type(search, R.id.filter_edit, "北京");
        click(search, R.id.ssB);
        waitFor("companies", () -> texts(search).contains("北京中关村软件科技有限公司"));

        // another word typed but not searched; the list comes to rest at its end
        type(search, R.id.filter_edit, "苏州");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The next page is asked for with the 北京 keyword last searched, not with 苏州. One row is
        // left because 北京's second page is empty, while 苏州's second page would have added rows.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        // the last page was empty: resting at the end again asks for nothing
        Dialog last = ShadowDialog.getLatestDialog();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // No new dialog means that no request was made.
        assertSame(last, ShadowDialog.getLatestDialog());

        // pulled down with no network
        System.setProperty("baike.server", "http://127.0.0.1:1");
        final SwipeRefreshLayout swipe = search.findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        search.onRefresh();
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
