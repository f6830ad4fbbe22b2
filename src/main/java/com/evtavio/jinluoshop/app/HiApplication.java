/*
 * Starts process-wide services once Android creates the application, in an order that matters: the
 * message database, then the settings reader, then the location singleton.
 */
package com.evtavio.jinluoshop.app;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.evtavio.jinluoshop.location.LocationManager;

public class HiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Message database
        ActiveAndroid.initialize(this);
        // Must run before any Preferences getter, which throws a NullPointerException while its
        // context is still null.
        Preferences.init(this);
        // Creates the location singleton; LocationManager.getInstance() returns null until then.
        LocationManager.getInstance(this);
    }
}
