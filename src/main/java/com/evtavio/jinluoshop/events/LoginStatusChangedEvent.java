/*
 * Carries login state, and optionally registration state, to subscribers.
 */
package com.evtavio.jinluoshop.events;

/**
 * Login status change events
 */
public class LoginStatusChangedEvent {

    private Boolean isLogined;

    private Boolean isRegister;

    /**
     * With this constructor the registration flag stays null, so callers unboxing IsRegister()
     * must check it first.
     */
    public LoginStatusChangedEvent(Boolean _isLogined) {
        isLogined = _isLogined;
    }

    public LoginStatusChangedEvent(Boolean _isLogined, Boolean _isRegister) {
        isLogined = _isLogined;
        isRegister = _isRegister;
    }

    public Boolean IsLogined() {
        return isLogined;
    }

    public Boolean IsRegister() {return isRegister;}
}
