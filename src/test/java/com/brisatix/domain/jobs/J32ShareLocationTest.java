package com.brisatix.domain.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.MapUIActivity;
import com.brisatix.domain.ui.ShowPositionActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J32ShareLocationTest extends ChatSupport {

    @Test
    public void pickedPlaceIsSentAndOpensOnTheMap() throws Exception {
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, text("你在哪"));
        ChatActivity chat = openChat(main, "李四");

        MapUIActivity map = pick(chat, R.id.chatLocation, MapUIActivity.class);
        pickPlace(map, "王府井书店");
        back(chat, map);

        // 李四收到位置，点开地图看
        leave(chat);
        leave(main);
        ChatActivity liChat = openChat(mainOf(li.mobile, "李四"), "张三");
        assertTrue(texts(liChat).contains("张三"));
        ListView messages = liChat.findViewById(R.id.chatList);
        View[] rows = rows(messages);
        rows[rows.length - 1].findViewById(R.id.myImageView).performClick();
        Intent open = shadowOf(liChat).getNextStartedActivity();
        assertEquals(ShowPositionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(39.9100, open.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.4000, open.getDoubleExtra("longitude", 0), 1e-6);
        String shown = texts(launch(ShowPositionActivity.class, open));
        assertTrue(shown, shown.contains("王府井书店") && shown.contains("北京市北京市东城区东华门街道王府井大街88号"));
    }
}
