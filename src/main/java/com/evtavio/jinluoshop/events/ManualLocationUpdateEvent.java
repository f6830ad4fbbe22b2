/*
 * Carries a manually chosen location; notRefreshHomePage stays false unless the sender sets it
 * after construction.
 */
package com.evtavio.jinluoshop.events;

import com.baidu.location.BDLocation;

/**
 * Manual mode events
 */
public class ManualLocationUpdateEvent {

    public boolean notRefreshHomePage;

    private BDLocation location;

    public ManualLocationUpdateEvent(BDLocation _location) {
        location = _location;
    }

    public BDLocation getLocation() {
        return location;
    }
}
