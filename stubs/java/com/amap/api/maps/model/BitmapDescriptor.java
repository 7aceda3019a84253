// Stand-in of AMap's BitmapDescriptor: a marker image (nothing is drawn here).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
