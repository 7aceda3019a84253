/*
 * Shows the payment sheet for one order and routes the driver's choice of WeChat, Alipay or
 * balance to OrderPayPresenter. Callers start it through actionStart with the order id and price.
 * onCreate binds the views, injects a presenter whose view is this activity, registers the
 * presenter for events, then passes the id and price on. The presenter calls back through the View
 * methods to launch a payment helper, refresh the price or close. paySuccess also posts a
 * SocketEvent before finishing, and the presenter's subscriptions follow onResume and onStop.
 */
package com.solvoza.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.WxpayInfo;
import com.solvoza.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import com.solvoza.driver.module.order.pay.dagger.OrderPayModule;
import com.solvoza.driver.module.pay.AlipayUtils;
import com.solvoza.driver.module.pay.WxPayUtils;
import com.solvoza.driver.socket.SocketEvent;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    private TextView mTvPrice;
    private TextView mHint;
    private LinearLayout mLayoutWechat;
    private View mViewWeipay;
    private View mLayoutAlipay;
    private View mLayoutBalance;
    private View mIvClose;
    private View mViewBg;

    @Inject
    OrderPayPresenter mPresenter;

    private String mOrderUuid;

    /**
     * The extra keys must match the ones read in onCreate. If PRICE is missing, onCreate shows 0.
     */
    public static void actionStart(Context context, String orderUuid,double price) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PRICE", price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        bindView(getWindow().getDecorView());
        // Injection must come before any use of mPresenter. The module receives this activity, so
        // the presenter's view is this instance.
        DaggerOrderPayComponent.builder()
                .appComponent(getAppComponent())
                .orderPayModule(new OrderPayModule(this))
                .build()
                .inject(this);
        // Registers the presenter for events; onDestroy undoes this.
        mPresenter.onCreate();

        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        // The presenter keeps its own copy of the id and uses it for every payment request and
        // callback.
        mPresenter.setOrderUuid(mOrderUuid);
        showPriceInfo(getIntent().getDoubleExtra("PRICE",0));
        // Only driver type 2 replaces the hint text; every other type leaves the hint untouched.
        if (mPresenter.driverType() == 2) {
            mHint.setText(getResources().getString(R.string.order_pay_notice));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with subscribe in onResume, so a stop followed by a restart subscribes again.
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showPriceInfo(double price) {
        // Formats the price with one decimal digit under the CHINA locale and appends "元". For
        // example, 12.34 becomes "12.3元".
        mTvPrice.setText(String.format(Locale.CHINA, "%.01f", price) + "元");
    }

    @Override
    public void paySuccess() {
        toast("支付成功");
        // The event carries the order id and is posted before finish(), so subscribers receive it
        // as this screen closes.
        EventBus.getDefault().post(
                new SocketEvent(108, Integer.valueOf(3),
                        "SJZF",mOrderUuid));
        finish();
    }

    @Override
    public void payFail() {
        toast("支付失败");
    }

    @Override
    public void startAlipay(String payInfo) {
        AlipayUtils.getInstance(this).pay(payInfo);
    }

    @Override
    public void startWxpay(WxpayInfo wxpayInfo) {
        WxPayUtils.getInstance(this).pay(wxpayInfo);
    }

    @Override
    public void close() {
        finish();
    }

    private String getIp() {

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        int ipAddress = wifiInfo.getIpAddress();
        if (ipAddress == 0) return "127.0.0.1";
        // The int keeps the first octet in its lowest byte, so octets are read from low to high.
        // Masking with 0xff after each shift drops sign extension. For example, 0x0100A8C0 gives
        // 192.168.0.1.
        return ((ipAddress & 0xff)+"."+(ipAddress>>8 & 0xff)+"."
                +(ipAddress>>16 & 0xff)+"."+(ipAddress>>24 & 0xff));
    }

    /**
     * Shared by all five listeners. The close icon and the background both dismiss the screen
     * without paying.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_wechat:
                // Only the WeChat path sends the device address.
                mPresenter.reqPayByWeixin(getIp());
                break;
            case R.id.iv_close:
            case R.id.view_bg:
                finish();
                break;
            case R.id.layout_alipay:
                mPresenter.reqPayByAlipay();
                break;
            case R.id.layout_balance:
                mPresenter.reqPayByBalance();
                break;
            default:
                break;
        }
    }

    /**
     * Must run before anything reads these fields, which is why onCreate calls it right after
     * setContentView.
     */
    private void bindView(View rootView) {
        mTvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        mHint = (TextView) rootView.findViewById(R.id.tv_hint);
        mLayoutWechat = (LinearLayout) rootView.findViewById(R.id.layout_wechat);
        mViewWeipay = rootView.findViewById(R.id.view_weipay);
        mLayoutAlipay = rootView.findViewById(R.id.layout_alipay);
        mLayoutBalance = rootView.findViewById(R.id.layout_balance);
        mIvClose = rootView.findViewById(R.id.iv_close);
        mViewBg= rootView.findViewById(R.id.view_bg);
        mLayoutWechat.setOnClickListener(v -> onClick(v));
        mLayoutAlipay.setOnClickListener(v -> onClick(v));
        mLayoutBalance.setOnClickListener(v -> onClick(v));
        mIvClose.setOnClickListener(v -> onClick(v));
        mViewBg.setOnClickListener(v -> onClick(v));
    }
}
