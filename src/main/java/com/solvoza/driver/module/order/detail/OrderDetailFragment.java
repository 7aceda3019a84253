/*
 * Shows one order's details to the driver and offers the actions that fit its status. onCreateView
 * binds the views, reads the order id, refresh flag and a status value from the arguments, and
 * starts the injected presenter, which later calls setOrderInfo with an OrderVO. setOrderInfo maps
 * the order's main and sub status onto a status label, the begin and continue buttons, a row of up
 * to four action tags, and map events posted on EventBus. Every click goes through one onClick,
 * and each tag view carries an action code that dealwithTag dispatches. Injection runs in onAttach
 * before the view is built, and a connectivity receiver registered with the view is removed in
 * onDestroyView.
 */
package com.solvoza.driver.module.order.detail;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.module.order.cancel.OrderCancelActivity;
import com.solvoza.driver.module.order.complain.OrderComplainActivity;
import com.solvoza.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import com.solvoza.driver.module.order.detail.dagger.OrderDetailModule;
import com.solvoza.driver.module.order.pay.OrderPayActivity;
import com.solvoza.driver.module.order.price.PriceCheckActivity;
import com.solvoza.driver.module.order.price.PriceDetailActivity;
import com.solvoza.driver.module.order.price.PriceInputActivity;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.solvoza.driver.module.vo.OrderVO;
import com.solvoza.driver.socket.SocketEvent;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.util.SpeechUtil;
import com.solvoza.driver.widget.CircleImageView;
import com.solvoza.driver.widget.ImageViewPlus;
import com.solvoza.driver.widget.TextViewPlus;
import com.solvoza.driver.widget.dialog.ConfirmDialog;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.text.StringUtil;
import com.cynemex.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of OrderDetailContract; OrderDetailModule is built with this fragment, so
 * the presenter calls back into the methods overridden here.
 */
