package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.CompanyInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeQYSousuoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J20CompanySearchTest extends HomeTabSupport {

    @Test
    public void companiesAreFoundByName() {
        MainActivity main = home("13800000020", "张三");
        click(main, R.id.selectQY);
        final HomeQYSousuoActivity search = follow(main, HomeQYSousuoActivity.class);

        click(search, R.id.ssB);
        assertEquals("请输入完整信息", lastToast());

        type(search, R.id.filter_edit, "苏州");
        click(search, R.id.ssB);
        waitFor("companies", () -> texts(search).contains("苏州纳微科技有限公司"));
        String shown = texts(search);
        assertTrue(shown, shown.contains("苏州新能源投资有限公司") && shown.contains("法人：王伟"));
        assertFalse(shown, shown.contains("北京中关村软件科技有限公司"));

        tapRow(search, R.id.myLLitem, "苏州纳微科技有限公司");
        assertEquals("c1001", follow(search, CompanyInfoActivity.class).getIntent().getStringExtra("companyId"));
    }
}
