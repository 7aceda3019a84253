// Stand-in of AMap's DrivePath: a planned drive, here the straight line between its ends.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final List<DriveStep> steps;

    DrivePath(float distance, List<DriveStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }
}
