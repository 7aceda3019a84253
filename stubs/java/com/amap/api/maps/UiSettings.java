// Stand-in of AMap's UiSettings: the map's control and gesture switches.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean compass;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
