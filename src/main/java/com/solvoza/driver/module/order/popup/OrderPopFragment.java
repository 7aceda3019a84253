/*
 * Shows a read-only summary of one incoming order: origin, destination, order type, distance or
 * departure time, tip and remark. onAttach injects the presenter, gives it the order uuid from the
 * fragment arguments and asks it for the order detail. The presenter answers through setOrderInfo,
 * which fills the views bound in onCreateView and posts a route-calculation MapEvent on the
 * default EventBus. The presenter subscription follows onResume and onPause, and onDestroyView
 * calls onDestory. The grab, assign, sliding and buffering callbacks of the view contract have
 * empty bodies here.
 */
package com.solvoza.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.config.TypeTripNew;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.solvoza.driver.module.order.popup.dagger.OrderPopupModule;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.widget.ImageViewPlus;
import com.solvoza.driver.widget.TextViewPlus;
import com.cynemex.utils.DateUtil;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPopFragment extends BaseFragment implements OrderPopupContract.View {

    @Inject
    OrderPopupPresenter mPresenter;
    private OrderVO mVO;
    /**
     * Driver position received with the order; it is the route start for rent orders and the
     * reference point for realtime distance, and may be null.
     */
    private LatLng mCurrentLatLng;

    /**
     * 距离时间
     */
    private TextView mTvDistance;
    /**
     * 订单类型
     */
    private TextView mTvTitle;
    /**
     * 出发地
     */
    private TextViewPlus mTvStart;
    /**
     * 出发地详细地址
     */
    private TextView mTvStartDetail;
    /**
     * 目的地
     */
    private TextViewPlus mTvEnd;
    /**
     * 目的地详细地址
     */
    private TextView mTvEndDetail;

    /**
     * 标签
     */
    private TextView mTvTagOthers;

    private TextView mTvTagPrice;
    private LinearLayout mLayoutMore;
    private TextView mTvMessage;

    private ImageViewPlus mImgPanel;
    private TextView mTvPanel;

    private TextView mTvMile;

    private ImageView iv_arr_down, iv_line_up, iv_up, iv_down, iv_line_down;


    /**
     * The uuid is stored under OrderPopupActivity.KEY_ORDER_UUID, the same key onAttach reads
     * back, so the fragment must be created through this method.
     */
    public static OrderPopFragment newInstance(String orderUuid) {
        OrderPopFragment fragment = new OrderPopFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrderPopupActivity.KEY_ORDER_UUID, orderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_order_popup_slide, container, false);
        bindView(mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills mPresenter, so it has to run before the presenter calls below.
        DaggerOrderPopupComponent.builder()
                .appComponent(getAppComponent())
                .orderPopupModule(new OrderPopupModule(this))
                .build()
                .inject(this);

        // getArguments() is non-null only when the fragment came from newInstance; otherwise this
        // line throws.
        mPresenter.setOrderUuid(getArguments().getString(OrderPopupActivity.KEY_ORDER_UUID));
        mPresenter.orderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter listens only while the fragment is
        // resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
    }

    /**
     * 设置服务费/留言信息
     */
    private void setServicePriceAndComment(OrderVO orderVO) {
        // An empty or null tip hides the whole extra-info layout; otherwise it is formatted into
        // the service-price string.
        String price = orderVO.getStrTip();

        // 服务费信息.
        if (TextUtils.isEmpty(price)) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            // 服务费.
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, price));
        }

        // An empty or null remark hides the message view.
        if (TextUtils.isEmpty(orderVO.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(orderVO.remark);
        }
    }


    @Override
    public void setOrderInfo(OrderVO order, LatLng current) {
        mVO = order;
        LatLng ol = order.getOriginLatLng();
        LatLng dl = order.getDestLatLng();
        this.mCurrentLatLng = current;
        mTvStart.setText(order.originAddress);
        mTvStartDetail.setText(order.originDetailAddress);
        // With either type missing, only the origin texts are filled: destination, title, distance
        // and tip keep their previous state and no route event is posted.
        if (order.typeTripNew == null || order.typeTimeNew == null) {
            return;
        }
        // Rent orders have no destination, so the route runs from the driver's current position to
        // the origin; every other order routes origin to destination.
        if (TypeTripNew.isRent(order.typeTripNew)) {
            mTvEnd.setVisibility(View.GONE);
            setVis(View.GONE, iv_arr_down, iv_down, iv_line_down, iv_line_up);
            mTvEndDetail.setVisibility(View.GONE);
            mTvMile.setVisibility(View.GONE);
            EventBus.getDefault().post(new MapEvent(MapEvent.MAP_CACULATE_ROUTE, mCurrentLatLng, ol, order.typeTime, mPresenter.driverType()));
        } else {
            mTvEnd.setVisibility(View.VISIBLE);
            setVis(View.VISIBLE, iv_arr_down, iv_down, iv_line_down, iv_line_up);
            mTvEndDetail.setVisibility(View.VISIBLE);
            mTvEnd.setText(order.destAddress);
            mTvEndDetail.setText(order.destDetailAddress);
            // Mileage is hidden when typeTimeNew is 1. Otherwise planTrip is parsed: "0" hides it,
            // and "12.5" shows it through estimated_mileage. Double.parseDouble throws on a null
            // or non-numeric value.
            if (order.typeTimeNew == 1) {
                mTvMile.setVisibility(View.GONE);
            } else {
                if (Double.parseDouble(order.planTrip) == 0) {
                    mTvMile.setVisibility(View.GONE);
                } else {
                    mTvMile.setVisibility(View.VISIBLE);
                    mTvMile.setText(getString(R.string.estimated_mileage, order.planTrip));
                }
            }
            EventBus.getDefault().post(new MapEvent(MapEvent.MAP_CACULATE_ROUTE, ol, dl, order.typeTime, mPresenter.driverType()));
        }

        // 实时单.
        if (order.typeTripNew == 1 && order.typeTimeNew == 1) {
            mTvTitle.setText(R.string.order_popup_title_realtime_unknow);

            // 计算距离.
            if (mCurrentLatLng == null || ol == null) {
                mTvDistance.setText("距离未知");
            } else {
                // 距离出发地距离.
                double distance = AMapUtils.calculateLineDistance(mCurrentLatLng, ol);
                int title = R.string.order_popup_title_rent_m;
                if (distance > 1000) {
                    distance = distance / 1000;
                    title = R.string.order_popup_title_rent_km;
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                String distInfo = decimalFormat.format(distance);
                mTvDistance.setText(getString(title, distInfo));
            }

        } else {
            // 其他订单：显示出发日期和订单类型
            String dateTime = DateUtil.getTodayOrTomorrow(order.deparTime);
            String type = getString(R.string.tag_appintment);
            // Types 2 and 3 use the rent tag, replaced by order.title when that is non-empty. Type
            // 4 is airport drop-off and 5 is airport pickup. Any other value keeps the appointment
            // tag. typeTripNew was null-checked above, so unboxing here cannot fail.
            switch (order.typeTripNew) {
                case 3:
                case 2:
                    type = getString(R.string.tag_rent);
                    if (!TextUtils.isEmpty(order.title))
                        type = order.title;
                    break;
                case 4:
                    type = getString(R.string.tag_airport_drop_off);
                    break;
                case 5:
                    type = getString(R.string.tag_airport_pickup);
                    break;
            }
            mTvTitle.setText(type);
            mTvDistance.setText(dateTime);
        }
        setServicePriceAndComment(order);
    }


    /**
     * Applies one visibility to every given view; iv_up is never passed in, so it keeps its layout
     * visibility in both branches.
     */
    public void setVis(int visibility, View... views) {
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }


    @Override
    public void grabSuccess(String orderUuid) {

    }

    @Override
    public void setAssign() {

    }

    @Override
    public void grabFail(int code, String msg, String orderUuid) {

    }

    @Override
    public void orderInvalid(int code, String msg) {

    }

    @Override
    public void hideIgnore() {

    }

    @Override
    public void setSlidingCollapsed() {

    }

    @Override
    public void showBuffering(int current, int duration) {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void setSlidingExpanded() {

    }

    private void bindView(View view) {
        mTvDistance = view.findViewById(R.id.tv_distance);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvStart = view.findViewById(R.id.tv_start);
        mTvStartDetail = view.findViewById(R.id.tv_start_detail);
        mTvEnd = view.findViewById(R.id.tv_end);
        mTvEndDetail = view.findViewById(R.id.tv_end_detail);
        mTvTagOthers = view.findViewById(R.id.tv_tag_others);
        mTvTagPrice = view.findViewById(R.id.tv_tag_price);

        mLayoutMore = view.findViewById(R.id.layout_more);
        mTvMessage = view.findViewById(R.id.tv_message);
        mImgPanel = view.findViewById(R.id.img_panel);
        mTvPanel = view.findViewById(R.id.tv_panel);
        mTvMile = view.findViewById(R.id.tv_mile);

        iv_arr_down = view.findViewById(R.id.iv_arr_down);
        iv_line_up = view.findViewById(R.id.iv_line_up);
        iv_up = view.findViewById(R.id.iv_up);
        iv_down = view.findViewById(R.id.iv_down);
        iv_line_down = view.findViewById(R.id.iv_line_down);
    }


}
