package com.brisatix.domain.jobs;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.PulseFragment;

import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** 商脉 tab (J35-J50): other users made on the server, and the tab opened on the main screen. */
abstract class PulseSupport extends AppTestSupport {

    /** A user who finished onboarding elsewhere (company user with a card). */
    protected Store.User other(String phone, String name) {
        Store.User u = card(server.store().createUser(phone), name);
        u.jobPosition = "总监";
        return u;
    }

    protected Store.User me(String phone) {
        return server.store().userByPhone(phone);
    }

    /** Two friends of me in 苏州: 李局 of the 招商局 (government) and 王总, a company in 新能源; returns 王总. */
    protected Store.User suzhouFriends(Store.User me) {
        Store.User gov = other("13900000002", "李局");
        gov.userType = 2;
        gov.identityType = "21";
        gov.cityId = "320500";
        Store.User boss = other("13900000003", "王总");
        boss.cityId = "320500";
        boss.industryId = "1";
        server.store().befriend(me, gov);
        server.store().befriend(me, boss);
        return boss;
    }

    /** A friend group of owner's with these members, as the server keeps it. */
    protected Store.Group group(Store.User owner, String name, Store.User... members) {
        Store.Group group = new Store.Group();
        group.id = server.store().nextId();
        group.owner = owner.id;
        group.name = name;
        for (Store.User member : members) {
            group.members.add(member.id);
        }
        server.store().groups.add(group);
        return group;
    }

    /** Types text into the open input dialog (申请理由, 分组名) and confirms it. */
    protected static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.messageFriend)).setText(text);
        dialog.findViewById(R.id.myQuck).performClick();
    }

    /** Switches to the 商脉 tab and waits for the group list; returns the tab's view. */
    protected static View pulse(final MainActivity main) {
        click(main, R.id.rb_sm);
        View root = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            root = f instanceof PulseFragment ? f.getView() : root;
        }
        final ListView groups = root.findViewById(R.id.myList);
        waitFor("groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        return root;
    }

    protected static void tap(View root, int id) {
        idle();
        root.findViewById(id).performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The row of the list that shows text (the list is laid out first), or null. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
