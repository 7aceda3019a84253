/*
 * Drives the driver home screen: it pulls work info, home status, a paged message list,
 * appointments and the count of grabbable orders from the order and user repositories, and pushes
 * each result to the view. subscribe starts a handler loop that re-requests work info every
 * minute, and unsubscribe stops it. isResume is set between those two calls and gates spoken
 * announcements and view prompts. Event-bus pushes, received between onCreate and onDestory,
 * trigger the same reloads. Every Rx request is added to mSubscriptions and runs through RxUtil's
 * schedulers before reaching the view.
 */
package com.solvoza.driver.module.main.home;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.MsgEvent;
import com.solvoza.driver.event.NetworkEvent;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.vo.HomePageVO;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.solvoza.driver.socket.SocketData;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.util.SpeechUtil;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.SP;
import com.cynemex.view.xrecyclerview.LinearLoading;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    private HomeContract.View mView;
    private OrderRepository   mOrderRepository;
    private UserRepository    mUserRepository;

    private final AMapManager mAMapManager;

    /**
     * Next message page for loadMore. Once its first-page request ends, refresh sets it back to 2.
     */
    private int     nowPage    = 1;
    /**
     * True between subscribe and unsubscribe. The event handlers only speak or open view prompts
     * while it is set, but they still reload data.
     */
    private boolean isResume   = false;
    /**
     * Set by the first refresh that returns a non-empty list, so the top message is checked for
     * speech only once per presenter instance.
     */
    private boolean isReported = false;

    private          Handler             handler     = new Handler();
    /**
     * Interval of the work-info poll in milliseconds: one minute.
     */
    private static final int             DELAY       = 60 * 1000;
    private          LinearLoading       mLinearLoading;
    private          Runnable            timeRun     = new Runnable() {
        @Override
        public void run() {
            // Clearing pending posts first leaves a single queued run, even if subscribe posted
            // timeRun again before it fired.
            handler.removeCallbacks(timeRun);
            reqWorkInfo();   //请求工作信息
            handler.postDelayed(timeRun, DELAY);
        }
    };

    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository, UserRepository userRepository, AMapManager aMapManager) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Only on the first subscribe is the current city looked up by reverse geocoding and
        // stored.
        if (mFirstSubscribe) {
            final Double latitude;
            final Double longitude;
            // Without a last location, both coordinates fall back to 0.0, so the geocode query
            // still runs at latitude 0 and longitude 0.
            if (mAMapManager.getLastLocation() == null){
                latitude = 0.0;
            }else {
                latitude = mAMapManager.getLastLocation().getLatitude();
            }
            if (mAMapManager.getLastLocation() == null){
                longitude = 0.0;
            }else {
                longitude = mAMapManager.getLastLocation().getLongitude();
            }
            LatLng latlng = new LatLng(latitude.doubleValue(), longitude.doubleValue());
            mSubscriptions.add(mAMapManager
                    .geocodeSearch(latlng)
                    .first()
                    .compose(RxUtil.<RegeocodeAddress>applySchedulers())
                    .subscribe(regeocodeAddress -> {
                                setAddress(regeocodeAddress.getCity());
                            },
                            e -> {
                                KLog.e("=========Throwable====" + e.getMessage());
                            }));
        }

        // Posting now runs the work-info request at once. The runnable then reschedules itself
        // every DELAY until unsubscribe removes it.
        handler.post(timeRun);

        reqHomeStatus();
        // On every subscribe after the first, appointments and the order-pool count are reloaded
        // as well.
        if (!mFirstSubscribe) {
            getAppointmentList();
            canGrapOrders();
        }
        isResume = true;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        handler.removeCallbacks(timeRun);
        isResume = false;
    }

    private void setAddress(String city) {
        // The view must be a Fragment attached to an activity, because the preferences are built
        // from that activity. The city is stored under the key "city".
        SP sp = new SP(((Fragment) mView).getActivity());
        sp.putString("city", city);

    }

    @Override
    public void onCreate() {
        // Registration lets the @Subscribe handlers below receive events. It must be paired with
        // the unregister in onDestory.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        mSubscriptions.add(mUserRepository
                .getMsgList(1, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)    //请求完成后，把请求第一页改成第2页，用于loadMore方法
                .subscribe(list -> {
                    mView.setList(list);
                    if (!list.isEmpty()) {
                        // The top message is spoken only on the first non-empty result and only
                        // when its status is 1. Its content is spoken when sendType is 1, and its
                        // title otherwise.
                        if (isReported == false) {
                            isReported = true;
                            String con = list.get(0).sendType == 1 ? list.get(0).content : list.get(0).title;
                            if (list.get(0).status == 1) {
                                SpeechUtil.speech(((Fragment) mView).getActivity(), con);
                            }
                        }
                    }
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView);
                    // On failure the view gets both the error notice and setListFailed, so it can
                    // stop its refresh state.
                    mView.setListFailed();
                }));
    }

    @Override
    public void cancelRefresh() {

    }

    @Override
    public void loadMore() {
        mSubscriptions.add(mUserRepository
                .getMsgList(nowPage, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage++)
                .subscribe(list -> {
                    mView.appendList(list);
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView);
                }));
    }

    @Override
    public void deleteMsg(int position, String msgUuid) {
        mSubscriptions.add(mUserRepository
                .deleteMsg(msgUuid)

                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(str -> {
                    mView.deleteSuccess(position);
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));
    }

    /**
     * 请求工作信息
     */
    @Override
    public void reqWorkInfo() {
        mSubscriptions.add(mUserRepository
                .reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> {
                    mView.showHomePageInfo(vo);
                }, e -> {
                    // Errors are only logged, because the timer calls this again each minute while
                    // the screen is subscribed.
                    KLog.e(e);
                }));
    }

    @Override
    public void getAppointmentList() {
        mSubscriptions.add(mOrderRepository
                .getAppointmentList()
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    mView.appointmentList(list);
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));
    }

    /**
     * 首页状态
     */
    @Override
    public void reqHomeStatus() {
        // The ball indicator is shown before the request. It is hidden again through doOnEach,
        // which also sees errors and completion, so it clears on failure too.
        mView.showBall(true);
        mSubscriptions.add(mOrderRepository
                .reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .doOnNext(vo -> mView.showBall(false))
                .doOnEach(notification -> mView.showBall(false))
                .subscribe(entity -> {

                    mView.showHomeStatus(entity);
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                }));
    }

    @Override
    public void reqOrderDetail(String orderUuid) {
        mSubscriptions.add(mOrderRepository
                .reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entity -> {

                    // An ongoing order opens the in-progress screen, and any other order opens the
                    // detail screen. On failure, reassign is called after the error notice.
                    if (entity.isOrderOngoing()) {
                        mView.openOrderOngoing(entity.uuid);
                    } else {
                        mView.openOrderDetail(entity.uuid);
                    }
                }, e -> {
                    showNetworkError(e, R.string.network_error, mView, mUserRepository);
                    mView.reassign();
                }));
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void canGrapOrders() {
        // The order pool is keyed by the last location's area code, so nothing is requested until
        // a location exists.
        if (mAMapManager.getLastLocation() != null) {
            mSubscriptions.add(mOrderRepository
                    .canGrapOrders(mAMapManager.getLastLocation().getAdCode())
                    .compose(RxUtil.applySchedulers())
                    .subscribe(entity -> {
                        mView.showOrderPool(entity.getOrderCount());
                    }, e -> {
                        KLog.e(e);
                    }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        switch (event.type) {
            case MsgEvent.SYSTEM_MESSAGE:
                if (isResume) {
                    SocketData data = (SocketData) event.obj1;
                    // A null payload returns early and also skips the refresh below.
                    if (data == null) return;
                    if (data.msgSendType == 1) {
                        //文字
                        SpeechUtil.speech(((Fragment) mView).getActivity(), data.content);
                    } else {
                        SpeechUtil.speech(((Fragment) mView).getActivity(), data.title);
                    }
                }
                // falls through to reload the list
            case MsgEvent.REFRESH_STATUS:
                // Both message cases end here and reload the first page of messages.
                refresh();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            // These codes only refresh the order-pool count.
            case 1013:
            case 2000:
            case 3006:
                canGrapOrders();
                break;
            case 3004:
                SocketPushContent grabObj = (SocketPushContent) event.obj1;
                // A null payload returns before the count refresh.
                if (grabObj == null) return;
                canGrapOrders();
                break;
            case 2002:
                SocketPushContent cancelObj = (SocketPushContent) event.obj1;
                if (cancelObj == null) return;
                //区分真取消与假取消
                if (cancelObj.data.hasDriver == null || cancelObj.data.hasDriver) {//真取消/后台取消
                    // The cancellation prompt appears only while the screen is resumed, but the
                    // appointment list reloads regardless.
                    if (isResume) {
                        mView.orderCancelled(cancelObj.data);
                    }
                    getAppointmentList();
                } else {//假取消/抢单失败
                    canGrapOrders();
                }

                break;
            case 2003:
                // Speech needs a resumed screen and a payload. A null payload while resumed
                // returns early and skips the refresh, while a paused screen goes straight to the
                // refresh.
                if (isResume) {
                    SocketPushContent scobj = (SocketPushContent) event.obj1;
                    if (scobj == null) return;
                    SpeechUtil.speech(((Fragment) mView).getActivity(), scobj.data.report);
                }
                refresh();
                break;

            case 2004:
                SocketPushContent obj = (SocketPushContent) event.obj1;
                if (obj == null) return;
                // The prompt about the order moving to another driver needs a resumed screen. A
                // null payload returns before the appointment reload.
                if (isResume) {
                    mView.orderChangedToOther(obj.data);
                }
                getAppointmentList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Each event type sets one of three view notices to true or false. Unknown types are
        // ignored.
        switch (event.type) {
            case NetworkEvent.CONNECT:
                mView.showNetworkNotice(true);
                break;
            case NetworkEvent.DISCONNECT:
                mView.showNetworkNotice(false);
                break;
            case NetworkEvent.LOCATION_SUCCESS:
                mView.showLocationNotice(true);
                break;
            case NetworkEvent.LOCATION_FAILED:
                mView.showLocationNotice(false);
                break;
            case NetworkEvent.SOCKET_SUCCESS:
                mView.showSocketNotice(true);
                break;
            case NetworkEvent.SOCKET_FAILED:
                mView.showSocketNotice(false);
                break;
        }
    }


}
