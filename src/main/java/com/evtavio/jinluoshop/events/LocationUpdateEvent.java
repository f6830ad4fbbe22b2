/*
 * Carries one location fix to subscribers through its constructor and getter; nothing checks the
 * reference for null.
 */
package com.evtavio.jinluoshop.events;

import com.baidu.location.BDLocation;

/**
 * Location Update Event
 */
public class LocationUpdateEvent {

    private BDLocation location;

    public LocationUpdateEvent(BDLocation _location) {
        location = _location;
    }

    public BDLocation getLocation() {
        return location;
    }
}
