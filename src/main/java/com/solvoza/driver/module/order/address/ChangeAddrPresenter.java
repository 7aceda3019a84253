/*
 * Reads the user's city, province and address history from UserRepository and runs keyword
 * searches with the AMap POI search service, turning the first page of hits into AddressVO items
 * for the view. searchAddr stores the query it sends, and onPoiSearched answers only when a reply
 * carries that same query, so replies to replaced searches are ignored. Failures and empty results
 * are reported to the view as toasts.
 */
package com.solvoza.driver.module.order.address;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.AddressVO;
import com.cynemex.utils.TypeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangeAddrPresenter extends BasePresenter implements ChangeAddrContract.Presenter, PoiSearch.OnPoiSearchListener {

    ChangeAddrContract.View mView;
    UserRepository mUserRepository;

    /**
     * The most recent query; replaced on every search and compared against each reply.
     */
    private PoiSearch.Query query;

    @Inject
    public ChangeAddrPresenter(ChangeAddrContract.View view, UserRepository userRepository) {
        mView = view;
        this.mUserRepository = userRepository;
    }

    @Override
    public String getCurrentCity() {
        String city = mUserRepository.getCity();
        // Falls back to a fixed city when none is stored, whether null or empty, so searches
        // always have a region.
        return TextUtils.isEmpty(city) ? "厦门" : city;
    }

    @Override
    public String getProvince() {
        String province = mUserRepository.getProvince();
        // Same fallback rule as getCurrentCity, with a fixed province.
        return TextUtils.isEmpty(province) ? "福建" : province;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return mUserRepository.getHistoryAddr();
    }

    @Override
    public void searchAddr(String city, String addr) {
        // The empty type string leaves the keyword as the only filter; results are limited to the
        // given city.
        query = new PoiSearch.Query(addr, "", TypeUtils.getValue(city));
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        // If the search cannot be created, the exception is logged and the view shows the error
        // toast.
        try {
            PoiSearch poiSearch = new PoiSearch(mView.getContext(), query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            mView.toast(R.string.order_search_error);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only code 1000 is treated as success; any other code shows the search-error toast.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Typing "ab" then "abc" starts two searches; if the "ab" reply arrives after the
                // "abc" query was stored, it no longer matches and is dropped without a toast.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<AddressVO> list = new ArrayList<>();
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        for (PoiItem item : poiItems) {
                            AddressVO vo = new AddressVO();
                            vo.setAddress(item.getTitle());
                            vo.setAddressDetail(item.getSnippet());
                            LatLonPoint point = item.getLatLonPoint();
                            vo.setLat(point.getLatitude());
                            vo.setLng(point.getLongitude());
                            list.add(vo);
                        }
                    }
                    // An empty list is still sent so earlier results are cleared, and the
                    // no-result toast follows.
                    mView.showSearchedAddr(list);
                    if (list.isEmpty()){
                        mView.toast(R.string.order_search_no_result);
                    }
                }
            } else {
                // A success code with no result or no query also shows the no-result toast.
                mView.toast(R.string.order_search_no_result);
            }
        } else {
            mView.toast(R.string.order_search_error);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
