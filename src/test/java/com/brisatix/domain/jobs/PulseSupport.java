package com.brisatix.domain.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.PulseFragment;

import stubserver.Store;

/** 商脉 tab (J35-J42): other users made on the server, and the tab opened on the main screen. */
abstract class PulseSupport extends AppTestSupport {

    /** A user who finished onboarding elsewhere (company user with a card). */
    protected Store.User other(String phone, String name) {
        Store.User u = server.store().createUser(phone);
        u.progress = 10;
        u.userType = 1;
        u.nickName = name;
        u.jobHome = name + "的公司";
        u.jobPosition = "总监";
        return u;
    }

    protected Store.User me(String phone) {
        return server.store().userByPhone(phone);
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
