/*
 * Wraps one location fix for subscribers; the constructor stores the reference and the getter
 * returns it unchanged.
 */
package com.evtavio.jinluoshop.events;

import com.baidu.location.BDLocation;

/**
 * Location Update Event
 */
public class LocationUpdateAlertEvent {

    private BDLocation location;

    public LocationUpdateAlertEvent(BDLocation _location) {
        location = _location;
    }

    public BDLocation getLocation() {
        return location;
    }
}
