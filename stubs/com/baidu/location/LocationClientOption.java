/*
 * Stand-in for the Baidu location SDK's options. LocationClient here only reads openGps; the
 * other options ask for Baidu's own services (addresses, places, its remote process) and are
 * accepted and not used.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;

    /**
     * Baidu's enum also has Battery_Saving and Device_Sensors; only Hight_Accuracy exists here.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
