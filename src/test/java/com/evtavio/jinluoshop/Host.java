/*
 * Test helpers that act outside the tested code. One writes a setting into the same
 * SharedPreferences file that Preferences reads; the other pumps Robolectric's main looper until a
 * condition holds. Both need a running Robolectric test for its application and main looper.
 */
package com.evtavio.jinluoshop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evtavio.jinluoshop.app.Preferences;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the rest of the app and Android do around the tested code: stored settings and the main thread. */
public final class Host {
    private Host() {
    }

    /** Writes a setting as the app's login, home and location screens do. */
    public static void writePreference(String key, String value) {
        // commit() writes synchronously, so a getter called right after sees the value; a null
        // value removes the key.
        RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    public static boolean runMainThreadUntil(BooleanSupplier condition) throws InterruptedException {
        // Returns the condition's final value instead of throwing on timeout, so callers assert on
        // the result; the 10 ms sleeps give background threads time to post to the main looper
        // between idles.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
            Thread.sleep(10);
        }
    }
}
