/*
 * Stand-in for the Baidu location SDK's client: the fix is the device's last known location from
 * Android's location service (GPS first when the options open it, then the network), handed to
 * the listeners registered at that moment, on the main thread, once after each start().
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation fix = started ? lastKnownFix() : null;
                // With no last known location, no listener is called; Baidu's client instead
                // reports a location whose type marks the failure.
                if (fix == null) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation lastKnownFix() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = option.openGps ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (location != null) {
            // Coordinates pass through as Android gives them, in WGS84, not converted to the gcj02
            // or bd09ll systems that Baidu's client returns.
            return new BDLocation(BDLocation.TypeGpsLocation, location.getLatitude(), location.getLongitude());
        }
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            return new BDLocation(BDLocation.TypeNetWorkLocation, location.getLatitude(), location.getLongitude());
        }
        return null;
    }
}
