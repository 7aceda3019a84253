/*
 * Keeps moving car markers on an AMap map, one per car id, and animates each position update as a
 * short straight-line slide. It also offers static helpers for navigation view setup, origin, end
 * and location markers, camera fitting, a spinning view animation, and conversions between the
 * map, search and navigation coordinate types. Each instance holds two maps keyed by car id: the
 * marker drawn on the map, and the last position it was drawn at. moveCar is the entry point and
 * creates a marker through addCar the first time it sees an id; removeCar and removeCars clear
 * both maps together so they stay in step.
 */
package com.solvoza.driver.module.amap.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.data.entity.Car;
import com.solvoza.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapUtils {

    /**
     * Number of equal steps each move is split into: moveCar builds this many plus one points, and
     * passes the same value to setTotalDuration.
     */
    public static final int DEF_CAR_ANIMATION_FRAME_COUNT = 4;

    /**
     * Keyed by car id and always filled and emptied together with mObjLastLatlngMap, because
     * moveCar reads the last node as soon as a marker exists for an id.
     */
    private Map<String, SmoothMoveMarker> mObjMarkerMap = new HashMap<>();
    private Map<String, Node> mObjLastLatlngMap = new HashMap<>();

    /**
     * Static, so it is shared by all instances; each setMyLocationMarker call overwrites it
     * without removing the earlier marker from the map.
     */
    private static Marker myLocationMarker;

    private static final Random sRandom = new Random();

    /**
     * Returns a uniform float in [min, max); when min >= max it returns min, so random(5, 2) gives
     * 5.
     */
    private static float random(float min, float max) {

        if (min >= max) {
            return min;
        }

        return (sRandom.nextFloat() * (max - min)) + min;
    }


    /**
     * Any marker already held for this id is destroyed, and both map entries are dropped through
     * removeCar, before a fresh marker is built. A car with resId 0 falls back to the default car
     * icon.
     */
    private void addCar(Car car, AMap aMap) {

        if (car == null) {
            return;
        }

        if (mObjMarkerMap.containsKey(car.getId())) {
            SmoothMoveMarker marker = mObjMarkerMap.get(car.getId());
            marker.destroy();

            removeCar(car.getId());
        }

        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(car.getResId() == 0 ? R.drawable.map_icon_car : car.getResId()));

        List<LatLng> points = new ArrayList<>();
        // A one-point path, so the smooth move only places the marker and does not travel.
        points.add(new LatLng(car.getLat(), car.getLng()));

        // 设置滑动的轨迹坐标点
        smoothMoveMarker.setPoints(points);
        // 设置车的角度
        smoothMoveMarker.getMarker().setRotateAngle(car.getAngle());
        smoothMoveMarker.startSmoothMove();

        // Storing the car on the marker lets code that receives the marker read the car data back.
        smoothMoveMarker.getMarker().setObject(car);

        if (car.isShowInfoWindow()) {
            smoothMoveMarker.getMarker().showInfoWindow();
        } else {
            smoothMoveMarker.getMarker().hideInfoWindow();
        }

        mObjMarkerMap.put(car.getId(), smoothMoveMarker);

        // Records the starting position that the next moveCar call interpolates from.
        mObjLastLatlngMap.put(car.getId(), new Node(new LatLng(car.getLat(), car.getLng())));
    }

    /**
     * Null cars are ignored. An id seen for the first time is only added, with no animation.
     * Otherwise the marker slides from the recorded position to the car's new one.
     */
    public void moveCar(Car car, AMap aMap) {

        if (car == null) {
            return;
        }


        if (!mObjMarkerMap.containsKey(car.getId())) {
            addCar(car, aMap);
            return;
        }

        if (mObjMarkerMap.containsKey(car.getId())) {
            SmoothMoveMarker smoothMoveMarker = mObjMarkerMap.get(car.getId());

            List<LatLng> points = new ArrayList<>();

            Node lastNode = mObjLastLatlngMap.get(car.getId());
            LatLng last = lastNode.latLng;
            LatLng next = new LatLng(car.getLat(), car.getLng());

            // Straight-line distance in meters between the last drawn position and the new one.
            float distance = AMapUtils.calculateLineDistance(last, next);

            // Movements shorter than one meter only refresh the marker data
            if (distance < 1.0f) {
                if (car.isShowInfoWindow()) {
                    smoothMoveMarker.getMarker().showInfoWindow();
                }
                smoothMoveMarker.getMarker().setObject(car);
                return;
            }

            // Builds FRAME_COUNT + 1 evenly spaced points including both ends. For example,
            // latitudes 30.0000 to 30.0004 with a count of 4 give 30.0000, 30.0001, 30.0002,
            // 30.0003 and 30.0004.
            for (int i = 0; i <= DEF_CAR_ANIMATION_FRAME_COUNT; i++) {

                double interpolationLat = last.latitude + (double) i * (next.latitude - last.latitude) / (double) DEF_CAR_ANIMATION_FRAME_COUNT;
                double interpolationLng = last.longitude + (double) i * (next.longitude - last.longitude) / (double) DEF_CAR_ANIMATION_FRAME_COUNT;

                points.add(new LatLng(interpolationLat, interpolationLng));
            }

            smoothMoveMarker.setPoints(points);
            smoothMoveMarker.setTotalDuration(DEF_CAR_ANIMATION_FRAME_COUNT);
            smoothMoveMarker.startSmoothMove();
            smoothMoveMarker.getMarker().setObject(car);

            // Updates the stored node in place; the put stores the same object again.
            Node node = mObjLastLatlngMap.get(car.getId());
            node.latLng = new LatLng(car.getLat(), car.getLng());

            mObjLastLatlngMap.put(car.getId(), node);
        }
    }

    /**
     * Unknown ids do nothing. Both maps are cleared before the marker is removed from the map.
     */
    public void removeCar(String carId) {
        if (mObjMarkerMap.containsKey(carId)) {
            SmoothMoveMarker smoothMoveMarker = mObjMarkerMap.get(carId);
            mObjMarkerMap.remove(carId);
            mObjLastLatlngMap.remove(carId);

            if (smoothMoveMarker != null) {
                smoothMoveMarker.getMarker().remove();
            }
        }
    }

    /**
     * Removes every tracked marker from the map, then empties both maps, so later moveCar calls
     * start over with addCar.
     */
    public void removeCars() {
        for (Map.Entry<String, SmoothMoveMarker> entry : mObjMarkerMap.entrySet()) {
            SmoothMoveMarker smoothMoveMarker = entry.getValue();
            smoothMoveMarker.getMarker().remove();
        }

        mObjMarkerMap.clear();
        mObjLastLatlngMap.clear();
    }

    /**
     * Fits both points on screen inside the given pixel padding, and animates the camera there
     * over 500 ms.
     */
    public static void moveTovisibleArea(AMap mAMap, LatLng start, LatLng end, int left, int top, int right, int bottom) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(start);
        builder.include(end);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), left, top, right, bottom);
        mAMap.animateCamera(cameraUpdate, 500, null);
    }

    /**
     * Turns off rotate and tilt gestures and the compass. The car icon is picked by app mode: the
     * taxi icon, or the default car icon for special mode with driver type 2. The opaque bitmap
     * goes to the navigation car, then the variable is replaced by the result of
     * ImageUtil.getTransparentBitmap with 0. That result is what the corner, start and end bitmaps
     * receive. In any other mode the variable stays null, and those three setters are passed null.
     */
    public static void setNaviOptions(Context context, AMap mAMap, AMapNaviView mAMapNaviView, UserRepository repository) {

        Bitmap carBitmap = null;
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setCompassEnabled(false);

        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();

        if (AppConfig.isTaxi()) {
            carBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.chuzuche_map_icon_car);

            viewOptions.setCarBitmap(carBitmap);
            carBitmap = ImageUtil.getTransparentBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.chuzuche_map_icon_car), 0);

        } else if (AppConfig.isSpecial() && repository.getDriverType() == 2) {
            carBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car);
            viewOptions.setCarBitmap(carBitmap);
            carBitmap = ImageUtil.getTransparentBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car), 0);
        }


        // Flat view with the layout hidden, so the map is drawn without the built-in navigation
        // panels.
        viewOptions.setTilt(0);
        viewOptions.setLayoutVisible(false);
        /**
         * 设置导航界面四个角的背景图片
         */
        viewOptions.setFourCornersBitmap(carBitmap);

        /*
         * 设置路线起点点驶终点
         */
        viewOptions.setStartPointBitmap(carBitmap);
        viewOptions.setEndPointBitmap(carBitmap);

        viewOptions.setAutoDrawRoute(true);
        viewOptions.setLaneInfoShow(true);
        viewOptions.setRouteListButtonShow(false);
        viewOptions.setCompassEnabled(false);
        viewOptions.setTrafficBarEnabled(false);

        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setCameraBubbleShow(false);
        // Auto zoom is off, so the zoom stays fixed at 15.
        viewOptions.setAutoChangeZoom(false);
        viewOptions.setZoom(15);

        mAMapNaviView.setViewOptions(viewOptions);
    }

    /**
     * Each call adds a new marker; the caller keeps the returned marker in order to remove it
     * later.
     */
    public static Marker setOriginMarker(Context mContext, LatLng origin, AMap aMap) {
        MarkerOptions markerOption = new MarkerOptions()
                .position(origin)
                .title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.public_pic_qidian)));
        return aMap.addMarker(markerOption);
    }

    /**
     * Same as the origin marker but with the end icon; nothing is removed, so repeated calls stack
     * markers.
     */
    public static Marker setEndMarker(Context mContext, LatLng end, AMap aMap) {
        MarkerOptions markerOption = new MarkerOptions()
                .position(end)
                .title("终点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.public_pic_zhongdian)));

        return aMap.addMarker(markerOption);
    }

    /**
     * Adds a location marker with the car icon and keeps it only in the static field, for
     * getMyLocationMarker.
     */
    public static void setMyLocationMarker(Context mContext, LatLng position, AMap aMap) {
        MarkerOptions markerOption = new MarkerOptions()
                .position(position)
                .title("我的位置")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.map_icon_car)));

        myLocationMarker = aMap.addMarker(markerOption);
    }

    public static Marker getMyLocationMarker() {
        return myLocationMarker;
    }

    /**
     * Spins the view a full turn every 500 ms without end, around its pivot read at call time, so
     * the view should already be laid out.
     */
    public static void initAnim(View animView) {

        RotateAnimation animation = new RotateAnimation(0, 360, animView.getPivotX(), animView.getPivotY());
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(500);

        animView.setAnimation(animation);
        animation.setRepeatMode(Animation.RESTART);
        animation.start();
    }

    // Point conversion

    public static LatLng convertToLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /**
     * These conversions copy latitude and longitude unchanged between the types, with no datum or
     * precision change.
     */
    public static LatLonPoint convertToPoint(LatLng p) {
        return new LatLonPoint(p.latitude, p.longitude);
    }

    public static NaviLatLng convertToNavi(LatLng p) {
        return new NaviLatLng(p.latitude, p.longitude);
    }

    public static NaviLatLng convertToNavi(LatLonPoint p) {
        return new NaviLatLng(p.getLatitude(), p.getLongitude());
    }

    public static LatLng convertNaviToLatLng(NaviLatLng p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public static LatLonPoint convertNaviToPoint(NaviLatLng p) {
        return new LatLonPoint(p.getLatitude(), p.getLongitude());
    }

    /**
     * Mutable holder for one car's last drawn position; moveCar swaps its latLng in place after
     * each animated move.
     */
    private class Node {
        LatLng latLng;
        long updateTime;

        Node(LatLng latLng) {
            this.latLng = latLng;
        }
    }

}
