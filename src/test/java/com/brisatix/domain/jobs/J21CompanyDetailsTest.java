/*
 * Searches companies for a keyword, opens the matching company, and checks that each registration
 * field the stub store holds for it appears in the rendered text.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.CompanyInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeQYSousuoActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class J21CompanyDetailsTest extends HomeTabSupport {

    @Test
    public void registrationDetailsAreShown() {
        MainActivity main = home("13800000021", "张三");
        click(main, R.id.selectQY);
        HomeQYSousuoActivity search = follow(main, HomeQYSousuoActivity.class);
        type(search, R.id.filter_edit, "张江");
        click(search, R.id.ssB);
        tapRow(search, R.id.myLLitem, "上海张江生物医药有限公司");
        final CompanyInfoActivity info = follow(search, CompanyInfoActivity.class);
        waitFor("details", () -> texts(info).contains("上海张江生物医药有限公司"));
        String shown = texts(info);
        for (String field : new String[]{"机构代码：31011504-4", "存续", "纳税人识别号：91310115MA1A000004", "陈静", "3000万人民币",
                "2014-11-11", "上海市浦东新区市场监督管理局", "股份有限公司", "上海市浦东新区张江路666号", "创新药研发、技术转让"}) {
            // The message carries the field and the whole text, so a failure shows what was
            // missing.
            assertTrue(field + " in " + shown, shown.contains(field));
        }
    }
}
