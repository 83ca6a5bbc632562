/*
 * Checks what the profile screen shows for four kinds of user: a friend, a stranger, a user the
 * signed-in user has blocked, and an ID the stub server does not know. The first test gives a
 * friend a region and a tag. It then checks the card line and the friend-only settings row, and
 * that the call and message rows start a dial intent and a chat screen for that friend. The second
 * test reuses one main screen and changes the stub store between profile openings. It opens the
 * last profile by scanning a generated QR image of a card link.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.view.View;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.qrcode.Zxing.CreateQRImage;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.ProfileActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J45ViewProfileTest extends ProfileSupport {

    @Test
    public void friendProfileShowsCardAndOffersCallAndChat() throws Exception {
        Store.User li = other("13900000002", "李四");
        // The region code comes from the store, so the expected card line can use the store's own
        // name for that code.
        li.cityId = server.store().regions.get(1).get("code");
        Map<String, String> tag = new HashMap<>();
        tag.put("id", "1");
        tag.put("name", "投资");
        li.tags.add(tag);
        MainActivity main = mainWithFriend(li);
        ProfileActivity profile = profile(main, li);

        String shown = texts(profile);
        // The card line joins name, company, region and position with separators. The region part
        // is followed by two spaces on each side of the bar, so the expected text must match that
        // spacing exactly.
        assertTrue(shown, shown.contains("李四 | 李四的公司 | " + server.store().regionName(li.cityId) + "  |  总监 | "));
        assertTrue(shown, shown.contains("投资"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.settingLL).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.addFriendLL).getVisibility());

        click(profile, R.id.callPhoneLL);
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the fixed one asserted here, not the friend's own phone.
        assertEquals("tel:4000000000", dial.getDataString());
        click(profile, R.id.MessageChatLL);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(li.id, chat.getStringExtra("identify"));
    }

    @Test
    public void strangerBlockedAndUnknownUsersShowTheirState() throws Exception {
        Store.User wang = other("13900000003", "王五");
        Store.User li = other("13900000002", "李四");
        MainActivity main = mainWithFriend(wang);
        ProfileActivity stranger = profile(main, li);
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.addFriendLL).getVisibility());
        assertEquals(View.GONE, stranger.findViewById(R.id.moreSelect).getVisibility());
        assertTrue(texts(stranger), texts(stranger).contains("添加好友"));

        // The block is written straight into the signed-in user's stored block list, so the next
        // profile must learn of it from the server reply. The wait covers that reply.
        server.store().userByPhone("13800000001").blacks.add(li.id);
        ProfileActivity blocked = profile(main, li);
        waitFor("blocked", () -> texts(blocked).contains("移除黑名单"));
        assertEquals(View.GONE, blocked.findViewById(R.id.settingLL).getVisibility());

        // An ID the store does not hold makes the server refuse. The screen shows the refusal
        // toast and keeps the friend settings hidden.
        ProfileActivity unknown = scan(main, new CreateQRImage().createQRImage(server.url() + "/card/u9999999999999999.html"));
        waitFor("refusal", () -> "用户不存在".equals(lastToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.settingLL).getVisibility());
    }
}
