/*
 * Holds an address line, its detail text and optional coordinates, and can be stored through
 * LitePal or serialized. The text getters pass their values through TypeUtils.getValue. getLatLng
 * builds an AMap LatLng only when both coordinates are present.
 */
package com.solvoza.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.TypeUtils;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AddressVO extends DataSupport implements Serializable {

    private String address;
    private String addressDetail;
    /**
     * The coordinates are boxed Doubles, so an unset value stays null instead of 0.0, and
     * getLatLng relies on that null to know it is missing.
     */
    private Double lat;
    private Double lng;

    public String getAddress() {
        return TypeUtils.getValue(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return TypeUtils.getValue(addressDetail);
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
    /**
     * Returns null unless both coordinates are set; for example, lat 30.5 with lng null gives
     * null, so callers must check the result before using it on a map.
     */
    public LatLng getLatLng() {
        LatLng latLng = null;
        if ( lat != null && lng != null) {
            latLng = new LatLng(lat, lng);
        }
        return latLng;
    }

    @Override
    public String toString() {
        return "AddressVO{" +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
