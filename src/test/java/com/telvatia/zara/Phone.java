// The phone's part under Robolectric: starts the launcher activity, lets the splash pass and prints what it shows
// and what opens next. The README's start command runs it; its name keeps it out of the plain test run.
package com.telvatia.zara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    /**
     * Starts whichever activity the manifest marks as launcher, so tests follow a launcher change;
     * setup runs create through resume.
     */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /**
     * Each call consumes the recorded start, so a second call gives the following one or null.
     */
    static String next(Activity activity) {
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void start() throws Exception {
        Activity splash = launch().get();
        System.out.println(((TextView) splash.findViewById(R.id.txtVersion)).getText());
        // Five seconds of main-looper time let the splash's delayed start fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        System.out.println("Opened next: " + next(splash));
    }
}
