/*
 * Holds the server's home-status reply and the values Status is compared against.
 */
package com.evtavio.jinluoshop.entities;

public class HomeStatusModel {
    public String Status;
    public String StoreId;
    public String Message;

    /**
     * Status is compared by equals against these strings; LocationUpdateBroadcastReceiver skips
     * relocating when the stored status is STATUS_PLATFORM.
     */
    public static final String STATUS_NOTHING = "nothing";
    public static final String STATUS_PLATFORM = "platform";
    public static final String STATUS_NOSTORETOPLATFORM = "noStoreToPlatform";
    public static final String STATUS_GOTOSTORE = "goToStore";
    public static final String STATUS_STORELIST = "storeList";
    public static final String STATUS_ERROR = "error";
    public static final String STATUS_NOLATLNG = "noLatLng";
}
