// Stands in for the Baidu location SDK's LocationClientOption (7.x-era API): what a LocationClient reports.
// The stand-in client honours the scan span and whether the address is wanted; the other options only
// matter to the real positioning.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String       coorType = "gcj02";
    int          scanSpan;
    boolean      needAddress;
    boolean      needLocationDescribe;
    boolean      needPoiList;
    boolean      needAltitude;
    boolean      openGps;
    boolean      autoNotify;
    boolean      locationNotify;
    boolean      ignoreKillProcess = true;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** ms between fixes; below 1000 a single fix per start/request */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        this.needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        this.needLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.needPoiList = need;
    }

    public void setIsNeedAltitude(boolean need) {
        this.needAltitude = need;
    }

    public void setOpenGps(boolean open) {
        this.openGps = open;
    }

    public void setOpenAutoNotifyMode() {
        this.autoNotify = true;
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
        this.autoNotify = true;
        this.scanSpan = minTimeInterval;
    }

    public void setLocationNotify(boolean notify) {
        this.locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        this.ignoreKillProcess = ignore;
    }
}
