/*
 * Drives the driver home screen as the view side of a presenter: a refreshable, paged message list
 * whose header shows today's date, work figures, an order-pool link and a list of appointment
 * orders. Dagger injects the presenter in onAttach, before onCreateView calls its onCreate, binds
 * views and starts the first refresh; onResume and onPause subscribe and unsubscribe it. The
 * presenter calls back into the view methods to fill lists, show notices and react to order status
 * and socket data. One dialog field holds whichever order prompt is open, and the network, socket
 * and location notices share one banner, ranked in that order.
 */
package com.solvoza.driver.module.main.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.data.entity.OrderHomeStatusEntity;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.module.main.home.dagger.DaggerHomeComponent;
import com.solvoza.driver.module.main.home.dagger.HomeModule;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.pool.PoolActivity;
import com.solvoza.driver.module.vo.HomePageVO;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.solvoza.driver.socket.SocketData;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.widget.TextViewPlus;
import com.solvoza.driver.widget.dialog.ConfirmDialog;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.utils.DateUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.cynemex.view.loadingview.BallLoading;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页。
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

  /**
   * Takes no arguments; the presenter is only set later, when onAttach runs injection.
   */
  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  private XRecyclerView mXRecyclerView;
  private HomeAdapter mAdapter;
  private LinearLayout mLayoutNotice;
  private TextViewPlus mTvNotice;
  private BallLoading mBallLoading;

  /**
   * Set by HomeFragment_MembersInjector during onAttach; every lifecycle method below dereferences
   * it without a null check.
   */
  @Inject HomePresenter mPresenter;

  // 首页顶部的拓展 View 和 Adapter。
  private AppointmentAdapter mAppointmentAdapter;
  /**
   * Created in initExtend, so showHomePageInfo, showOrderPool and the other header updates need
   * onCreateView to have run first.
   */
  private ViewHolder mViewHolder;

  /**
   * The single order prompt on screen; every method that opens a prompt dismisses the previous one
   * first, and onDestroyView dismisses and clears it so it does not outlive the view.
   */
  private ExSweetAlertDialog mOngoingDialog;

  // Socket 和定位连续失败的次数。
  private int mSocketFailCount = 0;
  /**
   * Reset to 0 on success and raised by 1 on each failure; from 60 consecutive failures on, the
   * banner switches to the stronger message.
   */
  private int mLocationFailCount = 0;

  // 网络是否可用。
  private boolean isNet = true;

  /**
   * Last reported socket state; while false, showLocationNotice returns early so the socket banner
   * is not overwritten.
   */
  private boolean isSocket = true;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    mView = inflater.inflate(R.layout.fragment_home, container, false);
    // Must run before initView and the others, which all use the bound mXRecyclerView.
    bindView(mView);

    // 初始化 Presenter 对象。
    mPresenter.onCreate();

    initView();
    initExtend();
    // Runs last because it ends by triggering a refresh, which needs the adapter and header
    // already in place.
    initListener();

    return mView;
  }


  private void initView() {
    mAdapter = new HomeAdapter(getContext());
    mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mXRecyclerView.setAdapter(mAdapter);
  }

  private void initExtend() {

    // Inflated against the recycler for layout params but not attached, since the adapter adds it
    // as a header.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top, mXRecyclerView, false);

    mViewHolder  = new ViewHolder(view);
    mViewHolder.mTvTopInfo.setText(getCurrentDate());
    mViewHolder.mTvWeek.setText(getWeekData());

    mAppointmentAdapter = new AppointmentAdapter(getActivity());
    mViewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mViewHolder.mRecyclerView.setAdapter(mAppointmentAdapter);

    // Tapping the top stats block opens the assessment statistics screen.
    mViewHolder.mLayoutTop.setOnClickListener(view1 -> Navigate.openAssenssmentStatisitcal(getContext()));

    // 打开抢单大厅
    mViewHolder.mTvOrderPool.setOnClickListener(view1 -> PoolActivity.start(getContext()));

    // 打开订单详情
    mAppointmentAdapter.setOnItemClickListener((i, view1, vo) -> {
      openOrderDetail(vo.uuid);
    });

    // Added as a header of the message adapter, so it scrolls together with the message list.
    mAdapter.addHeaderView(view);
  }


  private void initListener() {

    mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {

      @Override
      public void onRefresh() {
        // Pull-to-refresh reloads every part of the screen: work figures, appointments, grab count
        // and the first page of messages.
        mPresenter.reqWorkInfo();
        mPresenter.getAppointmentList();
        mPresenter.canGrapOrders();
        mPresenter.refresh();
      }

      @Override
      public void onLoadMore() {
        mPresenter.loadMore();
      }
    });

    // 打开消息详情
    mAdapter.setOnItemClickListener((i, view, vo) -> {

      // Only message types 1 and 3 open a screen; a tap on any other type does nothing.
      if (vo.type == 1) {
        MessageDetailsActivity.start(getContext(), vo);
      } else if (vo.type == 3) {
        MyWalletActivity.start(getContext(), vo.uuid, vo.status);
      }
    });


    // 删除消息
    mAdapter.setOnClickListener(R.id.img_delete, (i, view, vo) -> mPresenter.deleteMsg(i, vo.uuid));

    // Starts the first load through the refresh listener registered just above.
    mXRecyclerView.onRefresh();
  }


  @Override
  public void onResume() {
    super.onResume();

    // Paired with unsubscribe in onPause, so each resume subscribes again and reloads the message
    // list.
    mPresenter.subscribe();
    mPresenter.refresh();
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
    // Dismissed and set to null so a window is not left attached to a destroyed view.
    if (null != mOngoingDialog) {
      mOngoingDialog.dismiss();
      mOngoingDialog = null;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens here, so mPresenter exists before onCreateView calls mPresenter.onCreate.
    DaggerHomeComponent.builder()
        .appComponent(getAppComponent())
        .homeModule(new HomeModule(this))
        .build()
        .inject(this);
  }


  @Override
  public void setList(List<MessageVO> list) {
    // Stops the refresh spinner, then replaces the list; an empty first page also hides the
    // load-more footer.
    mXRecyclerView.refreshComplete();
    mAdapter.setAll(list);

    if (list.size() <= 0) {
      mXRecyclerView.setLoadHide();
    }
  }


  @Override
  public void setListFailed() {
    mXRecyclerView.loadFailed();
  }

  @Override
  public void appendList(List<MessageVO> list) {
    // A page of fewer than 10 items is treated as the last one: 7 items hides the footer, while
    // exactly 10 leaves load-more enabled.
    if (list.size() < 10) {
      mXRecyclerView.setLoadHide();
    } else {
      mXRecyclerView.setLoadComplete(false);
    }

    mAdapter.addAll(list);
  }


  @Override
  public void deleteSuccess(int pos) {
    // Removes the row at the position that was passed to deleteMsg, then redraws the whole list.
    mAdapter.remove(pos);
    mAdapter.notifyDataSetChanged();
  }


  @Override
  public void showHomePageInfo(HomePageVO vo) {
    // Null count or income shows "0"; income uses one decimal place, so 12.36 displays as "12.4".
    mViewHolder.mTvLeft.setText(vo.orderCount == null ? "0" : vo.orderCount + "");
    mViewHolder.mTvRight.setText(vo.orderIncome != null ? String.format("%.01f", vo.orderIncome) : "0");

    String onlineTime = vo.getStrOnlineTime();
    mViewHolder.mTvCenter.setText(onlineTime);
  }

  @Override
  public void openOrderOngoing(String orderUuid) {
    // Passes 110 where openOrderDetail passes 0, which is the only difference between the two.
    OrderDetailActivity.start(getActivity(), orderUuid, 110);
  }

  @Override
  public void openOrderDetail(String orderUuid) {
    OrderDetailActivity.start(getActivity(), orderUuid, 0);
  }

  @Override
  public void showNetworkNotice(boolean isNet) {
    // Remembered so the socket and location notices stay silent while the network banner is in
    // charge.
    this.isNet = isNet;

    mLayoutNotice.setVisibility(isNet ? View.GONE : View.VISIBLE);
    mTvNotice.setText(getString(R.string.network_disconnect));
  }

  @Override
  public void showSocketNotice(boolean isSocket) {
    // While offline, the socket state and its fail counter are left untouched.
    if (!isNet) {
      return;
    }

    this.isSocket = isSocket;

    if (isSocket) {
      mSocketFailCount = 0;
    } else {
      mSocketFailCount += 1;
    }

    mLayoutNotice.setVisibility(isSocket ? View.GONE : View.VISIBLE);

    // Text is set even when the banner is hidden: 59 consecutive failures still read
    // socket_failed, and the 60th switches to socket_offline.
    if (mSocketFailCount < 60) {
      mTvNotice.setText(R.string.socket_failed);
    } else {
      mTvNotice.setText(R.string.socket_offline);
    }
  }

  @Override
  public void showLocationNotice(boolean located) {

    // Lowest priority: ignored whenever the network or socket notice could be showing.
    if (!isNet || !isSocket) {
      return;
    }

    if (located) {
      mLocationFailCount = 0;
    } else {
      mLocationFailCount += 1;
    }

    mLayoutNotice.setVisibility(located ? View.GONE : View.VISIBLE);

    if (mLocationFailCount < 60) {
      mTvNotice.setText(R.string.location_failed);
    } else {
      mTvNotice.setText(R.string.location_failed_again);
    }
  }

  @Override
  public void showHomeStatus(OrderHomeStatusEntity entity) {

    // Statuses 1 and 2 post OrderEvent(2, false); any other status, including unknown ones, posts
    // OrderEvent(2, true).
    if (entity.status == 1 || entity.status == 2) {
      EventBus.getDefault().post(new OrderEvent(2, false));

    } else {
      EventBus.getDefault().post(new OrderEvent(2, true));
    }

    switch (entity.status) {
      case 1: // 预约单开始出发
        showAppointmentDialog(entity.orderUuid, R.string.you_order_has_been_departure_time_please_immediately_processing, R.string.order_review);
        break;
      case 2: // 进行中的订单
        openOrderOngoing(entity.orderUuid);
        break;
      case 4: // 订单即将开始
        int infoId = R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time;
        // Driver type 2 gets the about-to-begin text; any other type keeps the waiting-for-payment
        // text.
        int type = mPresenter.driverType();
        if (type == 2) {
          infoId = R.string.you_have_order_is_about_to_begin_please_prepared_to_welcome;
        }
        showPromptDialog(entity.orderUuid, infoId, R.string.later, R.string.order_review);
        break;
      case 3: // 待支付订单
        showPromptDialog(entity.orderUuid, R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time, R.string.later, R.string.order_review);
        break;
      default:
        // Any other status closes an open prompt; the field keeps the dismissed dialog until the
        // next prompt replaces it.
        if (null != mOngoingDialog) {
          mOngoingDialog.dismiss();
        }
        break;
    }
  }

  @Override
  public void appointmentList(List<OrderSummaryVO> list) {
    // Replaces the header's appointment list as a whole.
    mAppointmentAdapter.setAll(list);
  }


  @Override
  public void orderCancelled(SocketData data) {
    if(null != mOngoingDialog) {
      mOngoingDialog.dismiss();
    }
    // Confirm opens the cancelled order's detail and cancel only closes, both using the title and
    // content carried by the socket data.
    mOngoingDialog = new TwoSelectorDialog(getActivity(), data.title, data.content, "好的", "查看详情")
        .setConfirmClickListener(dialog -> {
          openOrderDetail(data.orderUuid);
          dialog.dismiss();
        })
        .setCancelClickListener(Dialog::dismiss);
    mOngoingDialog.show();
  }

  @Override
  public void orderChangedToOther(SocketData data) {
    if (null != mOngoingDialog) {
      mOngoingDialog.dismiss();
    }

    mOngoingDialog = new ConfirmDialog(getActivity(), data.title, data.content, "好的")
        .setConfirmClickListener(Dialog::dismiss);
    mOngoingDialog.show();
  }

  @Override
  public void reassign() {
    // Reloads only the appointment list, not the stats or messages.
    mPresenter.getAppointmentList();
  }

  @Override
  public void showOrderPool(int grabCount) {
    // Once a grab count arrives, the order-pool link replaces the spacer; this file does not hide
    // it again.
    mViewHolder.mSpace.setVisibility(View.GONE);
    mViewHolder.mTvOrderPool.setVisibility(View.VISIBLE);
    mViewHolder.mTvOrderPool.setText(getString(R.string.can_grab_orders, grabCount));
  }

  @Override
  public void showBall(boolean isShow) {
    mBallLoading.show(isShow);
  }

  /**
   * 预约单提示 Dialog
   */
  private void showAppointmentDialog(final String orderNo, int title, int confirmText) {
    if (null != mOngoingDialog) {
      mOngoingDialog.dismiss();
    }

    // Title text only; the message body is passed as null.
    mOngoingDialog = new ConfirmDialog(getActivity(), getString(title), null, getString(confirmText));
    mOngoingDialog.setConfirmClickListener(dialog -> {
      dialog.dismiss();
      openOrderDetail(orderNo);
    });
    mOngoingDialog.show();
  }

  /**
   * 订单重要提示 Dialog
   */
  private void showPromptDialog(final String orderNo, int title, int cancelText, int confirmText) {
    if (null != mOngoingDialog) {
      mOngoingDialog.dismiss();
    }

    // Title only with null body; confirm opens the order detail, while cancel just closes.
    mOngoingDialog = new TwoSelectorDialog(getActivity(), getString(title), null, getString(cancelText), getString(confirmText) );
    mOngoingDialog.setConfirmClickListener(dialog -> {
      dialog.dismiss();
      openOrderDetail(orderNo);
    })
    .setCancelClickListener(Dialog::dismiss);
    mOngoingDialog.show();
  }

  private String getCurrentDate() {
    long nowLong = System.currentTimeMillis();
    // Formats the current time with DateUtil as year, month and day, using Chinese unit
    // characters.
    return DateUtil.transferLongToDate("yyyy年MM月dd日", nowLong);
  }

  private String getWeekData() {
    long now = System.currentTimeMillis();
    return DateUtil.getWeekOfDate(new Date(now));
  }


  private void bindView(View view) {
    mTvNotice = view.findViewById(R.id.tv_notice);
    mXRecyclerView = view.findViewById(R.id.x_recycler_view);
    mLayoutNotice = view.findViewById(R.id.layout_notice);
    mBallLoading = view.findViewById(R.id.ball);
  }


  /**
   * A plain holder for the header layout, bound once in its constructor; it is not a
   * RecyclerView.ViewHolder.
   */
  class ViewHolder {

    View mLayoutTop;
    TextView mTvTopInfo;
    TextView mTvWeek;
    TextView mTvCenter;
    TextView mTvLeft;
    TextView mTvLeftTag;
    TextView mTvRight;
    TextView mTvRightTag;
    View mSpace;
    TextView mTvOrderPool;
    RecyclerView mRecyclerView;

    ViewHolder(View view) {
      bindViewHolderView(view);
    }

    private void bindViewHolderView(View view) {
      mLayoutTop    = view.findViewById(R.id.layout_top);
      mTvTopInfo    = view.findViewById(R.id.tv_top_info);
      mTvWeek       = view.findViewById(R.id.tv_week);
      mTvCenter     = view.findViewById(R.id.tv_center);
      mTvLeft       = view.findViewById(R.id.tv_left);
      mTvLeftTag    = view.findViewById(R.id.tv_left_tag);
      mTvRight      = view.findViewById(R.id.tv_right);
      mTvRightTag   = view.findViewById(R.id.tv_right_tag);
      mSpace        = view.findViewById(R.id.space);
      mTvOrderPool  = view.findViewById(R.id.tv_order_pool);
      mRecyclerView = view.findViewById(R.id.recycler_view);
    }

  }

}
