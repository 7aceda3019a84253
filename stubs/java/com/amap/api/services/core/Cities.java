// Part of the AMap stand-in: a small table of city centres.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/** For plain place answers where no map server is. */
public final class Cities {
    private static final City[] TABLE = {
            new City("北京市", "北京市", "110100", 39.9042, 116.4074),
            new City("上海市", "上海市", "310100", 31.2304, 121.4737),
            new City("天津市", "天津市", "120100", 39.0842, 117.2010),
            new City("重庆市", "重庆市", "500100", 29.5630, 106.5516),
            new City("广州市", "广东省", "440100", 23.1291, 113.2644),
            new City("深圳市", "广东省", "440300", 22.5431, 114.0579),
            new City("厦门市", "福建省", "350200", 24.4798, 118.0894),
            new City("福州市", "福建省", "350100", 26.0745, 119.2965),
            new City("泉州市", "福建省", "350500", 24.8741, 118.6759),
            new City("杭州市", "浙江省", "330100", 30.2741, 120.1551),
            new City("南京市", "江苏省", "320100", 32.0603, 118.7969),
            new City("济南市", "山东省", "370100", 36.6512, 117.1201),
            new City("郑州市", "河南省", "410100", 34.7466, 113.6254),
            new City("武汉市", "湖北省", "420100", 30.5928, 114.3055),
            new City("长沙市", "湖南省", "430100", 28.2282, 112.9388),
            new City("成都市", "四川省", "510100", 30.5728, 104.0668),
            new City("昆明市", "云南省", "530100", 25.0389, 102.7183),
            new City("西安市", "陕西省", "610100", 34.3416, 108.9398),
            new City("沈阳市", "辽宁省", "210100", 41.8057, 123.4315),
            new City("哈尔滨市", "黑龙江省", "230100", 45.8038, 126.5349),
    };

    private Cities() {
    }

    public static class City {
        public final String name;
        public final String province;
        public final String adCode;
        public final double latitude;
        public final double longitude;

        City(String name, String province, String adCode, double latitude, double longitude) {
            this.name = name;
            this.province = province;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** The province and city, once for a municipality: "福建省厦门市", "北京市". */
        public String region() {
            return province.equals(name) ? name : province + name;
        }
    }

    /** The city nearest to the point. */
    public static City nearest(double lat, double lng) {
        City best = TABLE[0];
        float bestDistance = Float.MAX_VALUE;
        for (City city : TABLE) {
            float d = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(city.latitude, city.longitude));
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        return best;
    }

    /** The city whose name starts with the given name ("厦门" or "厦门市"), or null. */
    public static City byName(String name) {
        if (name == null || name.isEmpty()) return null;
        for (City city : TABLE) {
            if (city.name.startsWith(name)) return city;
        }
        return null;
    }
}
