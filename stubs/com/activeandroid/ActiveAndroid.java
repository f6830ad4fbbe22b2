/*
 * Stand-in for the ActiveAndroid ORM (not served by any registry here): only the members this
 * app calls, over Android's own SQLite classes.
 */
package com.activeandroid;

import android.content.Context;

public final class ActiveAndroid {
    /**
     * A fixed name here; ActiveAndroid reads AA_DB_NAME from the manifest.
     */
    static final String DATABASE_NAME = "Application.db";

    private ActiveAndroid() {
    }

    /** Opens the app's database; each model's table is made from its annotations when first used. */
    public static void initialize(Context context) {
        Model.open(context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null));
    }
}
