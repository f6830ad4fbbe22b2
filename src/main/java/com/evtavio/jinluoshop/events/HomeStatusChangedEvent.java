/*
 * Carries a home status to subscribers; the public field stays null until set.
 */
package com.evtavio.jinluoshop.events;

import com.evtavio.jinluoshop.entities.HomeStatusModel;

/**
 * Home-status change events
 */
public class HomeStatusChangedEvent {
    public HomeStatusModel status;
}
