// Stand-in of AMap's map AMapException: thrown when a map or navigation object cannot be made.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
