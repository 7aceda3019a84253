// Stand-in of AMap's PoiSearch (no map server here).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Cities;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** A keyword is found once, at the centre of the query's city from a small table. */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread; an unknown city or a later page finds nothing. */
    public void searchPOIAsyn() {
        // Unlike AMap, which queries its server, this stub returns at most one place, the trimmed
        // keyword at its city's centre, and only for page 0.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            List<PoiItem> pois = new ArrayList<>();
            Cities.City city = Cities.byName(query.city);
            if (city != null && query.pageNum == 0 && query.pageSize > 0 && !query.keyword.trim().isEmpty()) {
                String keyword = query.keyword.trim();
                pois.add(new PoiItem(new LatLonPoint(city.latitude, city.longitude), keyword, city.region() + keyword));
            }
            listener.onPoiSearched(new PoiResult(query, pois), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /**
         * The category is ignored here, while AMap's query uses it to filter places.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
