// Stand-in of AMap's RegeocodeAddress: the address of a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Unlike AMap's RegeocodeAddress, this stub has no province, district or road getters.
 */
public class RegeocodeAddress {
    private final String city;
    private final String formatAddress;
    private final List<PoiItem> pois;

    RegeocodeAddress(String city, String formatAddress, List<PoiItem> pois) {
        this.city = city;
        this.formatAddress = formatAddress;
        this.pois = pois;
    }

    public String getCity() {
        return city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
