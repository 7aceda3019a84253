// Stand-in of AMap's AMapNaviViewListener: the navigation view callbacks that the app's classes override (each a no-op unless overridden).
package com.amap.api.navi;

public interface AMapNaviViewListener {
    default void onNaviSetting() {
    }

    default void onNaviCancel() {
    }

    default boolean onNaviBackClick() {
        return false;
    }

    default void onNaviMapMode(int mode) {
    }

    default void onNaviTurnClick() {
    }

    default void onNextRoadClick() {
    }

    default void onScanViewButtonClick() {
    }

    default void onLockMap(boolean locked) {
    }

    default void onNaviViewLoaded() {
    }

    default void onMapTypeChanged(int type) {
    }

    default void onNaviViewShowMode(int mode) {
    }
}
