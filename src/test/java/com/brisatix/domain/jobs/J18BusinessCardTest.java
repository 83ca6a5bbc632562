/*
 * Tests of the business-card screen HomeCardInfoActivity, which cardOf reaches by tapping a person
 * in the home list. They cover a friend request sent with a reason, a direct add when the owner's
 * states allow it, opening a project from the card and the tag views. Each test reads back what
 * the stub store recorded, such as notifies and friends.
 */
package com.brisatix.domain.jobs;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J18BusinessCardTest extends HomeTabSupport {

    @Test
    public void cardAsksForAReasonThenSendsTheRequest() {
        Store.User wang = person("13900000018", "王五", "320500", "3", 1);
        final HomeCardInfoActivity card = cardOf(home("13800000018", "张三"), "王五");
        String shown = texts(card);
        // With default states the card shows the visibility label 仅好友查看.
        assertTrue(shown, shown.contains("王五的公司") && shown.contains("经理  生物医药") && shown.contains("仅好友查看")
                && shown.contains("所在地  苏州市"));

        click(card, R.id.inseFriend);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Sending with an empty reason is refused with a toast. The notify checked at 449 comes
        // from the second attempt, so the refused send is expected to add none.
        dialog.findViewById(R.id.myQuck).performClick();
        assertEquals("请填写申请理由", lastToast());

        click(card, R.id.inseFriend);
        // The dialog is opened again, so the latest dialog is the new one.
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.messageFriend)).setText("我是张三，想和您合作");
        dialog.findViewById(R.id.myQuck).performClick();
        // Runs the work posted by the click before the wait for the success toast.
        ShadowLooper.idleMainLooper();
        waitFor("申请成功", () -> "申请成功".equals(lastToast()));
        // The request is addressed to the card owner's id and carries the typed reason as its
        // digest.
        Store.Notify sent = server.store().notifies.get(0);
        assertEquals(wang.id, sent.to);
        assertEquals("我是张三，想和您合作", sent.digest);
    }

    @Test
    public void openCardIsAddedDirectlyAndOpensTheChat() {
        Store.User wang = person("13900000118", "王五", "320500", "3", 1);
        // With joinState 2 and mobileState 3, the card shows 仅同事同行查看 and the add button adds the
        // friend directly, without the reason dialog.
        wang.joinState = 2;
        wang.mobileState = 3;
        MainActivity main = home("13800000118", "张三");
        final HomeCardInfoActivity card = cardOf(main, "王五");
        assertTrue(texts(card), texts(card).contains("仅同事同行查看"));   // other company, other industry

        click(card, R.id.inseFriend);
        waitFor("添加成功", () -> "添加成功".equals(lastToast()));
        // The owner's friend list now holds the caller's id.
        assertTrue(wang.friends.contains(server.store().userByPhone("13800000118").id));
        assertEquals(wang.id, follow(card, ChatActivity.class).getIntent().getStringExtra("identify"));
        // The chat row is shown once the two are friends.
        assertTrue(card.findViewById(R.id.MessageChatLL).isShown());
    }

    @Test
    public void aProjectOnTheCardOpensItsOwnPage() throws Exception {
        Store.User wang = person("13900000218", "王五", "320500", "3", 1);
        project(wang, "光伏电站建设项目", "1");
        Store.Demand drug = project(wang, "创新药中试基地", "3");
        final HomeCardInfoActivity card = cardOf(home("13800000218", "张三"), "王五");
        waitFor("projects", () -> texts(card).contains("创新药中试基地"));

        tapItem(card.findViewById(R.id.myListPro), "创新药中试基地");
        // The URL is read as last loaded by the web view on the opened web screen.
        String url = shadowOf((WebView) follow(card, CommandWebActivity.class).findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals(server.url() + "/mh5/demand/" + drug.id + ".html", url);
        // The page at that URL is fetched to confirm it is the drug project's own page.
        assertTrue(fetch(url).contains("创新药中试基地的说明"));
    }

    @Test
    public void aCardWithFiveTagsShowsFourAndItsProjects() {
        Store.User wang = person("13900000318", "王五", "320500", "3", 1);
        // The owner gets the first five tags of the store.
        wang.tags = new ArrayList<>(server.store().tags.subList(0, 5));
        project(wang, "光伏电站建设项目", "1");
        final HomeCardInfoActivity card = cardOf(home("13800000318", "张三"), "王五");
        waitFor("projects", () -> texts(card).contains("光伏电站建设项目"));
        // The tag_4 slot must show 招商经理. No view is checked for the fifth tag.
        assertEquals("招商经理", ((TextView) card.findViewById(R.id.tag_4)).getText().toString());
    }

    private static HomeCardInfoActivity cardOf(MainActivity main, final String name) {
        tapItem(main.findViewById(R.id.myList), name);
        final HomeCardInfoActivity card = follow(main, HomeCardInfoActivity.class);
        // The card counts as loaded once the "<name>的示例名片" text is shown.
        waitFor("card", () -> texts(card).contains(name + "的示例名片"));
        return card;
    }
}
