package com.brisatix.domain;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Choreographer;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;

import com.brisatix.domain.Dao.dataBase.DbOpenHelper;
import com.brisatix.domain.utils.Foreground;
import com.brisatix.domain.utils.PushUtil;

import com.tencent.imsdk.TIMManager;
import com.zalrifen.network.ActivityCollector;
import com.tencent.qcloud.presentation.event.MessageEvent;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the jobs' tests: the stub server runs in-process on a free port and the server setting
 * (system property baike.server) points the app at it; helpers drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // a new device for each test: the app's singletons start empty
        resetStatic(DbOpenHelper.class, "helper");
        resetStatic(EventBus.class, "defaultInstance");
        for (String store : new String[]{"store", "unread"}) {
            Field f = TIMManager.class.getDeclaredField(store);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(null)).clear();
        }
        PushUtil.resetPushNum();
        MessageEvent.getInstance().deleteObservers();
        // Foreground and PushUtil are made once per process: join them to this test's app again
        resetStatic(Foreground.class, "instance");
        Foreground.init(RuntimeEnvironment.getApplication());
        Constructor<PushUtil> push = PushUtil.class.getDeclaredConstructor();
        push.setAccessible(true);
        Field pushInstance = PushUtil.class.getDeclaredField("instance");
        pushInstance.setAccessible(true);
        pushInstance.set(null, push.newInstance());
        ActivityCollector.activities.clear();
        // FileProvider keeps the storage paths of the first test; butterknife a click lock a failed test left
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        server = StubServer.start(0);
        server.store().smsInterval = 0;
        System.setProperty("baike.server", server.url());
        // the user grants what the screens ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    @After
    public void stopServer() {
        // answers still in flight land in this test, not in the next one
        settle();
        // the screens left open leave their windows, so none of them is drawn in the next test
        for (Activity activity : ActivityCollector.activities) {
            View decor = activity.getWindow().getDecorView();
            if (decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        System.clearProperty("baike.server");
        server.stop();
        // frames this test's screens still wait for must not be drawn in the next test
        for (int type = 0; type <= 4; type++) {
            Choreographer.getInstance().removeCallbacks(type, null, null);
        }
    }

    protected static void resetStatic(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on worker threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending work (requests in flight, posted runnables) finish. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Signs the phone in through LoginActivity with an SMS code, as a user does; returns the screen it opens. */
    protected SplashActivity loginBySms(final String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.myPhone, phone);
        click(login, R.id.button_login_getyzm);
        waitFor("sms code", () -> server.store().smsCode(phone) != null);
        type(login, R.id.myPhoneCode, server.store().smsCode(phone));
        ((CheckBox) login.findViewById(R.id.myCheck)).setChecked(true);
        click(login, R.id.myLogin);
        return follow(login, SplashActivity.class);
    }

    /**
     * A user made through the app's SMS login, whose onboarding the server then has as done (a company user with
     * a card), started again from the launcher: returns the main screen.
     */
    protected MainActivity mainOf(String phone, String name) {
        loginBySms(phone);
        card(server.store().userByPhone(phone), name);
        return follow(launch(SplashActivity.class), MainActivity.class);
    }

    /** Onboarding done on the server: user is a company user with a card, 经理 of name's company. */
    protected static Store.User card(Store.User user, String name) {
        user.progress = 10;
        user.userType = 1;
        user.nickName = name;
        user.jobHome = name + "的公司";
        user.jobPosition = "经理";
        return user;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Waits for the activity to start the screen cls, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(final Activity from, final Class<T> cls) {
        final Intent[] started = new Intent[1];
        waitFor(cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                        || (from != null && (next = shadowOf(from).getNextStartedActivity()) != null)) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                        started[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return launch(cls, started[0]);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Every text shown in the view tree. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
