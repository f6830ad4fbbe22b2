/*
 * Holds a member's UID, the only field that Preferences.getMemberinfo fills from stored JSON.
 */
package com.evtavio.jinluoshop.entities;

public class UserInfoVo {
    public String UID;
}
