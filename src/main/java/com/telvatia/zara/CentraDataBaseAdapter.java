/*
 * Opens or creates the app-private Zara.db database on init and keeps its handle in one static
 * field.
 */
package com.telvatia.zara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class CentraDataBaseAdapter {
    public static final String DATABASE_NAME = "Zara.db";
    static SQLiteDatabase db;

    public static void init(Context context) {
        db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }
}
