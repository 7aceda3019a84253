// Stand-in of AMap's AMapLocationClientOption: which Android providers a client listens to.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public void setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
    }

    /** Fixes come as often as the device gives them; the wanted interval is not enforced. */
    public void setInterval(long intervalMs) {
    }

    /** Direction comes with the fix itself. */
    public void setSensorEnable(boolean enable) {
    }

    public enum AMapLocationMode {
        /** GPS and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }
}