public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    /**
     * Filled by the Dagger injection in onAttach, so it is set before onCreateView uses it.
     */
    @Inject
    OrderDetailPresenter mPresenter;
    /**
     * Receives the connectivity flag written by checkNetwork on each network broadcast.
     */
    @Inject
    UserRepository mUserRepository;

    private HeadView mHeadView;
    private CircleImageView mIvAvatar;
    private TextView mTvOrderNo;
    private TextView mTvInfo;
    private TextView mTvType;
    private TextViewPlus mTvTime;
    private TextViewPlus mTvStart;
    private TextViewPlus mTvEnd;
    private TextView mTvContinue;
    private TextView mTvBegin;
    /**
     * Each of these dialogs is created only while its field is null and is never reset, so only
     * the first push of each kind builds and shows a dialog.
     */
    private ConfirmDialog cancelDialog;
    private ConfirmDialog reassignDialog;
    private TextView mTvStatus;
    private TextView mTvPrice;
    private TextView mTvTag1;
    private TextView mTvTag2;
    private TextView mTvTag3;
    private TextView mTvTag4;
    private View mDivider1;
    private View mDivider2;
    private View mDivider3;
    private LinearLayout mLayoutDetail;
    private LinearLayout mLlPrice;
    private View mIvPhone;

    /**
     * Action codes stored with setTag on the four tag views; showTvTag assigns them and
     * dealwithTag switches on them, while the 0 set by initTag matches none.
     */
    private final int HELP = 1;
    private final int COMPLAIN = 2;
    private final int CANCEL = 3;
    private final int REMIND = 4;
    private final int CASH = 5;
    private ImageViewPlus iv_call;
    /**
     * Replaced on every showPayConfirm after the previous instance is dismissed; closeDialog
     * dismisses whichever one is current.
     */
    private TwoSelectorDialog payComifgDialog;
    private View mTvPriceDetail;
    /**
     * The last fare passed to showTotalFare, handed to OrderPayActivity when cash payment is
     * confirmed.
     */
    double mTotalFare;
    /**
     * Status argument from newInstance, defaulting to 0; setOrderInfo and showBeginConfirm compare
     * it with 110 to change the header, the status mapping and the begin flow.
     */
    private int value;

    /**
     * The argument keys written here must match the ones read back in onCreateView and initTag.
     */
    public static OrderDetailFragment newInstance(String mOrderUuid,
                                                  boolean isRefresh, int status) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("ORDER_UUID", mOrderUuid);
        args.putBoolean("REFRESH", isRefresh);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // bindView has to run before initTag and the presenter calls, because those read the tag
        // views, iv_call and the other bound fields.
        bindView(mView);
        initTag();
        // The presenter is started before it receives the order id and the optional refresh
        // request.
        mPresenter.onCreate();
        mPresenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        boolean isRefresh = getArguments().getBoolean("REFRESH", false);
        value = getArguments().getInt("status", 0);
        if (isRefresh) {
            mPresenter.setOrderRefresh();
        }

        // The receiver registered here is unregistered in onDestroyView, so the pair follows the
        // view's lifetime rather than the fragment's.
        register();//动态注册网络变化广播接收者
        return mView;
    }

    /**
     * Tag 0 matches no action constant, so tapping a tag before showTvTag runs does nothing in
     * dealwithTag.
     */
    private void initTag() {
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);

        // The status argument is compared through its decimal text; INVISIBLE hides the phone icon
        // while keeping its space in the layout.
        if (String.valueOf(getArguments().getInt("status", 0)).equals("90210"))
            iv_call.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach fills mPresenter and mUserRepository before onCreateView runs.
        DaggerOrderDetailComponent.builder()
                .appComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter subscribes only while the fragment is resumed and unsubscribes in onPause.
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
        // The presenter is torn down together with the view, at the same time the network receiver
        // is removed.
        mPresenter.onDestory();
        unregister();
    }

    /**
     * Single click handler for every listener set in bindView; it branches on the clicked view's
     * id.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone://联系电话
                // strStatus is written by setOrderInfo; the call is skipped only once the order
                // shows as cancelled ("已取消"), and it starts as "", so calls are allowed before any
                // order data arrives.
                if (!strStatus.equals("已取消")){
                    PhoneUtils.skip(getContext(), mPresenter.getPassengerPhone());
                }

                break;
            case R.id.tv_price_detail:
            case R.id.tv_price://费用详情
                PriceDetailActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mPresenter.getOrderCostEntity());
                break;
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                // The tag holds the Integer action code from showTvTag, which is unboxed here.
                dealwithTag((int) v.getTag());
                break;
            case R.id.tv_continue:
                // Speaks the prompt before opening the ongoing-order screen for the same order id.
                SpeechUtil.speech(getActivity(), "继续行程");
                Navigate.openOrderOngoing(getContext(), mPresenter.getOrderUuid());
                break;
            case R.id.tv_begin:
                showBeginConfirm();
                break;
        }
    }

    @Override
    public void setOrderInfo(OrderVO orderVO) {
        boolean isShowTag = false;
        boolean isStart = false;
        boolean isTaxi = false;
        int continueVisibility = View.GONE;
        int beginVisibility = View.GONE;
        // Default tag layout 2 reaches the default branch of showTvTag (help and complain); cases
        // below raise it to 3 or 4.
        int tagStatus = 2;//3：帮助|投诉|取消；4：催单|现金确认|投诉|帮助；其他：帮助|投诉

        // When the status argument is 110 and subStatus is 210, the header's left view is hidden.
        if (this.value == 110 && orderVO.subStatus != null && orderVO.subStatus == 210) {
            mHeadView.getLeftView().setVisibility(View.GONE);
        }

        //头像请求
        if (orderVO.passenger != null
                && !TextUtils.isEmpty(orderVO.passenger.face)) {
            Glide.with(getContext()).load(orderVO.passenger.face).into(mIvAvatar);
        }

        //订单类型、订单号、预计出发时间、联系电话
        int tripType = OrderSummaryVO.tripType(orderVO.typeTripNew, orderVO.typeTimeNew);
        if (tripType == 0) {
            mTvType.setVisibility(View.GONE);
        } else {
            mTvType.setText(tripType);
            mTvType.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderVO.orderNo)) {
            mTvOrderNo.setVisibility(View.VISIBLE);
            mTvOrderNo.setText(getString(R.string.the_order_no, orderVO.orderNo));
        } else {
            mTvOrderNo.setVisibility(View.GONE);
        }
        // The tail digits come from the actual passenger number when one exists; otherwise the
        // passenger phone is used, and an empty tail leaves the text blank.
        if (TextUtils.isEmpty(orderVO.actualPasMob)) {//如果真实号码为空，则显示乘客号码
            mTvInfo.setText(TextUtils.isEmpty(orderVO.getPassengerPhoneEnd()) ? "" :
                    "尾号" + orderVO.getPassengerPhoneEnd());
        } else {//否则显示真实号码
            mTvInfo.setText(TextUtils.isEmpty(orderVO.getActualPasMobEnd()) ? "" :
                    "尾号" + orderVO.getActualPasMobEnd());
        }
        mTvTime.setText(orderVO.getStrDepartTime());


        //起点、终点
        mTvStart.setText(orderVO.originAddress);
        // An empty destination hides the end row; it is never made visible again here once hidden.
        if (StringUtil.isEmpty(orderVO.destAddress)) {
            mTvEnd.setVisibility(View.GONE);
        } else {
            mTvEnd.setText(orderVO.destAddress);
        }

        // Returning early leaves the status label, buttons, tags, price row and map as they were
        // from any earlier call.
        if (orderVO.mainStatus == null || orderVO.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        // Example: a mainStatus outside 3, 4 and 5 with subStatus 220 gives "进行中", shows the
        // continue button and sets tag layout 3 (help, complain, cancel).
        switch (orderVO.mainStatus) {
            case 3:
                strStatus = "未支付";
                tagStatus = 4;
                isStart = true;
                break;
            case 4:
                strStatus = "已支付";
                break;
            case 5:
                strStatus = "已取消";
                break;
            default:
                // This branch takes precedence over the 210 case below, so with status argument
                // 110 a subStatus of 210 shows as not started with the begin button instead of in
                // progress.
                if (this.value == 110 && orderVO.subStatus == 210) {
                    strStatus = "未开始";
                    isStart = true;
                    beginVisibility = View.VISIBLE;
                } else {
                    // A subStatus not listed here leaves strStatus as it was from a previous call,
                    // initially "", and keeps tag layout 2.
                    switch (orderVO.subStatus) {
                        case 200:
                            strStatus = "未开始";
                            isStart = true;
                            beginVisibility = View.VISIBLE;
                            break;
                        case 210:
                        case 300:
                            strStatus = "进行中";
                            isStart = true;
                            continueVisibility = View.VISIBLE;
                            break;
                        case 220:
                            strStatus = "进行中";
                            isStart = true;
                            continueVisibility = View.VISIBLE;
                            tagStatus = 3;
                            break;
                        case 400:
                            strStatus = "未支付";
                            tagStatus = 4;
                            isStart = true;
                            // Only subStatus 400 sets these flags, from the app configuration, and
                            // they open the price screens further down.
                            isTaxi = AppConfig.isTaxi();
                            isShowTag = AppConfig.isSpecial();
                            break;
                    }
                }
        }
        //显示button
        showTvTag(tagStatus, orderVO);
        mTvStatus.setText(strStatus);
        mTvStatus.setSelected(isStart);
        mTvContinue.setVisibility(continueVisibility);
        mTvBegin.setVisibility(beginVisibility);
        // Driver type 2 relabels the begin button; other types keep the layout's text.
        if (mPresenter.driverType() == 2) {
            mTvBegin.setText(R.string.order_begin);
        }
        // Example: mainStatus 5 with totalFare 0 hides the price row, while mainStatus 5 with 12.5
        // shows it with "12.5元".
        if (orderVO.totalFare == null) {
            mLlPrice.setVisibility(View.GONE);
        } else {
            if (orderVO.mainStatus == 5 && orderVO.totalFare == 0) {
                mLlPrice.setVisibility(View.GONE);
            } else {
                showTotalFare(orderVO.totalFare);
            }
        }

        //出租车支付信息入口
        if (isTaxi) {
            PriceInputActivity.actionStart(getContext(), mPresenter.getOrderUuid(),
                    mPresenter.getPassengerVO());
        }

        //报价列表信息入口
        if (isShowTag) {
            PriceCheckActivity.actionStart((OrderDetailActivity) getActivity(),
                    mPresenter.getOrderUuid(), mPresenter.getPassengerVO());

        }
        //订单状态，请求地图api
        if (orderVO.typeTime == 3 || orderVO.typeTime == 4) {
            // For paid or unpaid orders the map event carries both points plus the panel height,
            // read 200 ms later, after the layout has been measured.
            if (orderVO.mainStatus == 4 || orderVO.mainStatus == 3) {//未支付、已支付单
                // The panel height is read after a short delay so the layout has been measured.
                new Handler().postDelayed(() -> EventBus.getDefault().post(new MapEvent(
                        9,
                        orderVO.getOriginLatLng(), orderVO.getDestLatLng(),
                        mLayoutDetail.getHeight())), 200);
            } else {//其他订单
                EventBus.getDefault().post(
                        new MapEvent(MapEvent.MAP_POINT,
                                orderVO.getOriginLatLng()));
            }
        } else {
            // Identical origin and destination send a single-point event; otherwise a two-point
            // event is sent now and the padding from the detail panel's height follows 200 ms
            // later.
            if (orderVO.getOriginLatLng().equals(orderVO.getDestLatLng())) {
                EventBus.getDefault().post(new MapEvent(
                        6, orderVO.getOriginLatLng()));
            } else {
                EventBus.getDefault().post(new MapEvent(
                        3,
                        orderVO.getOriginLatLng(), orderVO.getDestLatLng(),
                        2, mPresenter.driverType()));
                //延迟发送，以便取到布局高度
                new Handler().postDelayed(() -> EventBus.getDefault().post(
                        new MapEvent(MapEvent.MAP_PADDING, 0, mLayoutDetail.getHeight())
                ), 200);
            }
        }
    }

    @Override
    public void showTotalFare(double totalFare) {
        // The fare is kept for the cash confirmation and formatted to one decimal, e.g. 12.34
        // becomes "12.3元".
        mTotalFare = totalFare;
        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(String.format("%.01f", totalFare) + "元");
    }

    @Override
    public void showBeginConfirm() {
        // The dialog text stays null unless the driver type is 2.
        String content = null;
        if (mPresenter.driverType() == 2) {
            content = "现在出发去接乘客吗？";
        }
        new TwoSelectorDialog(getActivity(), content, null, "取消", "确定")
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    // With status argument 110 no begin request is sent; the dialog goes straight
                    // to orderBeginSuccess with the current order id.
                    if (value == 110) {
                        orderBeginSuccess(mPresenter.getOrderUuid());
                        return;
                    }
                    mPresenter.reqOrderBegin();
                })
                .setCancelClickListener(Dialog::dismiss)
                .show();
    }

    @Override
    public void orderBeginSuccess(String uuid) {
        // Finishing the host activity removes the detail screen once the ongoing-order screen
        // opens.
        Navigate.openOrderOngoing(getContext(), uuid);
        getActivity().finish();
    }

    @Override
    public void showPayConfirm() {
        // Any dialog still open from an earlier call is dismissed before a new one replaces it.
        if (payComifgDialog != null) payComifgDialog.dismiss();
        String content = "";
        if (mPresenter.driverType() == 2) {
            content = "确认已收到乘客支付的现金？";
        }
        payComifgDialog = new TwoSelectorDialog(getActivity(), "提醒", content, "取消", "确认");
        payComifgDialog.setConfirmClickListener(dialog -> {
            if (payComifgDialog != null) {
                payComifgDialog.dismiss();
            }
            // The fare shown by showTotalFare is passed on to the payment screen.
            OrderPayActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mTotalFare);
        });
        payComifgDialog.setCancelClickListener(dialog -> {
            if (payComifgDialog != null) {
                payComifgDialog.dismiss();
            }
        });
        payComifgDialog.show();
    }

    @Override
    public void showCancelDialog(SocketPushContent content) {
        // The dialog's title and text come from the socket push payload.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getActivity(), content.data.title, content.data.content, "确认");
            cancelDialog.setConfirmClickListener(v -> {
                // Confirming asks the presenter for fresh order details, passing true, before the
                // dialog closes.
                mPresenter.reqOrderDetail(true);
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                }
            });
            cancelDialog.show();
        }
    }

    @Override
    public void showReassignDialog(SocketPushContent content) {
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), content.data.title, content.data.content, "确认");
            reassignDialog.setConfirmClickListener(v -> {
                if (reassignDialog != null) {
                    reassignDialog.dismiss();
                }
                // Confirming a reassignment closes the whole detail screen.
                getActivity().finish();
            });
            reassignDialog.show();
        }
    }

    @Override
    public void closeDialog() {
        if (payComifgDialog != null) {
            payComifgDialog.dismiss();
        }
    }

    @Override
    public void showReassignedDialog(String title) {
        if (reassignDialog == null) {
            // Same flow as showReassignDialog, but only a title is given.
            reassignDialog = new ConfirmDialog(getActivity(), title, null, "确认");
            reassignDialog.setConfirmClickListener(v -> {
                if (reassignDialog != null) {
                    reassignDialog.dismiss();
                }
                getActivity().finish();
            });
            reassignDialog.show();
        }
    }

    /**
     * Codes other than the five constants, including the initial 0, fall through without any
     * action.
     */
    private void dealwithTag(int type) {
        switch (type) {
            case HELP://帮助
                // Dials the contact number from string resources rather than the passenger.
                PhoneUtils.skip(getContext(), R.string.contact_phone);
                break;
            case COMPLAIN://投诉
                OrderComplainActivity.actionStart(getContext(), mPresenter.getOrderUuid());
                break;
            case CANCEL://取消
                OrderCancelActivity.actionStart(getContext(), mPresenter.getOrderUuid());
                break;
            case REMIND://催单
                mPresenter.rushFare();
                break;
            case CASH://确认收款
                // Cash confirmation goes through a dialog before the payment screen opens.
                showPayConfirm();
                break;
        }
    }

    //用于显示订单的tag
    private void showTvTag(int tagStatus, OrderVO orderVO) {
        // Lays out the tag row for a given layout code, showing or hiding dividers along with the
        // tags so separators only sit between visible tags.
        boolean isRemindEnable = true;
        switch (tagStatus) {
            default://帮助|投诉
                visible(mTvTag1, mDivider1, mTvTag2);
                gone(mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(HELP);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(COMPLAIN);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                break;
            case 3://帮助|投诉|取消
                visible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                gone(mDivider3, mTvTag4);
                mTvTag1.setTag(HELP);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(COMPLAIN);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                mTvTag3.setTag(CANCEL);
                mTvTag3.setText(R.string.order_detail_btn_cancel);
                break;
            case 4://催单|现金确认|投诉|帮助
                visible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(REMIND);
                mTvTag1.setText(R.string.order_detail_btn_remind);
                // Only layout 4 reads canHurryPay; a null or any value other than 1 turns this
                // flag off.
                isRemindEnable = orderVO.canHurryPay != null
                        && orderVO.canHurryPay == 1;

                mTvTag2.setTag(CASH);
                mTvTag2.setText(R.string.order_detail_btn_cash);
                mTvTag3.setTag(COMPLAIN);
                mTvTag3.setText(R.string.order_detail_btn_complain);
                mTvTag4.setTag(HELP);
                mTvTag4.setText(R.string.order_detail_btn_help);
                break;
        }
        // The flag controls both of the first two tags, so with canHurryPay 0 in layout 4 both
        // remind and cash are disabled, while layouts 2 and 3 always leave them enabled.
        mTvTag1.setEnabled(isRemindEnable);
        mTvTag2.setEnabled(isRemindEnable);
    }

    /****广播接受者,监听网络****/

    NetworkChangeReceiver mReceiver;
    /**
     * Status label shared between setOrderInfo, which writes it, and onClick, which checks it
     * before dialing.
     */
    String strStatus = "";


    /**
     * 注册广播接收者
     **/
    public void register() {
        //创建意图过滤器
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //注册广播
        mReceiver = new NetworkChangeReceiver();
        // Each connectivity change broadcast from here on reaches NetworkChangeReceiver while it
        // stays registered.
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 注销广播
     **/
    public void unregister() {
        // Relies on register having stored mReceiver in onCreateView.
        getActivity().unregisterReceiver(mReceiver);
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's own contents are ignored; the state is read again from
            // ConnectivityManager.
            checkNetwork();
        }
    }

    /**
     * 检测网络是否连接
     **/
    private void checkNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // disconnected.
        boolean connected = info != null && info.isAvailable();
        // The repository receives the inverse, so true is stored when the connection is lost.
        mUserRepository.setNetworkStatus(!connected);
        if (connected) {
            // Posts SocketEvent 1 when connected and 2 when not.
            EventBus.getDefault().post(new SocketEvent(1));
        } else {
            EventBus.getDefault().post(new SocketEvent(2));
        }
    }


    /**
     * Looks up every view once and sends all clicks to onClick, which tells them apart by id.
     */
    private void bindView(View mView) {
        mHeadView = (HeadView) mView.findViewById(R.id.head_view);
        mIvAvatar = (CircleImageView) mView.findViewById(R.id.iv_avatar);
        mTvOrderNo = (TextView) mView.findViewById(R.id.tv_order_no);
        mTvInfo = (TextView) mView.findViewById(R.id.tv_info);
        mTvTime = (TextViewPlus) mView.findViewById(R.id.tv_time);
        mTvType = (TextView) mView.findViewById(R.id.tv_type);
        mTvStatus = (TextView) mView.findViewById(R.id.tv_status);
        mTvStart = (TextViewPlus) mView.findViewById(R.id.tv_start);
        mTvEnd = (TextViewPlus) mView.findViewById(R.id.tv_end);
        mTvPrice = (TextView) mView.findViewById(R.id.tv_price);
        mLlPrice = (LinearLayout) mView.findViewById(R.id.ll_price);
        mTvTag1 = (TextView) mView.findViewById(R.id.tvTag1);
        mDivider1 = mView.findViewById(R.id.divider1);
        mTvTag2 = (TextView) mView.findViewById(R.id.tvTag2);
        mDivider2 = mView.findViewById(R.id.divider2);
        mTvTag3 = (TextView) mView.findViewById(R.id.tvTag3);
        mDivider3 = mView.findViewById(R.id.divider3);
        mTvTag4 = (TextView) mView.findViewById(R.id.tvTag4);
        mTvContinue = (TextView) mView.findViewById(R.id.tv_continue);
        mTvBegin = (TextView) mView.findViewById(R.id.tv_begin);
        mLayoutDetail = (LinearLayout) mView.findViewById(R.id.layout_detail);
        // The phone icon is bound twice: iv_call is hidden by initTag, and mIvPhone gets the click
        // listener.
        iv_call = (ImageViewPlus) mView.findViewById(R.id.iv_phone);
        mIvPhone = mView.findViewById(R.id.iv_phone);
        mTvPriceDetail = mView.findViewById(R.id.tv_price_detail);
        mIvPhone.setOnClickListener(v -> onClick(v));
        mTvPrice.setOnClickListener(v -> onClick(v));
        mTvPriceDetail.setOnClickListener(v -> onClick(v));
        mTvTag1.setOnClickListener(v -> onClick(v));
        mTvTag2.setOnClickListener(v -> onClick(v));
        mTvTag3.setOnClickListener(v -> onClick(v));
        mTvTag4.setOnClickListener(v -> onClick(v));
        mTvContinue.setOnClickListener(v -> onClick(v));
        mTvBegin.setOnClickListener(v -> onClick(v));
    }
}
