/*
 * Tests the remark screen opened from a friend's profile, where an alias is typed and groups are
 * picked from a row of labels. The label row starts with an add-group entry. Each existing group
 * follows as a label showing its member count after two spaces, and tapping a group label raises
 * that count to mark it as picked. Saving writes the alias and group membership to the stub server
 * and the local user table. The profile reopened afterwards shows the alias in place of the nick.
 */
package com.brisatix.domain.jobs;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.settingFriend.SettingNickActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J47RemarkAndGroupsTest extends ProfileSupport {

    @Test
    public void remarkAndGroupAreSavedAndShownOnTheProfile() throws Exception {
        Store.User li = other("13900000002", "李四");
        MainActivity main = mainWithFriend(li);
        Store.User me = server.store().userByPhone("13800000001");
        // The group is created before the screen opens, so the labels load with it and its count
        // starts at 0.
        Store.Group group = group(me, "老同学");

        ProfileActivity profile = profile(main, li);
        more(profile, R.id.settingRemark);
        SettingNickActivity nick = follow(profile, SettingNickActivity.class);
        ViewGroup labels = nick.findViewById(R.id.labels);
        // Labels arrive from the server. With one group, the row holds the add entry plus that
        // group, hence two children.
        waitFor("groups", () -> labels.getChildCount() == 2);
        assertEquals("添加分组 | 老同学  0 | ", texts(labels));
        type(nick, R.id.edRamek, "小李");
        // Tapping the group label marks it as picked, and the shown count rises from 0 to 1 before
        // anything is saved.
        labels.getChildAt(1).performClick();
        assertEquals("老同学  1", ((TextView) labels.getChildAt(1)).getText().toString());
        click(nick, R.id.onNext);
        waitFor("saved", () -> "更新成功".equals(lastToast()));

        assertEquals("小李", me.alias.get(li.id));
        assertTrue(group.members.contains(li.id));
        assertEquals("小李", new UserInfoDao(nick).query(li.id).getAlias());
        ProfileActivity back = follow(nick, ProfileActivity.class);
        waitFor("alias shown", () -> texts(back).contains("小李 | 李四的公司"));
    }

    @Test
    public void aGroupMadeHereIsOfferedAndAnEmptyNameIsRefused() throws Exception {
        Store.User li = other("13900000002", "李四");
        ProfileActivity profile = profile(mainWithFriend(li), li);
        more(profile, R.id.settingRemark);
        SettingNickActivity nick = follow(profile, SettingNickActivity.class);
        ViewGroup labels = nick.findViewById(R.id.labels);
        waitFor("groups", () -> labels.getChildCount() == 1);
        labels.getChildAt(0).performClick();
        // With no groups, only the add entry exists. Confirming its dialog with no name shows a
        // refusal toast, and answer() then supplies a name.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.myQuck).performClick();
        assertEquals("请输入分组名", lastToast());
        answer("客户");
        // The new group is created on the server and appended as a second label, which is then
        // picked before saving.
        waitFor("new group", () -> labels.getChildCount() == 2);
        assertEquals("客户", server.store().groups.get(0).name);
        labels.getChildAt(1).performClick();
        click(nick, R.id.onNext);
        waitFor("saved", () -> "更新成功".equals(lastToast()));
        assertTrue(server.store().groups.get(0).members.contains(li.id));
    }
}
