/*
 * Checks that an incoming text raises no notification while the app's activities are in the
 * foreground. After every collected activity has been left, a second text must raise exactly one
 * notification. That notification is titled with the sender's name and shows the message text. The
 * first message is settled before counting, so a late notification would still fail the zero
 * check.
 */
package com.brisatix.domain.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brisatix.domain.MainActivity;
import com.tencent.imsdk.TIMManager;
import com.zalrifen.network.ActivityCollector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class J34MessageNotificationTest extends ChatSupport {

    @Test
    public void messageInTheBackgroundIsNotifiedAndNotInTheForeground() {
        MainActivity main = mainWithLi();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // 前台：不提示
        TIMManager.getInstance().sendAs(li.id, me.id, text("在吗"));
        settle();
        assertEquals(0, shadowOf(nm).size());

        // 退到后台：通知栏显示发送人和内容
        for (Activity open : new ArrayList<>(ActivityCollector.activities)) {
            leave(open);
        }
        TIMManager.getInstance().sendAs(li.id, me.id, text("方案发你了"));
        // The foreground message added none, so once the count reaches one, index 0 is the
        // background message.
        waitFor("notification", () -> shadowOf(nm).size() == 1);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals("李四", shadowOf(all.get(0)).getContentTitle().toString());
        assertEquals("方案发你了", shadowOf(all.get(0)).getContentText().toString());
    }
}
