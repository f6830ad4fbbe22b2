/*
 * Listens for a broadcast and, at most once per broadcast, asks LocationManager for a fresh fix,
 * but only when the home status is not platform and no latitude is stored in Preferences. The
 * previous fix is read from the manager before the request starts. The listener then stores the
 * new fix back in the manager, and if the new fix is at least standardDistance from the previous
 * one, it posts a LocationUpdateAlertEvent on the default EventBus for subscribers elsewhere.
 */
package com.evtavio.jinluoshop.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evtavio.jinluoshop.app.Preferences;
import com.evtavio.jinluoshop.entities.HomeStatusModel;
import com.evtavio.jinluoshop.events.LocationUpdateAlertEvent;
import com.evtavio.jinluoshop.location.LocationManager;
import com.evtavio.jinluoshop.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class LocationUpdateBroadcastReceiver extends BroadcastReceiver {
    /**
     * Threshold compared with the DistanceUtil result: 499.9 posts nothing, while 500 or more
     * posts the event.
     */
    private static final double standardDistance = 500;
    /**
     * Holds the fix the manager had before this request, so the listener compares against it
     * rather than against the fix it is about to store.
     */
    private BDLocation lastLocation;
    @Override
    public void onReceive(Context context, Intent intent) {
        updateLocation();
    }

    private void updateLocation() {
        String homeStatus = Preferences.getHomeStatus();
        String lat = Preferences.getLocationLat();
        // Only relocate when not in platform mode and no stored latitude exists
        if (homeStatus.equals(HomeStatusModel.STATUS_PLATFORM)) return;
        if (!StringUtil.isEmpty(lat)) return;
        final LocationManager locationManager = LocationManager.getInstance();
        // Must be read before startLocation, because the listener overwrites the manager's stored
        // fix with setBdLocation.
        lastLocation = locationManager.getBdLocation();
        BDLocationListener locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first callback makes each broadcast a single-shot location
                // request.
                locationManager.stopLocation();
                locationManager.setBdLocation(bdLocation);
                // Only GPS, network and offline results count as real fixes; any other location
                // type is stored but never compared or announced.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    // Any exception while building the points or measuring is printed and
                    // swallowed, so no event is posted for that fix.
                    try {
                        LatLng myLocationLatLng = new LatLng(bdLocation.getLatitude(),
                                bdLocation.getLongitude());
                        LatLng lastLocationLatLng = new LatLng(lastLocation.getLatitude(),
                                lastLocation.getLongitude());
                        double distance = DistanceUtil.getDistance(lastLocationLatLng, myLocationLatLng);
                        Log.i("distance", "distance: " + distance);
                        if (distance >= standardDistance){
                            EventBus.getDefault().post(new LocationUpdateAlertEvent(bdLocation));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        // Starting the request is the last step, so the listener and lastLocation are ready before
        // any callback can arrive.
        locationManager.startLocation(locationListener);
    }
}
