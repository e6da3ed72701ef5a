/*
 * Activity with no members of its own; the splash opens it.
 */
package com.telvatia.zara;

import android.app.Activity;

public class login extends Activity {
}
