/*
 * Wraps the AMap SDK as a singleton AMapSource that offers a shared location client, reverse
 * geocoding and driving-route search. getLocationClient builds, configures and starts a new client
 * on every call and stores it in mLocationClient. getLastLocation reuses that field or creates a
 * client, and finishLocation destroys whichever client was stored last and clears the field. The
 * two searches return RxJava 1 Observables that do nothing until subscribed. Each subscription
 * builds its own search object and starts an asynchronous query, which ends in a listener callback
 * that emits either one value followed by completion or a single error.
 */
package com.solvoza.driver.data.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.socks.library.KLog;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class AMapManager implements AMapSource {

    private final Context mContext;
    private AMapLocationClient mLocationClient;

    @Inject
    public AMapManager(Context context) {
        mContext = context;
    }

    @Override
    public AMapLocationClient getLocationClient() {
        try {
            // If construction throws, the error is printed and null is returned; mLocationClient
            // keeps its previous value because the assignment never ran.
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes are requested every 4 * 1000 = 4000 ms, that is every four seconds, in
        // high-accuracy mode.
        option.setInterval(4 * 1000);
        option.setSensorEnable(true);
        mLocationClient.setLocationOption(option);
        // The client is already running when it is returned, so callers only need to attach their
        // listeners.
        mLocationClient.startLocation();
        return mLocationClient;
    }

    @Override
    public AMapLocation getLastLocation() {
        if (mLocationClient == null)
            mLocationClient = getLocationClient();
        // The null guard covers that failed creation, so callers must handle a null location.
        AMapLocation aMapLocation = mLocationClient == null ? null : mLocationClient.getLastKnownLocation();
        return aMapLocation;
    }

    @Override
    public void finishLocation() {
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        // Clearing the field lets the next getLastLocation call build and start a fresh client.
        mLocationClient = null;
    }

    /**
     * 逆地理编码： 经纬度--->地址
     */
    @Override
    public Observable<RegeocodeAddress> geocodeSearch(LatLng latLng) {
        return Observable.create(new Observable.OnSubscribe<RegeocodeAddress>() {
            @Override
            public void call(Subscriber<? super RegeocodeAddress> subscriber) {
                GeocodeSearch geocodeSearch = null;
                try {
                    // A construction failure goes straight to onError and returns before any query
                    // or listener exists.
                    geocodeSearch = new GeocodeSearch(mContext);
                } catch (AMapException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                // Converts the LatLng to a LatLonPoint and searches within 200 metres using AMap
                // coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,
                        GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                        // Success needs both the success code and a non-empty city. A result whose
                        // city is empty or null becomes an error even though the search itself
                        // succeeded.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                    && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity())) {
                                subscriber.onNext(regeocodeResult.getRegeocodeAddress());
                                subscriber.onCompleted();
                            } else {
                                KLog.e("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                                subscriber.onError(new Throwable("未解析到地址信息"));
                            }
                        } else {
                            // The raw code is only logged; subscribers receive a generic failure
                            // message.
                            KLog.e("AMapManager#onRegeocodeSearched(): " + rCode);
                            subscriber.onError(new Throwable("解析地址失败"));
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }
                });
            }
        });
    }

    /**
     * 规划路线  输入起点终点的经纬度返回规划的路线
     */
    @Override
    public Observable<DriveRouteResult> routeSearch(LatLonPoint startPoint, LatLonPoint endPoint) {
        return Observable.create(new Observable.OnSubscribe<DriveRouteResult>() {
            @Override
            public void call(Subscriber<? super DriveRouteResult> subscriber) {
                RouteSearch mRouteSearch = null;
                try {
                    mRouteSearch = new RouteSearch(mContext);
                } catch (AMapException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                // Uses strategy 0 with no pass-through points, no avoided areas and an empty
                // avoided road.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                        0, null, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);
                mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                    @Override
                    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                    }

                    @Override
                    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                        // Success also needs at least one path; an empty path list is reported as
                        // no data found. Codes 27 and 32 get the network and key messages below,
                        // and any other code, say 99, yields the generic message ending in 99.
                        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                                    && driveRouteResult.getPaths().size() > 0) {
                                subscriber.onNext(driveRouteResult);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                            }
                        } else if (errorCode == 27) {
                            subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
                        } else if (errorCode == 32) {
                            subscriber.onError(new Throwable("Key 验证无效！"));
                        } else {
                            subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
                        }
                    }

                    @Override
                    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                    }

                    @Override
                    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    }
                });
            }
        });
    }

}
