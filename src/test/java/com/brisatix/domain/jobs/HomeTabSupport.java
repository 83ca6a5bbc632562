package com.brisatix.domain.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home-tab (首页) jobs J12-J23. */
abstract class HomeTabSupport extends AppTestSupport {

    /** A user made by the app's SMS login, with a finished card in Suzhou, industry 1 (新能源); returns the home tab. */
    protected MainActivity home(String phone, String name) {
        loginBySms(phone);
        Store.User me = server.store().userByPhone(phone);
        fill(me, name, "320500", "1", 1);
        final MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        waitFor("home page", () -> texts(main).contains("换一换") && ((AdapterView<?>) main.findViewById(R.id.myGridView)).getCount() > 0);
        return main;
    }

    /** Another user whose card is done (userType 1 company, 2 government). */
    protected Store.User person(String phone, String name, String city, String industry, int userType) {
        Store.User u = server.store().createUser(phone);
        fill(u, name, city, industry, userType);
        return u;
    }

    private static void fill(Store.User u, String name, String city, String industry, int userType) {
        card(u, name);
        u.userType = userType;
        u.cityId = city;
        u.industryId = industry;
    }

    /** A published (approved) project of owner in the given industry. */
    protected Store.Demand project(Store.User owner, String name, String industry) {
        Store.Demand d = new Store.Demand();
        d.id = server.store().nextId();
        d.owner = owner.id;
        d.mode = "1";
        d.type = "1";
        d.name = name;
        Map<String, String> ind = new HashMap<>();
        ind.put("id", industry);
        ind.put("name", server.store().industryName(industry));
        d.industries.add(ind);
        d.provinceId = "320000";
        d.cityId = "320500";
        d.areaId = "320571";
        d.note = name + "的说明";
        d.state = 1;
        d.publishTime = "2019-03-25";
        server.store().demands.add(d);
        return d;
    }

    /** Types into the home search box and presses the keyboard's search key. */
    protected static void search(Activity main, String word) {
        EditText box = main.findViewById(R.id.qyNameOrProName);
        // a tap gives the box the focus (Robolectric's activity keeps its own record of it)
        box.requestFocus();
        shadowOf(main).setCurrentFocus(box);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** The view with this id in root whose texts contain text (a list row), or null. */
    protected static View row(View root, int id, String text) {
        if (root.getId() == id && texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the row, then taps it as a user does. */
    protected static void tapRow(final Activity activity, final int id, final String text) {
        View root = activity.getWindow().getDecorView();
        waitFor("row " + text, () -> row(root, id, text) != null);
        row(root, id, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the item of an AdapterView (ListView, GridView) whose texts contain text. */
    protected static void tapItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                int pos = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + texts(list));
    }

    /** The next screen the activity asked the system for (any kind of intent). */
    protected static Intent nextIntent(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        return next;
    }

    /** GET of a page the server serves (H5 pages). */
    protected static String fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
