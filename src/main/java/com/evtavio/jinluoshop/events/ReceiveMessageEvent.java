package com.evtavio.jinluoshop.events;

/**
 * Push message events
 */
public class ReceiveMessageEvent {
}
