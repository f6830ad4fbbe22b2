/* Stand-in for the Baidu location SDK's fix: latitude, longitude and how it was found. */
package com.baidu.location;

public class BDLocation {
    /**
     * These codes differ from the Baidu SDK's (61, 161, 66), so compare locTypes by name only.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
