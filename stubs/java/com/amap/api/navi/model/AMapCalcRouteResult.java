// Stand-in of AMap's AMapCalcRouteResult: the outcome of a route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }
}
