/*
 * Activity with no members of its own; verifycode opens it.
 */
package com.telvatia.zara;

import android.app.Activity;

public class security_code_registration extends Activity {
}
