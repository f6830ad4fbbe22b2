package com.evtavio.jinluoshop.events;

/**
 * Order review success event
 */
public class ReviewOrderSuccessEvent {
    /**
     * Carries no data, so receiving the event is the whole signal.
     */
    public ReviewOrderSuccessEvent() {
    }
}
