/*
 * Checks under Robolectric how the app's LocationManager handles device positions: a
 * broadcast-triggered update that raises an alert after a move of 500 m or more, the settings that
 * stop locating, and the default listener path that keeps a result and posts it on EventBus. The
 * test object subscribes to EventBus itself and collects the events in two lists. Before each test
 * the singleton is cleared and the application started again with location permissions granted, so
 * no location or client state carries over.
 */
package com.evtavio.jinluoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.evtavio.jinluoshop.app.Preferences;
import com.evtavio.jinluoshop.broadcasts.LocationUpdateBroadcastReceiver;
import com.evtavio.jinluoshop.events.LocationUpdateAlertEvent;
import com.evtavio.jinluoshop.events.LocationUpdateEvent;
import com.evtavio.jinluoshop.location.LocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<LocationUpdateAlertEvent> alerts = new ArrayList<LocationUpdateAlertEvent>();
    private final List<LocationUpdateEvent> updates = new ArrayList<LocationUpdateEvent>();

    /**
     * EventBus in the de.greenrobot package finds subscriber methods named onEvent, and the
     * parameter type decides which list is filled.
     */
    public void onEvent(LocationUpdateAlertEvent event) {
        alerts.add(event);
    }

    public void onEvent(LocationUpdateEvent event) {
        updates.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The singleton outlives each test's application: the app starts afresh, as a new process would.
        Field singleton = LocationManager.class.getDeclaredField("locationManager");
        singleton.setAccessible(true);
        // A null target sets a static field; if the private field is not named locationManager,
        // getDeclaredField throws before any test runs.
        singleton.set(null, null);
        // Runs the application's start-up again, so a new LocationManager is created in place of
        // the cleared one.
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Registered after onCreate, so events posted during start-up are not collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by all tests, so a subscriber left registered would keep
        // filling an old test's lists.
        EventBus.getDefault().unregister(this);
    }

    /** The device's location, as a phone's GPS or network provider reports it. */
    private void deviceAt(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The Robolectric shadow records this as the provider's last known location and passes it
        // to the registered listeners.
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private void broadcastLocationUpdate() {
        // An explicit intent naming the receiver class is delivered without an action filter;
        // idling then lets the receiver run.
        app.sendBroadcast(new Intent(app, LocationUpdateBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMoveOf500MetresOrMoreRaisesAnAlert() {
        deviceAt(android.location.LocationManager.GPS_PROVIDER, 31.2300, 121.4700);
        broadcastLocationUpdate();
        LocationManager locationManager = LocationManager.getInstance();
        assertEquals(31.2300, locationManager.getBdLocation().getLatitude(), 1e-9);
        // After one broadcast, the position is kept and the client is stopped again, so each
        // broadcast gives a single update.
        assertFalse(locationManager.mLocationClient.isStarted());
        // The first position has nothing earlier to compare with, so it raises no alert.
        assertEquals("nothing kept before", 0, alerts.size());

        deviceAt(android.location.LocationManager.GPS_PROVIDER, 31.2346, 121.4700); // about 511 m north
        broadcastLocationUpdate();
        // Over the 500 m threshold, so exactly one alert, carrying the same object the manager now
        // keeps.
        assertEquals(1, alerts.size());
        assertSame(locationManager.getBdLocation(), alerts.get(0).getLocation());
        assertEquals(31.2346, alerts.get(0).getLocation().getLatitude(), 1e-9);

        deviceAt(android.location.LocationManager.GPS_PROVIDER, 31.2390, 121.4700); // about 489 m on
        broadcastLocationUpdate();
        // Distance is measured from the last kept position, 31.2346, not the first: about 489 m,
        // under 500 m, so the position updates with no alert; measured from the first, it would be
        // about 1000 m.
        assertEquals(31.2390, locationManager.getBdLocation().getLatitude(), 1e-9);
        assertEquals(1, alerts.size());
    }

    @Test
    public void noLocationInPlatformModeOrWithAStoredLatitude() {
        deviceAt(android.location.LocationManager.NETWORK_PROVIDER, 31.2300, 121.4700);
        // In platform mode the broadcast must not locate at all, so nothing is kept even though
        // the device reports a position.
        Host.writePreference(Preferences.KEY_HOME_STATUS, "platform");
        broadcastLocationUpdate();
        assertNull(LocationManager.getInstance().getBdLocation());

        Host.writePreference(Preferences.KEY_HOME_STATUS, "goToStore");
        // Back in store mode, an already stored latitude also stops the broadcast from locating.
        Host.writePreference(Preferences.KEY_LOCATION_LAT, "31.2300");
        broadcastLocationUpdate();
        assertNull(LocationManager.getInstance().getBdLocation());
    }

    @Test
    public void defaultListenerKeepsAndPostsTheFix() {
        deviceAt(android.location.LocationManager.NETWORK_PROVIDER, 39.9042, 116.4074);
        LocationManager locationManager = LocationManager.getInstance();
        // Registers, then starts; the result arrives through the main looper, so the idle below
        // delivers it to the listener.
        locationManager.registerLocation();
        locationManager.startLocation();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(39.9042, locationManager.getBdLocation().getLatitude(), 1e-9);
        assertEquals(1, updates.size());
        // The event carries the same instance the manager keeps, because MyLocationListener passes
        // one object to both.
        assertSame(locationManager.getBdLocation(), updates.get(0).getLocation());
        locationManager.stopLocation();
        // Checked through the public mLocationClient field: after stopLocation the client is no
        // longer started.
        assertFalse(locationManager.mLocationClient.isStarted());
    }
}
