package com.brisatix.domain.jobs;

import android.view.View;

import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J51ProfileSummaryTest extends MeTabSupport {

    @Test
    public void meTabShowsMyCardAndKeepsIt() {
        MainActivity main = meTab("13800005101", "李四");
        Store.User me = server.store().userByPhone("13800005101");
        assertEquals("李四的公司", text(main, R.id.myUsetGS));
        assertEquals("经理", text(main, R.id.myUserZW));
        assertEquals(View.VISIBLE, main.findViewById(R.id.isVisLL).getVisibility());
        // the reply is cached for the verification screens and the user kept in the local table
        assertTrue(String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains(me.uniqueId));
        assertEquals("李四", new UserInfoDao(main).query(me.id).getNick());
    }

    @Test
    public void completePromptHidesOnlyOnceAVerificationPassed() {
        final MainActivity main = meTab("13800005102", "赵六");
        Store.User me = server.store().userByPhone("13800005102");
        me.wkStatus = 3;
        refresh();
        waitFor("reload", () -> String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains("\"ce_wkvoucher_status\":3"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.isVisLL).getVisibility());
        me.emailStatus = 2;
        refresh();
        waitFor("prompt hidden", () -> main.findViewById(R.id.isVisLL).getVisibility() == View.GONE);
    }
}
