/*
 * Robolectric tests for the verifycode screen. They cover typing a confirm code and pressing OK,
 * which rejects a wrong code and stores a right one. They also cover a code passed in the
 * "Message" extra filling the field and vibrating, and Resend returning to Registration.
 */
package com.telvatia.zara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifycodeTest {
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("Reg_Info", Context.MODE_PRIVATE);

    /**
     * A null intent is a plain open, while an intent carrying "Message" stands for a code taken
     * from a message.
     */
    private verifycode open(Intent intent) {
        return Robolectric.buildActivity(verifycode.class, intent).setup().get();
    }

    /**
     * Acts as a user would by typing into the field, then clicking OK.
     */
    private void confirm(verifycode screen, String code) {
        ((EditText) screen.findViewById(R.id.edConfirmCode)).setText(code);
        screen.findViewById(R.id.butOK).performClick();
    }

    @Test
    public void confirmCodeStoresARightCodeAndRejectsOthers() {
        // Sets the Reg_Code that each typed code is checked against.
        settings.edit().putString("Reg_Code", "123456").commit();
        verifycode screen = open(null);
        // Empty input is ignored, with no toast, nothing stored and nothing opened.
        confirm(screen, "");
        assertNull(ShadowToast.getLatestToast());
        // Ends in 34 rather than Reg_Code's first two digits 12, so it is rejected.
        confirm(screen, "987634");
        assertEquals("You are Confirm Code is Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(Phone.next(screen));
        assertNull(settings.getString("Ver_Code", null));
        // Ends in 12, matching Reg_Code's start, so it is accepted.
        confirm(screen, "987612");
        assertEquals(security_code_registration.class.getName(), Phone.next(screen));
        assertEquals("987612", settings.getString("Ver_Code", null));
        assertEquals("9", settings.getString("Reg_Phone", null));
        assertEquals("0000", settings.getString("Security", null));
    }

    @Test
    public void codeFromAMessageFillsTheFieldAndVibrates() {
        verifycode screen = open(new Intent().putExtra("Message", "987612"));
        assertEquals("987612", ((EditText) screen.findViewById(R.id.edConfirmCode)).getText().toString());
        // Compares the screen's own pattern field with the pattern the vibrator last received.
        assertArrayEquals(screen.pattern, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void resendBringsRegistrationToTheFront() {
        verifycode screen = open(null);
        screen.findViewById(R.id.butResend).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Registration.class.getName(), next.getComponent().getClassName());
        // The test uses exact equality, so the intent must carry no flag besides the one that
        // reorders an existing Registration to the front.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags());
    }
}
