// Stand-in for Google Play services' app-indexing Action, which no registry here serves.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        // Ignores every argument; the real newAction builds an action from them.
        return new Action();
    }
}
