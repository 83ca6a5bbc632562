/*
 * Sends one of the user's own demands into a chat as a project card and checks how such cards
 * render. A demand with state 0 is refused with a toast while the picker stays open. A demand with
 * state 1 is sent, and its bubble starts FaBuZhaoShangActivity for that demand. A received card
 * whose industry list is empty still renders its description.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.FaBuZhaoShangActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J29SendProjectTest extends ChatSupport {

    /**
     * Adds a demand owned by owner to the server's store and returns it, so its id can be checked
     * later. The area ids and the single industry, 新能源, are fixed; only name and state vary
     * between calls.
     */
    private Store.Demand demand(Store.User owner, String name, int state) {
        Store.Demand d = new Store.Demand();
        d.id = server.store().nextId();
        d.owner = owner.id;
        d.mode = "1";
        d.type = "2";
        d.name = name;
        d.state = state;
        d.provinceId = "110000";
        d.cityId = "110100";
        d.areaId = "110105";
        d.note = name + "说明";
        d.publishTime = server.store().today();
        Map<String, String> industry = new HashMap<>();
        industry.put("id", "1");
        industry.put("name", "新能源");
        d.industries.add(industry);
        server.store().demands.add(d);
        return d;
    }

    @Test
    public void approvedProjectIsSentAndOpensReadOnly() {
        Store.Demand solar = demand(me, "光伏电站", 1);
        demand(me, "储能工厂", 0);
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, text("有什么项目？"));
        ChatActivity chat = openChat(main, "李四");

        MeProJectActivity projects = pick(chat, R.id.chatPro, MeProJectActivity.class);
        RecyclerView list = projects.findViewById(R.id.recycler_view);
        // Both demands are listed whatever their state; state only matters once one of them is
        // tapped.
        waitFor("projects", () -> row(list, "储能工厂") != null && row(list, "光伏电站") != null);
        // 未审核的项目不能发
        row(list, "储能工厂").findViewById(R.id.myItemLL).performClick();
        assertEquals("项目尚未审核通过", lastToast());
        assertFalse(projects.isFinishing());
        row(list, "光伏电站").findViewById(R.id.myItemLL).performClick();
        back(chat, projects);

        ListView messages = chat.findViewById(R.id.chatList);
        // The text joins the province, city and district names with '-', then the industry names,
        // then 行业的 and the demand's name. The area ids set in demand therefore render as
        // 北京市-北京市-朝阳区.
        waitFor("project sent", () -> shown(messages).contains("这里是北京市-北京市-朝阳区新能源行业的光伏电站项目正在寻求合作"));
        View bubble = row(messages, "光伏电站");
        assertTrue(texts(bubble).contains("招商需求"));
        bubble.findViewById(R.id.myProject).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(FaBuZhaoShangActivity.class.getName(), open.getComponent().getClassName());
        // The demand id travels as a string in myBundle, alongside mySelect set to yes.
        assertEquals("" + solar.id, open.getStringExtra("myBundle"));
        assertEquals("yes", open.getStringExtra("mySelect"));
    }

    @Test
    public void aReceivedProjectWithoutIndustriesIsShown() {
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, custom("SEND_PRO_ME", "{\"id\":\"9\",\"name\":\"储能工厂\",\"mode_name\":\"招商\","
                + "\"province_name\":\"北京市\",\"city_name\":\"北京市\",\"area_name\":\"朝阳区\",\"industry_names\":[]}", "[需求]"));
        ChatActivity chat = openChat(main, "李四");
        String shown = shown((ListView) chat.findViewById(R.id.chatList));
        // With industry_names empty, the industry part is blank, giving 朝阳区行业的 with nothing in
        // between.
        assertTrue(shown, shown.contains("这里是北京市-北京市-朝阳区行业的储能工厂项目正在寻求合作"));
    }
}
