// Stand-in of AMap's ExceptionLogger: where the map reports its own failures.
package com.amap.api.maps;

public interface ExceptionLogger {
    void onException(Throwable exception);

    void onDownloaderException(int downErrorCode, int detailCode);
}
