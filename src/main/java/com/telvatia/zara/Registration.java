/*
 * Activity with no members of its own; splash and resend open it.
 */
package com.telvatia.zara;

import android.app.Activity;

public class Registration extends Activity {
}
