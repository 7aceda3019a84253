// Stand-in of AMap's MapsInitializer: keeps the logger that map failures go to.
package com.amap.api.maps;

public class MapsInitializer {
    static ExceptionLogger sExceptionLogger;

    public static void setExceptionLogger(ExceptionLogger logger) {
        sExceptionLogger = logger;
    }
}
