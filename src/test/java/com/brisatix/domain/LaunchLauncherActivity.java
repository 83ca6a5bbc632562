package com.brisatix.domain;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity with the stub server up, follows the
 * screens it opens, and prints the texts each shows. Not one of the tests (its name matches no surefire pattern).
 */
public class LaunchLauncherActivity extends AppTestSupport {

    @Test
    public void launch() throws Exception {
        System.out.println("== stub server at " + server.url());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (int i = 0; activity != null && i < 4; i++) {
            settle();
            System.out.println("== launched " + activity.getClass().getName() + " in "
                    + activity.getApplication().getClass().getName());
            System.out.println("==   " + texts(activity));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Activity.class.getClassLoader().loadClass(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
        }
    }
}
