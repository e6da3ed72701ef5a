/*
 * Robolectric tests for the launcher splash. They check the version text it shows, the settings it
 * writes, the database it opens and where it routes after its delay. Each test first writes the
 * "Reg_Info" values it relies on, then starts the app through Phone.launch. Routing depends on the
 * stored Reg_Code, Ver_Code and Security.
 */
package com.telvatia.zara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * This is the same preferences file the app reads, so values written here steer the splash.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("Reg_Info", Context.MODE_PRIVATE);

    @Test
    public void startShowsVersionStoresSettingsOpensDatabaseAndStops() throws Exception {
        // Cleared first, so the later assertion can only pass if the splash copies the stored true
        // into this flag.
        MySystem.EnableMyanmar = false;
        // commit() writes synchronously, so the value is in place before the launch reads it.
        settings.edit().putBoolean("EnableMyanmar", true).commit();
        ActivityController<? extends Activity> splash = Phone.launch();
        assertEquals("Version 1.0.1", ((TextView) splash.get().findViewById(R.id.txtVersion)).getText().toString());
        assertEquals("1.0", settings.getString("DataVer", null));
        assertTrue(MySystem.EnableMyanmar);
        assertTrue(splash.get().getDatabasePath(CentraDataBaseAdapter.DATABASE_NAME).exists());
        // Drives the splash through pause and stop, so those callbacks must run without throwing.
        splash.pause().stop();
    }

    @Test
    public void routesAfterFiveSecondsByStoredCodes() throws Exception {
        // A five-digit Reg_Code with blank codes goes to Registration.
        assertEquals(Registration.class.getName(), route("12345", "", ""));
        // 999934 ends in 34, not Reg_Code's leading 12, so the user is still sent to verifycode.
        assertEquals(verifycode.class.getName(), route("123456", "999934", "0000"));
        // With a matching Ver_Code, Security 0000 (what verifycode stores) leads to security-code
        // setup, and any other value leads to login.
        assertEquals(security_code_registration.class.getName(), route("123456", "999912", "0000"));
        assertEquals(login.class.getName(), route("123456", "999912", "1234"));
    }

    /**
     * Stores the three codes and launches. It checks that nothing opens before 5 s, then returns
     * the class name of what opened, or null.
     */
    private String route(String regCode, String verCode, String security) throws Exception {
        settings.edit().putString("Reg_Code", regCode).putString("Ver_Code", verCode).putString("Security", security).commit();
        // Taken before launch, so the idle below ends 4999 ms after this point even if setup moves
        // the clock.
        long start = SystemClock.uptimeMillis();
        Activity splash = Phone.launch().get();
        ShadowLooper.idleMainLooper(start + 4999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(Phone.next(splash));
        // One more second crosses the 5 s mark, so the delayed route runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Phone.next(splash);
    }
}
