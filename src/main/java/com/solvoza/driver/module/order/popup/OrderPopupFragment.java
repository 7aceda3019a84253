/*
 * Shows an incoming ride order in a popup screen with a map, and lets the driver grab, ignore or
 * close it while showing the grab countdown and its outcome. onAttach injects the presenter, reads
 * the arguments packed by newInstance, gives the presenter the order id and asks it for the order
 * detail. The presenter later calls back setOrderInfo and the countdown and result methods of
 * OrderPopupContract.View. setOrderInfo fills the address rows, title and tags, and posts MapEvent
 * route requests over EventBus. The presenter's subscription follows onResume and onPause, and
 * every click goes through one onClick switch that either calls the presenter or finishes the host
 * activity.
 */
package com.solvoza.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.config.TypeTripNew;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.amap.AMapFragment;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.solvoza.driver.module.order.popup.dagger.OrderPopupModule;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.util.CompatUtils;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.util.SpeechUtil;
import com.solvoza.driver.widget.ImageViewPlus;
import com.solvoza.driver.widget.TextViewPlus;
import com.mikepenz.iconics.Iconics;
import com.cynemex.utils.DateUtil;
import com.cynemex.utils.SP;
import com.cynemex.utils.text.StringUtil;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPopupFragment extends BaseFragment implements OrderPopupContract.View {

    /**
     * Filled by injection in onAttach; loads the order, grabs or ignores it, and calls back the
     * countdown and result methods.
     */
    @Inject
    OrderPopupPresenter mPresenter;
    /**
     * Preference store; setOrderInfo writes the driver_carType flag into it.
     */
    @Inject
    SP mSP;

    /**
     * True for an assigned order: the ignore button stays hidden and the grab button shows the
     * accept wording instead of the grab wording. It is set from the arguments in onAttach, or
     * later by setAssign.
     */
    private boolean mIsAssign;
    private OrderVO mVO;
    /**
     * Driver position passed in with the order; used for rent routes, the realtime distance and
     * the location button.
     */
    private LatLng mCurrentLatLng;

    private TextView mTvDistance;
    private TextView mTvTitle;
    private TextViewPlus mTvStart;
    private TextView mTvStartDetail;
    private TextViewPlus mTvEnd;
    private TextView mTvEndDetail;
    private TextView mTvTagOthers;
    private TextView mTvTagPrice;
    private LinearLayout mLayoutMore;
    private TextView mTvMessage;
    private ImageViewPlus mImgPanel;
    private TextView mTvPanel;
    private TextView mTvMile;
    private ImageView iv_arr_down,iv_line_up,iv_up,iv_down,iv_line_down;
    private TextView tv_title;
    private ImageView mImgBackground;
    private TextView mTvGrab;
    private TextView mTvIgnore, tvTime;
    private TextView mTvFail;
    private LinearLayout mLayoutFail;
    private TextView mTvFailTitle;
    private View mImgClose,mIvLocation;
    private LinearLayout leftSlide,rightSlide;
    private ImageView location;
    private DrawerLayout drawer_layout;
    /**
     * Map child fragment, created once in onCreateView and captured again in onAttachFragment when
     * the child manager attaches it.
     */
    private AMapFragment mAMapFragment;

    public OrderPopupFragment()
    {

    }

    /**
     * Packs the order id and assign flag into the arguments so they survive fragment re-creation;
     * onAttach reads them back under the same keys.
     */
    public static OrderPopupFragment newInstance(String orderUuid, boolean assign) {
        OrderPopupFragment fragment = new OrderPopupFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putBoolean("ASSIGN", assign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        bindView(mView);
        location.setVisibility(View.GONE);
        // mIsAssign is already set here because onAttach runs before onCreateView.
        if (mIsAssign) {
            mTvIgnore.setVisibility(View.GONE);
        } else {
            mTvIgnore.setVisibility(View.VISIBLE);
        }
        // Guarded so that a map child already captured by onAttachFragment is not added a second
        // time.
        if (mAMapFragment == null)
        {
            mAMapFragment = AMapFragment.newInstance(1);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layout_map, mAMapFragment);
            fragmentTransaction.commit();
            tv_title=mAMapFragment.getTv_title();
        }
        CompatUtils.setDrawerLeftEdgeSize(getActivity(), drawer_layout, 1.f);

        // 侧拉
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Once the end drawer closes it is locked closed for user swipes, so only the
                // openDrawer call in the touch handler below can open it again.
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.d("onDrawerOpened", "onDrawerOpened: i");
            }

        });
        // The left strip consumes every touch event. Any move whose x inside the strip exceeds 10
        // px opens the end drawer: a drag reaching x = 12 opens it, x = 8 does not.
        leftSlide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下时的x坐标
                        float starX = event.getX();
                        Log.d("ACTION_MOVE", "star: " + starX);
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 移动时的x坐标
                        float endX = event.getX();
                        // x 超过 10 时打开右侧抽屉
                        if (endX - 0 > 10) {
                            drawer_layout.openDrawer(Gravity.END);

                        }
                        Log.d("ACTION_MOVE", "endX: " + endX);
                        return true;
                }
                return true;

            }
        });



        return mView;
    }

    public DrawerLayout getDrawer_layout() {
        return drawer_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because mPresenter and mSP stay null until inject returns.
        DaggerOrderPopupComponent.builder().appComponent(getAppComponent())
                .orderPopupModule(new OrderPopupModule(this))
                .build()
                .inject(this);

        // The assign flag defaults to false when the argument is absent.
        mIsAssign = getArguments().getBoolean("ASSIGN", false);
        // The order id must be set before orderDetail, which loads the order and later leads to
        // setOrderInfo.
        mPresenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        mPresenter.orderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter subscriptions exist only while the fragment is resumed; onPause releases them.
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
        // Final presenter cleanup is tied to the view's teardown, not to the fragment's
        // destruction.
        mPresenter.onDestory();
    }

    /**
     * Fills the popup from a loaded order. The origin rows are always filled. If typeTripNew or
     * typeTimeNew is null the method returns there, leaving title, destination, tags and map route
     * untouched. Otherwise rent trips route from the driver to the pickup and other trips from
     * pickup to destination, and the title and distance row depend on both type values.
     */
    @Override
    public void setOrderInfo(OrderVO vo,LatLng mCurrentLatLng) {
        mVO = vo;
        final LatLng latLng1 = mVO.getOriginLatLng();
        final LatLng latLng2 = mVO.getDestLatLng();
        this.mCurrentLatLng=mCurrentLatLng;
        mTvStart.setText(vo.originAddress);
        mTvStartDetail.setText(vo.originDetailAddress);
        if (vo.typeTripNew == null || vo.typeTimeNew == null)
            return;
        // The map fragment gets the estimated mileage text whether or not this popup's own mileage
        // row is shown.
        String eee=getString(R.string.estimated_mileage, vo.planTrip);
        if (mAMapFragment!=null)
        {
            mAMapFragment.setData(2,eee);
        }
        // Rent trips have no destination, so its rows and connector icons are hidden and the route
        // runs from the driver's position to the pickup.
        if (TypeTripNew.isRent(vo.typeTripNew)) {
            mTvEnd.setVisibility(View.GONE);

            setVis(View.GONE, iv_arr_down, iv_down, iv_line_down, iv_line_up);

            mTvEndDetail.setVisibility(View.GONE);
            mTvMile.setVisibility(View.GONE);
             EventBus.getDefault().post(new MapEvent(MapEvent.MAP_CACULATE_ROUTE, this.mCurrentLatLng, latLng1, vo.typeTime,mPresenter.driverType()));
        } else {
            mTvEnd.setVisibility(View.VISIBLE);
            setVis(View.VISIBLE, iv_arr_down, iv_down, iv_line_down, iv_line_up);
            mTvEndDetail.setVisibility(View.VISIBLE);
            mTvEnd.setText(vo.destAddress);
            mTvEndDetail.setText(vo.destDetailAddress);
            Integer type = vo.typeTimeNew;
            // driver_carType is stored as 0, with the connector icons hidden, when the destination
            // detail is empty or the order carries this one fixed car level id; otherwise it is
            // stored as 1 and the icons are shown.
            if (StringUtil.isEmpty(vo.destDetailAddress ) || "23df30f81cb342909e3dd6a25c9f1a50".equals(vo.carLevelUuid)) {
                mSP.putInt("driver_carType",0);
                iv_arr_down.setVisibility(View.INVISIBLE);
                iv_line_up.setVisibility(View.INVISIBLE);
                iv_up.setVisibility(View.INVISIBLE);
                iv_down.setVisibility(View.INVISIBLE);
                iv_line_down.setVisibility(View.INVISIBLE);
            }else                 {
                mSP.putInt("driver_carType",1);
                iv_arr_down.setVisibility(View.VISIBLE);
                iv_line_up.setVisibility(View.VISIBLE);
                iv_up.setVisibility(View.VISIBLE);
                iv_down.setVisibility(View.VISIBLE);
                iv_line_down.setVisibility(View.VISIBLE);
            }


            // Mileage is hidden when typeTimeNew is 1 or the planned trip parses to zero. planTrip
            // must be a numeric string here, because Double.parseDouble throws on anything else.
            if (vo.typeTimeNew == 1) {
                mTvMile.setVisibility(View.GONE);
            } else if ( Double.parseDouble(vo.planTrip)== 0) {
                mTvMile.setVisibility(View.GONE);
            } else {
                mTvMile.setVisibility(View.VISIBLE);
                mTvMile.setText(getString(R.string.estimated_mileage, vo.planTrip));
            }
            EventBus.getDefault().post(new MapEvent(MapEvent.MAP_CACULATE_ROUTE, latLng1, latLng2, vo.typeTime,mPresenter.driverType()));
        }

        // Realtime orders, with both types equal to 1, show the straight-line distance from the
        // driver to the pickup. Every other order shows a trip type tag and the departure day.
        if (vo.typeTripNew == 1 && vo.typeTimeNew == 1) {
            mTvTitle.setText(R.string.order_popup_title_realtime_unknow);
            if (mCurrentLatLng != null && latLng1 != null) {
                double distance = AMapUtils.calculateLineDistance(mCurrentLatLng, latLng1);
                int unit = R.string.order_popup_title_rent_m;
                // Distances over 1000 m switch to kilometres. For example 2345.6 m becomes 2.3456,
                // which the 0.## pattern formats as 2.35, while 850 m stays as 850 in metres.
                if (distance > 1000) {
                    distance /= 1000;
                    unit = R.string.order_popup_title_rent_km;
                }

                DecimalFormat df = new DecimalFormat("0.##");
                String dist = df.format(distance);
                mTvDistance.setText(getString(unit, dist));
                // The same distance text is also spoken, after a fixed prefix.
                String s = "实时订单"+getString(unit, dist);
                SpeechUtil.speech(mView.getContext(),s );
            } else {
                // Without both positions the row shows a fixed unknown-distance text, and no
                // distance is spoken.
                String s = "距离未知";
                mTvDistance.setText(s);

            }
            // Spoken for every realtime order, whether or not a distance was announced.
            SpeechUtil.speech(Iconics.getApplicationContext(), "有新的订单");
        } else {
            String time = DateUtil.getTodayOrTomorrow(vo.deparTime);
            String typeTags = getString(R.string.tag_appintment);

            // The appointment tag is the fallback for any trip type not listed here, including
            // type 1 when typeTimeNew is not 1. Types 2 and 3 prefer the order's own title when it
            // is non-empty.
            switch (vo.typeTripNew) {
                case 2:
                case 3:
                    typeTags = getString(R.string.tag_rent);
                    if (!TextUtils.isEmpty(vo.title))
                        typeTags = vo.title;
                    break;
                case 4:
                    typeTags = getString(R.string.tag_airport_drop_off);
                    break;
                case 5:
                    typeTags = getString(R.string.tag_airport_pickup);
                    break;
            }

            mTvTitle.setText(typeTags);
            mTvDistance.setText(time);
        }

        // Runs for both title branches, but not after the early return for missing types.
        setServicePriceAndComment(vo);
    }

    /**
     * Shows the service price row only for a non-empty tip string, and the remark row only for a
     * non-empty remark.
     */
    private void setServicePriceAndComment(OrderVO vo) {
        String strTip = vo.getStrTip();
        if (TextUtils.isEmpty(strTip))
            mLayoutMore.setVisibility(View.GONE);
        else {
            mLayoutMore.setVisibility(View.VISIBLE);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, strTip));
        }

        if (TextUtils.isEmpty(vo.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(vo.remark);
        }
    }

    public void setVis(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }


    /**
     * Opens the ongoing-order screen for the grabbed order, then closes the popup's activity.
     */
    @Override
    public void grabSuccess(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
        getActivity().finish();
    }

    /**
     * Puts the popup in its failed state: the grab button is disabled and relabelled as close, the
     * remaining seconds are shown, the failure title and message appear, and the ignore button is
     * hidden.
     */
    @Override
    public void grabFail(int sec, String title, String message) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText("关闭");

