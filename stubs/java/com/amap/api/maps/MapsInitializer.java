// Stand-in of AMap's MapsInitializer: takes the logger that map failures go to (no map here fails).
package com.amap.api.maps;

public class MapsInitializer {
    public static void setExceptionLogger(ExceptionLogger logger) {
    }
}
