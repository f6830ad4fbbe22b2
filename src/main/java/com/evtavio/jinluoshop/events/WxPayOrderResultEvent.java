/*
 * Carries a WeChat payment outcome, a return code and a message, to subscribers; both are fixed at
 * construction.
 */
package com.evtavio.jinluoshop.events;

/**
 * WeChat payment results Events
 */
public class WxPayOrderResultEvent {

    private int iRet;

    private String message;

    public WxPayOrderResultEvent(int _iret, String _message) {
        iRet = _iret;
        message = _message;
    }

    public int GetRetCode() {
        return iRet;
    }

    public String GetMessage() {
        return message;
    }

}
