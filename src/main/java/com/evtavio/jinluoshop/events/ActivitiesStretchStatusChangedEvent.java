/*
 * Carries a stretch flag and an index to subscribers; both fields are public and writable.
 */
package com.evtavio.jinluoshop.events;

/**
 * Stretch status change event
 */
public class ActivitiesStretchStatusChangedEvent {

    public boolean isStretch;

    public int index;

    public ActivitiesStretchStatusChangedEvent(boolean _isStretch, int _index) {
        isStretch = _isStretch;

        index = _index;
    }
}
