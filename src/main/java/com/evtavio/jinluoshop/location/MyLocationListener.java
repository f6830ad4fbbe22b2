/*
 * Takes each Baidu location result and stores it in the LocationManager singleton, then posts a
 * LocationUpdateEvent so that EventBus subscribers receive that same object.
 */
package com.evtavio.jinluoshop.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evtavio.jinluoshop.events.LocationUpdateEvent;

import de.greenrobot.event.EventBus;

/**
 * Default listener: keeps each fix in LocationManager and tells the app about it
 */
public class MyLocationListener implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LocationManager.getInstance().setBdLocation(bdLocation);
        EventBus.getDefault().post(new LocationUpdateEvent(bdLocation));
    }
}