tvTime.setText(String.valueOf(sec));
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText(title);
        mTvFail.setText(message);

        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    /**
     * Same failed state as grabFail, but with a fixed invalid-order title instead of one from the
     * caller.
     */
    @Override
    public void orderInvalid(int sec, String message) {
        mTvGrab.setEnabled(false);
        mTvGrab.setText("关闭");
        tvTime.setText(String.valueOf(sec));
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText("订单失效");
        mTvFail.setText(message);

        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void showBuffering(int sec, int flag) {
        // 0 准备 1 可以 2 禁用
        mTvGrab.setEnabled(flag == 1);

        switch (flag) {
            // Any unknown flag falls through to the disabled case.
            default:
            case 2:
                tvTime.setVisibility(View.VISIBLE);
                mTvGrab.setText("关闭");
                tvTime.setText(String.valueOf(sec));
                break;
            case 1:
                tvTime.setVisibility(View.VISIBLE);

                // Both branches show the same countdown; only the button wording differs between
                // accepting an assigned order and grabbing an open one.
                if (mIsAssign) {
                    mTvGrab.setText("接单");
                    tvTime.setText(String.valueOf(sec));
                } else {
                    mTvGrab.setText("抢单");
                    tvTime.setText(String.valueOf(sec));
                }
                break;
            case 0:
                // While preparing, the countdown moves onto the button itself and the separate
                // timer is hidden.
                mTvGrab.setText(String.valueOf(sec));
                tvTime.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void closeActivity() {
        // Does nothing when the fragment is no longer attached to an activity.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void hideIgnore() {
        mTvIgnore.setVisibility(View.GONE);
    }

    /**
     * Marks the order as assigned after creation, which also changes the labels in later
     * showBuffering calls.
     */
    @Override
    public void setAssign() {
        mIsAssign = true;
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void setSlidingExpanded() {
    }

    @Override
    public void setSlidingCollapsed() {
    }

    /**
     * Captures the map child whenever the child fragment manager attaches it, so the null check in
     * onCreateView can skip adding another one.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof AMapFragment) {
            mAMapFragment = (AMapFragment) childFragment;
        }
    }

    /**
     * Single handler for the four clickable views wired up in bindView.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_grab:
                // When typeInteractive is 2 the presenter grabs the order directly. Any other
                // value opens the order detail screen with request code 110 and closes the popup.
                if (mVO.typeInteractive == 2) {
                    mPresenter.grabOrder();
                } else {
                    OrderDetailActivity.start(getActivity(), mPresenter.getOrderUuid(), 110);
                    getActivity().finish();
                }
                break;
            case R.id.img_close:
                SpeechUtil.stop(getContext());
                getActivity().finish();
                break;
            // Fits the map to the same two points the route was drawn between: driver and pickup
            // for rent trips, pickup and destination otherwise.
            case R.id.iv_location:
                final LatLng latLng1;
                final LatLng latLng2;
                if (TypeTripNew.isRent(mVO.typeTripNew)) {
                    latLng1 =  mCurrentLatLng;
                    latLng2 = mVO.getOriginLatLng();
                } else {
                    latLng1 = mVO.getOriginLatLng();
                    latLng2 = mVO.getDestLatLng();
                }
                EventBus.getDefault().post(new MapEvent(MapEvent.MAP_BOUNDS, latLng1, latLng2));
                break;
            case R.id.tv_ignore:
                // The presenter is told about the ignore before speech stops and the activity
                // finishes.
                mPresenter.ignoringOrder();
                SpeechUtil.stop(getContext());
                getActivity().finish();
                break;

        }
    }

    /**
     * Looks up every view once per inflation. location and mIvLocation both refer to iv_location,
     * so the view hidden in onCreateView is also the one that gets the click listener.
     */
    private void bindView(View view) {
        mTvDistance = (TextView) view.findViewById(R.id.tv_distance);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvStart = view.findViewById(R.id.tv_start);
        mTvStartDetail = (TextView) view.findViewById(R.id.tv_start_detail);
        mTvEnd = (TextViewPlus) view.findViewById(R.id.tv_end);
        mTvEndDetail = (TextView) view.findViewById(R.id.tv_end_detail);
        mTvTagOthers = (TextView) view.findViewById(R.id.tv_tag_others);
        mTvTagPrice = (TextView) view.findViewById(R.id.tv_tag_price);
        mLayoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
        mTvMessage = (TextView) view.findViewById(R.id.tv_message);
        mImgPanel = (ImageViewPlus) view.findViewById(R.id.img_panel);
        mTvPanel = (TextView) view.findViewById(R.id.tv_panel);
        mTvMile = (TextView) view.findViewById(R.id.tv_mile);

        iv_arr_down = view.findViewById(R.id.iv_arr_down);
        iv_line_up = view.findViewById(R.id.iv_line_up);
        iv_up = view.findViewById(R.id.iv_up);
        iv_down = view.findViewById(R.id.iv_down);
        iv_line_down = view.findViewById(R.id.iv_line_down);

        mImgBackground = (ImageView) view.findViewById(R.id.img_background);
        mTvGrab = (TextView) view.findViewById(R.id.tv_grab);
        mTvIgnore = (TextView) view.findViewById(R.id.tv_ignore);
        tvTime= (TextView) view.findViewById(R.id.tv_time);
        mTvFail = (TextView) view.findViewById(R.id.tv_fail);
        mLayoutFail = (LinearLayout) view.findViewById(R.id.layout_fail);
        mTvFailTitle = (TextView) view.findViewById(R.id.tv_fail_title);

        leftSlide= (LinearLayout) view.findViewById(R.id.left_slide);
        rightSlide= (LinearLayout) view.findViewById(R.id.right_slide);
        location= (ImageView) view.findViewById(R.id.iv_location);
        drawer_layout= (DrawerLayout) view.findViewById(R.id.drawer_layout);
        mImgClose = view.findViewById(R.id.img_close);
        mIvLocation = view.findViewById(R.id.iv_location);

        mTvGrab.setOnClickListener(v -> onClick(v));
        mImgClose.setOnClickListener(v -> onClick(v));
        mIvLocation.setOnClickListener(v -> onClick(v));
        mTvIgnore.setOnClickListener(v -> onClick(v));
    }
}
