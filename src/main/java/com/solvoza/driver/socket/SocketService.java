/*
 * Keeps a driver's WebSocket connection and location reporting alive from a foreground service,
 * and turns server pushes into app events and system notifications. SocketEvent messages on the
 * EventBus drive connecting, disconnecting and on-demand uploads. connect schedules timeRunable,
 * which runs every 15 seconds: it uploads the location through SocketClient when logged in,
 * reconnects otherwise, and rewrites the ongoing notification text. SocketClient logs in when the
 * socket opens, dispatches each incoming message by its type, and acknowledges pushes. Location
 * fields, token, clientUuid, orderUuid and bizStatus are shared by these callbacks and feed the
 * messages built by uploadLocationByTiming and uploadLocationByTrigger.
 */
package com.solvoza.driver.socket;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.data.amap.AMapManager;
import com.solvoza.driver.data.entity.UploadOrderEntity;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.event.AppVisibilityChangeEvent;
import com.solvoza.driver.event.MapEvent;
import com.solvoza.driver.event.MsgEvent;
import com.solvoza.driver.event.NetworkEvent;
import com.solvoza.driver.event.OrderEvent;
import com.solvoza.driver.event.UserEvent;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.order.detail.OrderDetailActivity;
import com.solvoza.driver.module.order.popup.OrderPopupActivity;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.socket.message.GetLocationOrderMessage;
import com.solvoza.driver.socket.message.GetLocationOrderResponseMessage;
import com.solvoza.driver.socket.message.HeartBeatMessage;
import com.solvoza.driver.socket.message.LoginMessage;
import com.solvoza.driver.socket.message.LoginResponseMessage;
import com.solvoza.driver.socket.message.PushMessage;
import com.solvoza.driver.socket.message.PushResponseMessage;
import com.solvoza.driver.socket.message.UploadLocationMessage;
import com.solvoza.driver.socket.message.UploadLocationResponseMessage;
import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.util.ScreenUtil;
import com.solvoza.driver.util.SpeechUtil;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.TypeUtils;
import com.socks.library.KLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 长链接服务
 */

public class SocketService extends Service implements AMapLocationListener {
    /**
     * Status codes passed to setFloatViewStatus, where each one selects a single icon for the
     * floating view.
     */
    private final static int LISTENING_ACTIVE = 1;
    private final static int RESTING_INACTIVE = 2;

    /**
     * Filled from AppConfig.WS in onCreate; connect parses it into a URI on every call.
     */
    private static String wsUrl = "";
    /**
     * The current connection. connect closes and replaces it, while disconnect and onDestroy set
     * it to null.
     */
    private SocketClient mClient;
    /**
     * Static so that startService can store it before any service instance exists; onStartCommand
     * calls it on every start request.
     */
    private static ServiceReadyListener mListener;

    @Inject
    AMapManager mAMapManager;

    @Inject
    UserRepository mUserRepository;

    @Inject
    OrderRepository mOrderRepository;

    /**
     * Obtained from mAMapManager in startLoacation, with this service registered as its listener.
     */
    public AMapLocationClient mLocationClient;

    /**
     * Used only for the one-off order and message notifications; the ongoing notification goes
     * through startForeground instead.
     */
    private NotificationManager mManager;

    /**
     * Consecutive failed fixes, reset to 0 on the next good fix. timeRunable picks its
     * notification text from it, switching wording once it reaches 60.
     */
    private int mLocationFailCount = 0;
    /**
     * Incremented by a rejected login and by every socket close, and reset only by a successful
     * login response; timeRunable changes its text once it reaches 60.
     */
    private int mSocketFailCount = 0;

    /**
     * Set from each good fix, and also overwritten by events 102 and 104 with the point carried in
     * the mileage entity.
     */
    private LatLng mCurrentPoint;
    /**
     * Point used by the previous timed upload message, so the next one can report the distance
     * travelled since then.
     */
    private LatLng mLastPoint;

    /**
     * Bearing, altitude, speed and area code are copied from the last good fix into every upload
     * message.
     */
    private String areaCode;
    private float angle;
    private double elevation;
    private float speed;

    /**
     * Time of the last good fix, in milliseconds. It becomes the locationUuid string, so two
     * uploads made without a new fix in between carry the same id.
     */
    private long mTimeStamp;

    /**
     * token and clientUuid are filled in onOpen and cleared by disconnect; checkUser compares the
     * stored token against the user's current one.
     */
    private String token; //登录令牌
    private String clientUuid; //客户端id

    private int mCarLevelType;//车辆等级

    /**
     * When true, each tick sends a timed upload and the state shows as listening. Event 105 sets
     * it, while status "SJXB" and push 3100 clear it; the first upload response after "SJSB" sets
     * it back to true.
     */
    private boolean isTimingSend = true;

    /**
     * Created on the thread that constructs the service, so timeRunable and everything it calls
     * run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending copy so that only one tick stays scheduled, because connect
            // also posts this runnable.
            handler.removeCallbacks(timeRunable);

            // isSocketLogin becomes true only when the server answers the login with success, so
            // an open but not yet logged-in socket still falls through to the reconnect branch.
            if (mClient != null && mClient.isSocketLogin) {
                mClient.upload();
                // With a good fix the text follows the listening state. Otherwise the failure
                // count selects the text: for example, 5 failures shows the relocating text, and
                // 60 or more shows the stopped text.
                if (mLocationFailCount == 0) {
                    if (isTimingSend) {
                        setNotification("听单中，订单马上就来");
                        setFloatViewStatus(LISTENING_ACTIVE);
                    } else {
                        setNotification("您已收车，点击出车开始听单");
                        setFloatViewStatus(RESTING_INACTIVE);
                    }
                } else if (mLocationFailCount < 60) {
                    setNotification("定位失败，正在重新定位......");
                } else {
                    setNotification("多次定位失败，已停止接单，请检测定位服务。");
                }
            } else {
                // After a reconnect two ticks are pending, one at 5 s from connect and one at 15 s
                // from the line below. Whichever runs first removes the other at its start, so the
                // next tick comes after 5 seconds.
                connect();

                if (mSocketFailCount < 60) {
                    setNotification("连接失败，正在重连......");
                } else {
                    setNotification("服务器多次连接失败，已经离线，请检查网络");
                }
            }

            // Re-arms the 15-second cycle; removeTimer is the only thing that stops it.
            handler.postDelayed(timeRunable, 15000L);
        }
    };

    /**
     * Starts at 3. Pushes 2001 and 2005 set it to 1, while pushes 2002 (with no driver), 3004 and
     * 2004 set it back to 3. Event 106 can set any value, and timed uploads send whatever it
     * currently holds.
     */
    private int bizStatus = 3;
    /**
     * Sent as the order id of timed uploads. Case 108 and uploadLocationByTrigger use their own
     * local variable of the same name instead of this field.
     */
    private String orderUuid = null;
    /**
     * Overwritten with clientUuid each time an upload message is built.
     */
    private String driverUuid = null;

    /**
     * Set by events 102 and 104 and cleared by 103. While present, timed uploads also carry its
     * passenger id, mileage, upload time and accuracy.
     */
    private UploadOrderEntity mUpload;

    /**
     * Stores the listener before starting, so the resulting onStartCommand can notify it.
     */
    public static void startService(Context context, ServiceReadyListener listener) {
        mListener = listener;
        startService(context);
    }

    /**
     * On Android O and later the service must be started as a foreground service; setNotification
     * later promotes it by calling startForeground.
     */
    public static void startService(Context context) {
        Intent search = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(search);
        } else {
            context.startService(search);
        }
    }

    /**
     * Stopping the service triggers onDestroy, which closes the socket and cancels the timer.
     */
    public static void stopService(Context context) {
        Intent search = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.stopService(search);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before connect, which reads wsUrl.
        wsUrl = AppConfig.WS;

        EventBus.getDefault().register(this);

        // Injection must come before startLoacation and the isLogin check, because both use the
        // injected repositories.
        Application.getAppComponent().inject(this);

        startLoacation();

        // Only a logged-in user gets the foreground notification here; otherwise the first one
        // comes later from the timer or a SocketEvent.
        if (mUserRepository.isLogin()) {//已登录，显示Notification
            setNotification("欢迎回来，正在连接服务器......");
        }

        // Obtained after the setNotification call above; that is allowed because setNotification
        // does not use mManager.
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so a listener given to an already running service still
        // receives onReady.
        if (mListener != null) {
            mListener.onReady();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Rebuilds and re-posts the foreground notification under id 10000 each time, so successive
     * calls replace the text of one notification instead of adding new ones. Tapping it opens
     * MainActivity.
     */
    private void setNotification(String ns) {
        Intent nfIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification needs a channel id, which comes from the string
            // resources here.
            String channelId = getString(R.string.channel_id);
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }

        Notification notification = builder.setSmallIcon(R.drawable.share_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(ns)
                .setContentIntent(pendingIntent).build();
        startForeground(10000, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The floating view is looked up by its tag and dismissed only if it was ever created.
        if (EasyFloat.getFloatView("orderFloat") != null)
            EasyFloat.dismiss("orderFloat");

        // Unregistering first stops new SocketEvents from reaching a service that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (mClient != null) {
            mClient.close();
        }
        mClient = null;

        // Stops the location updates that were feeding onLocationChanged.
        mAMapManager.finishLocation();

        stopForeground(true);
        // Without this, a pending tick could call connect after the service is destroyed.
        removeTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Event types are plain integers. 1 opens the connection, or, if it is already open,
        // re-checks the user; 2 disconnects and removes the foreground notification.
        switch (event.type) {
            case 1:
                KLog.e("===========开启长链接======");
                if (mClient != null && mClient.isOpen()) {
                    checkUser();
                } else {
                    connect();
                }
                break;
            case 2:
                KLog.e("===========断开长链接======");
                disconnect();
                stopForeground(true);
                break;
            case 108:
                KLog.e("===========SEND_POSITION======");
                // connect assigns a new SocketClient before it calls connect on it, so mClient is
                // non-null afterwards unless the URI cannot be parsed.
                if (mClient == null) {
                    connect();
                }

                // obj1 carries the new business status, obj2 the position type and obj3 the order
                // id for a triggered upload.
                int newBizStatus = (Integer) event.obj1;
                String status = (String) event.obj2;
                String orderUuid = (String) event.obj3;
                // Status "SJSB" re-sends the login when the socket is open and flags
                // uploadSuccess, so the next upload response switches the state to listening. The
                // status is then sent as the position type "TEST".
                if ("SJSB".equals(status)) {
                    if (mClient.isOpen()) {
                        mClient.sendLoginMessage();
                    }
                    mClient.uploadSuccess = true;
                    status = "TEST";
                }

                // Status "SJXB" stops timed uploads and shows the resting state, returning without
                // sending anything.
                if ("SJXB".equals(status)) {
                    isTimingSend = false;
                    setNotification("您已收车，点击出车开始听单");
                    setFloatViewStatus(RESTING_INACTIVE);
                    return;
                }

                // A triggered upload is sent only over an open socket and with a fix whose
                // latitude and longitude are both non-zero.
                if (mClient != null && mClient.isOpen() && mCurrentPoint != null && mCurrentPoint.latitude != 0
                        && mCurrentPoint.longitude != 0) {
                    UploadLocationMessage uploadLocationMessage =
                            uploadLocationByTrigger(newBizStatus, status, orderUuid);
                    mClient.sendLocationMessage(uploadLocationMessage);
                }

                break;
            case 102:
                KLog.e("===========设置专车里程信息======");
                // Event 102 stores the mileage entity and adopts its point as the current point; a
                // null payload is ignored.
                if (event.obj1 != null) {
                    mUpload = (UploadOrderEntity) event.obj1;
                    mCurrentPoint = mUpload.currentPoint;
                } else {
                    return;
                }
                break;
            case 103:
                // Event 103 drops the mileage entity, so later timed uploads no longer carry
                // passenger or mileage fields.
                mUpload = null;
                break;
            case 104:
                KLog.e("===========立即上传专车里程消息======");
                // Event 104 works like 102 but uploads at once. uploadLocationByTiming may return
                // null, which sendLocationMessage ignores, and it also advances mLastPoint.
                if (event.obj1 != null) {
                    mUpload = (UploadOrderEntity) event.obj1;
                    mCurrentPoint = mUpload.currentPoint;
                } else {
                    return;
                }
                if (mClient != null) {
                    UploadLocationMessage uploadLocationMessage =
                            uploadLocationByTiming();

                    mClient.sendLocationMessage(uploadLocationMessage);
                }
                break;
            case 106:
                KLog.e("===========设置订单号======");
                // Event 106 sets the status and order id that later timed uploads will carry.
                bizStatus = (int) event.obj1;
                this.orderUuid = (String) event.obj2;
                break;
            case 101:
                KLog.e("===========获取专车最近一次上传的信息======");
                // Event 101 asks the server for the last upload of the given driver id. The reply
                // comes back as GET_LOCATION_ORDER_RESPONSE and is re-posted as OrderEvent 4.
                if (event.obj1 == null) {
                    return;
                }
                if (mClient != null) {
                    mClient.sendGetLocationOrder((String) event.obj1);
                }
                break;
            case 105:
                KLog.e("===========出车，允许发送定位位置======");
                // Event 105 sets the listening flag from obj1 and shows the matching notification
                // and floating icon.
                if (mClient == null) {
                    connect();
                }

                isTimingSend = (boolean) event.obj1;
                if (isTimingSend) {
                    setNotification("听单中，订单马上就来");
                    setFloatViewStatus(LISTENING_ACTIVE);
                } else {
                    setNotification("您已收车，点击出车开始听单");
                    setFloatViewStatus(RESTING_INACTIVE);
                }

                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(AppVisibilityChangeEvent event) {
        // Hides the floating view when the app comes to the foreground. In the background it shows
        // the view, but only if the overlay permission is granted.
        switch (event.type) {
            case AppVisibilityChangeEvent.APP_ENTERED_FOREGROUND:
                hideFloatView();
                break;
            case AppVisibilityChangeEvent.APP_ENTERED_BACKGROUND:
                if (PermissionUtils.checkPermission(this)) {
                    showFloatView();
                }
                break;
            default:
        }
    }

    /**
     * 开启长链接
     */
    private void connect() {
        // 进入webSocket长连接
        try {
            // The old client is closed before it is replaced, so only the newest connection stays
            // in use. A bad URI leaves mClient as it was.
            URI uri = new URI(wsUrl);
            if (mClient != null) {
                mClient.close();
            }
            mClient = new SocketClient(uri);
            mClient.connect();

            KLog.e("=====长链接开始链接===");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Runs even after a URI error, so the tick keeps retrying. The first check comes 5 seconds
        // later, which gives the login time to complete.
        removeTimer();

        handler.postDelayed(timeRunable, 5000L);
    }

    /**
     * 断开长链接
     */
    private void disconnect() {
        // The timer is stopped first so that no tick can reconnect after the disconnect.
        removeTimer();

        if (mClient != null && mClient.isOpen()) {
            mClient.close();
        }
        mClient = null;

        // Clearing these means timed uploads return null until onOpen fills them again. It also
        // means a later checkUser sees a different token and reconnects.
        token = null;
        clientUuid = null;
    }

    private void checkUser() {
        // Reconnects only when the user's current token differs from the one this connection
        // logged in with. For example, after a disconnect the token is null, so any logged-in user
        // triggers a reconnect. Errors are only logged.
        mUserRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(u -> {
                    if (!u.token.equals(token)) {
                        connect();
                    }
                }, KLog::e);
    }

    /**
     * 去掉定时器
     */
    private void removeTimer() {
        // Removes every pending tick, including the two that a reconnect can leave queued.
        if (timeRunable != null) {
            handler.removeCallbacks(timeRunable);
        }
    }

    private void uploadErrorMsg(String msg, String errno) {
        // Reports the error text through the repository; both the result and any failure are only
        // logged.
        mUserRepository.uploadErrorMsg(msg, errno)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::e, KLog::e);
    }

    /**
     * 开始定位
     */
    public void startLoacation() {
        // If the manager returns no client, no fixes arrive, and mCurrentPoint changes only
        // through events 102 and 104.
        mLocationClient = mAMapManager.getLocationClient();
        if (mLocationClient != null) mLocationClient.setLocationListener(this);
    }

    /**
     * 定位结果回调
     *
     * @param amapLocation 结果
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a usable fix; any other code, or a null location, counts as
            // a failure.
            if (amapLocation.getErrorCode() == 0) {
                mLocationFailCount = 0;

                EventBus.getDefault().post(new NetworkEvent(NetworkEvent.LOCATION_SUCCESS));

                EventBus.getDefault().post(new MapEvent(MapEvent.VIEW_LOCATION, amapLocation));

                // The fix time is stored before the point, and both feed the next upload message.
                mTimeStamp = System.currentTimeMillis();
                mCurrentPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                mUserRepository.saveLatLng(mCurrentPoint);
                mUserRepository.saveProvince(amapLocation.getProvince());

                // Drops a trailing "市" from the city name before saving it; for example, "杭州市" is
                // saved as "杭州". A null city is saved unchanged.
                String city = amapLocation.getCity();
                if (city != null && city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                mUserRepository.saveCity(city);

                angle = amapLocation.getBearing();
                elevation = amapLocation.getAltitude();
                speed = amapLocation.getSpeed();
                areaCode = amapLocation.getAdCode();

            } else {
                // Each failure increments the counter that timeRunable uses to choose its warning
                // text, and posts LOCATION_FAILED.
                mLocationFailCount++;
                EventBus.getDefault().post(new NetworkEvent(NetworkEvent.LOCATION_FAILED));

                KLog.e("------定位失败，错误码：" + amapLocation.getErrorCode());
            }
        } else {
            mLocationFailCount++;
            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.LOCATION_FAILED));

            KLog.e("-----定位失败");
        }
    }

    /**
     * 长链接
     */
    private class SocketClient extends WebSocketClient {
        /**
         * Milliseconds of silence from the server after which each upload call sends a heartbeat.
         */
        private static final int INTERVAL = 15000;

        /**
         * Heartbeats sent since the last received message; onMessage resets it to 0.
         */
        private int heartBeatCount;
        /**
         * Time of the last received message. It starts at 0, so the first upload call sees a very
         * long silence and sends a heartbeat.
         */
        private long receiveStamp;
        /**
         * isSocketLogin is read by timeRunable, and uploadSuccess is set by the "SJSB" status and
         * consumed by the next upload response.
         */
        private boolean isSocketLogin = false;
        private boolean uploadSuccess = false;

        private SocketClient(URI serverUri) {
            super(serverUri);
        }

        /**
         * Called on each tick. More than 15 s since the last message sends a heartbeat and raises
         * the count. For example, with no replies, ticks send heartbeats 1, 2 and 3, and the tick
         * after that, with the count at 3, reconnects and skips the upload.
         */
        private void upload() {
            long time = getElapsedTime();
            if (time > INTERVAL) {
                if (heartBeatCount < 3) {
                    heartBeatCount++;
                    sendHeartBeatMessage();
                } else {
                    SocketService.this.connect();
                    return;
                }
            }

            // The location is sent only while listening; heartbeats are sent either way.
            if (isTimingSend) {
                UploadLocationMessage message = uploadLocationByTiming();
                sendLocationMessage(message);
            }
        }

        private long getElapsedTime() {
            return System.currentTimeMillis() - receiveStamp;
        }

        /**
         * 长链接启动
         *
         * @param handshakedata 握手信息
         */
        @Override
        public void onOpen(ServerHandshake handshakedata) {
            KLog.i("长链接已启动");
            // The flag stays false until the login response arrives, so ticks before then
            // reconnect.
            isSocketLogin = false;
            // The user info supplies the token, client id and car level that the login and every
            // later message need; the login is sent only after it loads.
            mUserRepository.getUserInfo()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(u -> {
                        token = u.token;
                        clientUuid = u.uuid;
                        mCarLevelType = u.carLevelType;

                        sendLoginMessage();
                    }, KLog::e);
        }

        /**
         * 接收信息回调
         *
         * @param message 接收的消息
         */
        @Override
        public void onMessage(String message) {
            KLog.e(JSON.toJSONString(message));
            // Any message, even an empty one, counts as proof the link is alive and clears the
            // heartbeat count.
            receiveStamp = System.currentTimeMillis();
            heartBeatCount = 0;

            if (TextUtils.isEmpty(message))
                return;

            String uuid;
            try {
                // The message is parsed once as the base type to read its type, then parsed again
                // as the concrete message class.
                Message mes = JSON.parseObject(message, Message.class);
                switch (mes.getType()) {
                    case LOGIN_RESPONSE:
                        KLog.e("-------------------收到，登录反馈报文\n" + message);
                        LoginResponseMessage responseMessage = JSON.parseObject(message, LoginResponseMessage.class);
                        // Success resets the socket failure count; a rejection increments it. Each
                        // outcome is broadcast as a NetworkEvent.
                        isSocketLogin = responseMessage.getSuccess();
                        if (isSocketLogin) {
                            mSocketFailCount = 0;
                            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.SOCKET_SUCCESS));
                        } else {
                            mSocketFailCount++;
                            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.SOCKET_FAILED));
                        }
                        break;
                    case HEART_BEAT:
                        KLog.e("-----收到，心跳反馈报文");
                        break;
                    case UPLOAD_LOCATION_RESPONSE:
                        KLog.e("------------------上传位置反馈报文---\n" + message);

                        // The first upload response after "SJSB" switches to listening. The view
                        // change is posted to the handler because this callback runs on the
                        // socket's thread.
                        if (uploadSuccess) {
                            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.UPLOAD_SUCCESS));

                            uploadSuccess = false;
                            isTimingSend = true;
                            setNotification("听单中，订单马上就来");
                            handler.post(() -> setFloatViewStatus(LISTENING_ACTIVE));
                        }

                        // When the response names an order, OrderEvent 5 is posted with that order
                        // id and its total fare converted to a Double; without an order id,
                        // handling stops here.
                        UploadLocationResponseMessage responseDriverModel = JSON.parseObject(message, UploadLocationResponseMessage.class);
                        uuid = responseDriverModel.getOrderUuid();
                        if (TextUtils.isEmpty(uuid)) {
                            return;
                        }
                        EventBus.getDefault().post(new OrderEvent(5, responseDriverModel.getOrderUuid(), Double.valueOf(TypeUtils.getValue(responseDriverModel.getTotalFare()))));
                        break;
                    case PUSH:
                        KLog.e("------------------推送报文---\n" + message);
                        PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                        // The push is acknowledged with its push id only when dealwithPushMessage
                        // returns a non-empty one.
                        uuid = dealwithPushMessage(pushMessage);
                        if (!TextUtils.isEmpty(uuid)) {
                            sendPushResponseMessage(uuid);
                        }

                        break;
                    case GET_LOCATION_ORDER_RESPONSE:
                        KLog.e("--------------------收到，最近一次专车里程信息的反馈报文\n" + message);
                        GetLocationOrderResponseMessage orderResponseMessage = JSON.parseObject(message, GetLocationOrderResponseMessage.class);
                        EventBus.getDefault().post(new OrderEvent(4, orderResponseMessage));
                        break;
                }
            } catch (Exception e) {
                uploadErrorMsg(e.toString(), e.getMessage());
                KLog.e("解析数据出现异常");
                e.printStackTrace();
            }
        }

        /**
         * 关闭长链接
         *
         * @param code   状态码
         * @param reason 原因
         * @param remote 远程
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            KLog.e("----------长链接关闭");
            // A close counts as a failure, and the next tick sees the cleared login flag and
            // reconnects.
            isSocketLogin = false;
            mSocketFailCount++;
            EventBus.getDefault().post(new NetworkEvent(NetworkEvent.SOCKET_FAILED));

            uploadErrorMsg(code + "", reason);
        }

        /**
         * 长链接出现异常
         *
         * @param ex 异常
         */
        @Override
        public void onError(Exception ex) {
            KLog.e("-----------长链接出现异常");

            // Errors are only reported and logged; reconnection is left to the timer.
            uploadErrorMsg(ex.toString(), ex.getMessage());
        }

        /**
         * 发送登录包
         */
        private void sendLoginMessage() {
            String msg;

            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.DRIVER);
            // Uses the token and client id loaded in onOpen.
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);
            msg = JSON.toJSONString(loginMessage);
            send(msg);

            KLog.e("------------发送，登录报文");
        }

        /**
         * 发送心跳包
         */
        private void sendHeartBeatMessage() {
            String msg;

            // The client id is passed to the constructor and also set through the setter.
            HeartBeatMessage heartBeatMessage = new HeartBeatMessage(clientUuid);
            heartBeatMessage.setClientUuid(clientUuid);
            msg = JSON.toJSONString(heartBeatMessage);
            send(msg);

            KLog.e("发送，心跳报文\n" + msg);
        }

        /**
         * 发送推送反馈包
         */
        private void sendPushResponseMessage(String uuid) {
            String msg;

            // Acknowledges the push as successful with an empty message, together with the current
            // token and client id.
            PushResponseMessage pushResponseMessage = new PushResponseMessage(uuid, true, "");
            pushResponseMessage.setClientUuid(clientUuid);
            pushResponseMessage.setToken(token);
            msg = JSON.toJSONString(pushResponseMessage);
            send(msg);

            KLog.e("--------------发送，推送反馈报文");
        }

        /**
         * 发送位置包
         */
        private void sendLocationMessage(UploadLocationMessage locationMessage) {
            // uploadLocationByTiming returns null without a client id or a usable fix; such calls
            // send nothing.
            if (locationMessage == null)
                return;

            String msg;

            msg = JSON.toJSONString(locationMessage);
            send(msg);

            KLog.e("-----------------发送，推送位置报文\n" + msg);
        }

        /**
         * 发送获取最近一次专车信息
         */
        private void sendGetLocationOrder(String driverUuid) {
            String msg;

            // An empty driver id sends no request.
            if (TextUtils.isEmpty(driverUuid))
                return;

            GetLocationOrderMessage getLocationOrderMessage = new GetLocationOrderMessage(driverUuid);
            getLocationOrderMessage.setClientUuid(clientUuid);
            msg = JSON.toJSONString(getLocationOrderMessage);
            send(msg);

            KLog.e("-----------------发送，获取最近一次上传的专车信息\n" + msg);
        }

        /**
         * Parses the push content and derives the order id: data.mainOrderUuid when it is
         * non-empty, otherwise data.orderUuid. A push without an opCode is acknowledged right
         * away. On an exception it returns an empty string, so no acknowledgement is sent.
         */
        private String dealwithPushMessage(PushMessage pushMessageModel) {
            String uuid = "";
            String content = pushMessageModel.getContent();
            try {
                SocketPushContent pushContent = JSON.parseObject(content, SocketPushContent.class);
                if (pushContent.data != null) {
                    pushContent.orderUuid = TextUtils.isEmpty(pushContent.data.mainOrderUuid) ? pushContent.data.orderUuid : pushContent.data.mainOrderUuid;
                }

                if (pushContent.opCode == null) {
                    uuid = pushContent.pushUuid;
                    return uuid;
                }

                switch (pushContent.opCode) {
                    case 2000:  //后台可抢订单
                        KLog.e("--------------可抢订单推送");

                        // The event is posted and MainActivity is brought forward for every such
                        // push. The lock-screen notification is added only while listening.
                        EventBus.getDefault().post(new OrderEvent(2000, pushContent));

                        openMainActivity();

                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) && isTimingSend) {
                            // The lock-screen notification is built in the completion callback of
                            // this chain, after the order id has been checked against the ignore
                            // list.
                            mOrderRepository.ignoreList()
                                    .filter(list -> {
                                        for (String ignoreUuid : list) {
                                            if (ignoreUuid.equals(pushContent.orderUuid)) {
                                                return null;
                                            }
                                        }

                                        return true;
                                    })
                                    .compose(RxUtil.applySchedulers())
                                    .subscribe(KLog::e, KLog::e, () -> {
                                        KLog.e("----------锁屏可抢订单");
                                        Intent intent2 = new Intent(SocketService.this, OrderPopupActivity.class);
                                        intent2.putExtra("ORDER_UUID", pushContent.orderUuid);
                                        intent2.putExtra("ASSIGN", false);
                                        PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                                intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                                        Notification.Builder builder2;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            String channelId = getString(R.string.channel_id);
                                            builder2 = new Notification.Builder(getApplicationContext(), channelId);
                                        } else {
                                            builder2 = new Notification.Builder(getApplicationContext());
                                        }

                                        Notification notification2 = builder2.setContentTitle(pushContent.data.report)
                                                .setContentText("点击查看订单信息")
                                                .setContentIntent(pendingIntent)
                                                .setAutoCancel(true)
                                                .setSmallIcon(R.drawable.share_icon).build();

                                        // A fixed id of 2000 means a newer notification of this
                                        // kind replaces the older one.
                                        mManager.notify(2000, notification2);

                                        ScreenUtil.acquireScreen(getApplicationContext());
                                    });
                        }
                        break;
                    case 2001:  // 订单派送
                        KLog.e("----------订单派送");
                        // Storing the order id and setting bizStatus to 1 makes the following
                        // timed uploads carry this order.
                        orderUuid = pushContent.orderUuid;
                        bizStatus = 1;

                        EventBus.getDefault().post(new OrderEvent(2001, pushContent));

                        //锁屏接单
                        if (ScreenUtil.isLockScreenOn(getApplicationContext())) {
                            KLog.e("-----锁屏订单派送");
                            Intent intent2 = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent2.putExtra("ORDER_UUID", pushContent.orderUuid);
                            intent2.putExtra("ASSIGN", true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }


                            Notification notification2 = builder2.setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.drawable.share_icon).build();

                            mManager.notify(2001, notification2);

                            ScreenUtil.acquireScreen(getApplicationContext());

                            SpeechUtil.speech(getApplicationContext(), pushContent.data.report);
                        }
                        break;
                    case 2007: // 订单匹配成功
                        KLog.e("---------------订单匹配成功");

                        // Only the fare, parsed as a Double, is forwarded for this push.
                        EventBus.getDefault().post(new OrderEvent(2007, Double.valueOf(pushContent.data.totalFare)));

                        break;
                    case 2002:
                        KLog.e("-----乘客取消订单");
                        // The current order is cleared only when the push carries no hasDriver
                        // value. The same condition gates the notification below.
                        if (pushContent.data.hasDriver == null) {
                            SocketService.this.orderUuid = null;
                            bizStatus = 3;
                        }

                        EventBus.getDefault().post(new OrderEvent(2002, pushContent));

                        //锁屏接单
                        if ((ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) && pushContent.data.hasDriver == null) {
                            Intent intent2 = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent2.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }

                            Notification notification2 = builder2.setContentTitle("您有一个订单已被乘客取消")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.drawable.share_icon).build();

                            mManager.notify(2002, notification2);

                            ScreenUtil.acquireScreen(getApplicationContext());

                            SpeechUtil.speech(getApplicationContext(), pushContent.data.report);
                        }
                        break;
                    case 3004: //3004后台关闭订单
                        KLog.e("-----后台关闭订单");

                        // A 3004 push always clears the order and resets bizStatus to 3.
                        SocketService.this.orderUuid = null;
                        bizStatus = 3;
                        EventBus.getDefault().post(new OrderEvent(3004, pushContent));

                        //锁屏接单
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent2 = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent2.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }

                            Notification notification2 = builder2.setContentTitle("您有一个订单已被管理员关闭")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.drawable.share_icon).build();

                            mManager.notify(3004, notification2);

                            ScreenUtil.acquireScreen(getApplicationContext());

                            SpeechUtil.speech(getApplicationContext(), pushContent.data.report);
                        }
                        break;
                    case 3007:
                        KLog.e("-----修改金额");
                        // The changed fare is forwarded as a Double, like push 2007.
                        EventBus.getDefault().post(new OrderEvent(3007, Double.valueOf(pushContent.data.totalFare)));

                        break;
                    case 3006:
                        KLog.e("------后台匹配超时");

                        EventBus.getDefault().post(new OrderEvent(3006, pushContent));

                        break;
                    case 2006:   //乘客申请行程
                        KLog.e("------乘客申请行程");

                        EventBus.getDefault().post(new OrderEvent(2006, pushContent));

                        break;
                    case 1013:   //订单已经被抢
                        KLog.e("-----订单已经被抢");

                        EventBus.getDefault().post(new OrderEvent(1013, pushContent));

                        break;
                    case 3100:
                        // Stops timed uploads and forwards the push data as UserEvent 4.
                        isTimingSend = false;
                        EventBus.getDefault().post(new UserEvent(4, pushContent.data));

                        break;
                    case 6001:
                        KLog.e("-----系统消息推送");

                        EventBus.getDefault().post(new MsgEvent(MsgEvent.SYSTEM_MESSAGE, pushContent.data));

                        // Builds a message model for the details screen. Both the request code and
                        // the notification id are random numbers from 0 to 99, so most messages
                        // get separate notifications, but two can collide and replace each other.
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            MessageVO messageModel = new MessageVO();
                            messageModel.title = pushContent.data.title;
                            messageModel.content = pushContent.data.content;
                            messageModel.linkUrl = pushContent.data.linkUrl;
                            messageModel.sendType = pushContent.data.msgSendType;
                            messageModel.status = 1;
                            Random random = new Random();
                            Intent intent2 = new Intent(SocketService.this, MessageDetailsActivity.class);
                            intent2.putExtra("MESSAGE_DETAILS", messageModel);

                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, random.nextInt(100),
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }

                            // A message whose msgSendType is 1 uses its content as the title and
                            // as the spoken text; any other type uses its title.
                            Notification notification2 = builder2.setContentTitle(pushContent.data.msgSendType == 1 ? pushContent.data.content : pushContent.data.title)
                                    .setContentText("点击查看详情")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.drawable.share_icon).build();

                            mManager.notify(random.nextInt(100), notification2);

                            ScreenUtil.acquireScreen(getApplicationContext());

                            if (pushContent.data.msgSendType == 1) {
                                SpeechUtil.speech(getApplicationContext(), pushContent.data.content);
                            } else {
                                SpeechUtil.speech(getApplicationContext(), pushContent.data.title);
                            }

                        }
                        break;
                    case 2003:
                        KLog.e("-----用户已支付");

                        EventBus.getDefault().post(new OrderEvent(2003, pushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            // Tapping this notification opens the wallet screen; its id is random
                            // from 0 to 99.
                            Intent intent2 = new Intent(SocketService.this, MyWalletActivity.class);

                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }

                            Notification notification2 = builder2.setContentTitle(pushContent.data.content)
                                    .setContentText("点击查看")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.drawable.share_icon).build();

                            Random random = new Random();
                            mManager.notify(random.nextInt(100), notification2);

                            SpeechUtil.speech(getApplicationContext(), pushContent.data.report);

                            ScreenUtil.acquireScreen(getApplicationContext());
                        }
                        break;
                    case 2004:
                        KLog.e("-----订单被改派");
                        // Clears the current order and resets bizStatus, like push 3004.
                        orderUuid = null;
                        bizStatus = 3;
                        EventBus.getDefault().post(new OrderEvent(2004, pushContent));

                        //锁屏接单
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent2 = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent2.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }

                            Notification notification2 = builder2.setContentTitle("您有一个订单已被改派给其他司机")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.drawable.share_icon).build();

                            mManager.notify(2004, notification2);

                            ScreenUtil.acquireScreen(getApplicationContext());

                            SpeechUtil.speech(getApplicationContext(), pushContent.data.report);
                        }
                        break;
                    case 2005:   //改派
                        KLog.e("-----收到改派订单");

                        // Sets the order and bizStatus like push 2001, but on a locked screen the
                        // notification opens the order popup instead of the detail screen.
                        orderUuid = pushContent.orderUuid;
                        bizStatus = 1;

                        EventBus.getDefault().post(new OrderEvent(2005, pushContent));

                        //锁屏接单
                        if (ScreenUtil.isLockScreenOn(getApplicationContext())) {
                            KLog.e("-----锁屏订单派送");
                            Intent intent2 = new Intent(SocketService.this, OrderPopupActivity.class);
                            intent2.putExtra("ORDER_UUID", pushContent.orderUuid);
                            intent2.putExtra("ASSIGN", true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification.Builder builder2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = getString(R.string.channel_id);
                                builder2 = new Notification.Builder(getApplicationContext(), channelId);
                            } else {
                                builder2 = new Notification.Builder(getApplicationContext());
                            }

                            Notification notification2 = builder2.setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.drawable.share_icon).build();

                            mManager.notify(2005, notification2);

                            ScreenUtil.acquireScreen(getApplicationContext());

                            SpeechUtil.speech(getApplicationContext(), pushContent.data.report);
                        }
                        break;
                    default:
                }

                KLog.i("\n" + content);
                // Every push that parsed, including unhandled opCodes, is acknowledged with its
                // push id.
                uuid = pushContent.pushUuid;
                return uuid;
            } catch (Exception e) {
                uploadErrorMsg(e.toString(), e.getMessage());
                KLog.e("-----> 解析数据出现异常");
                e.printStackTrace();
            }

            return uuid;
        }
    }

    /**
     * 定时上传位置包
     */
    public UploadLocationMessage uploadLocationByTiming() {
        String locationUuid;

        // Returns null without a client id or a fix; a zero latitude or longitude is treated as no
        // fix.
        if (clientUuid == null || mCurrentPoint == null || mCurrentPoint.latitude == 0 || mCurrentPoint.longitude == 0)
            return null;

        driverUuid = clientUuid;
        // Distance in kilometres since the previous timed message; the first message reports 0.
        double distance = 0.0F;

        locationUuid = mTimeStamp + "";

        if (mLastPoint != null) {
            // calculateLineDistance returns metres, so for example 250 m becomes 0.25.
            distance = (double) (AMapUtils.calculateLineDistance(mCurrentPoint, mLastPoint) / 1000);
        }
        // Advanced on every message built here, including the immediate uploads of event 104, so
        // each distance covers only the stretch since the last one.
        mLastPoint = mCurrentPoint;

        double lat = mCurrentPoint.latitude;
        double lng = mCurrentPoint.longitude;

        UploadLocationMessage pushLocationMessage =
                new UploadLocationMessage(locationUuid, driverUuid,
                        mUserRepository.getDriverType(),
                        distance, lat, lng, angle, speed, elevation, areaCode, bizStatus, "AUTO");
        // Mileage fields are added only while events 102 or 104 have supplied an entity.
        if (mUpload != null) {
            pushLocationMessage.setPassengerUuid(mUpload.passengerUuid);
            pushLocationMessage.setMileage(mUpload.mileage);
            pushLocationMessage.setUploadTime(mUpload.uploadTime);
            pushLocationMessage.setAccuracy(mUpload.accuracy);
        }

        pushLocationMessage.setClientUuid(clientUuid);
        // The order id and bizStatus come from the fields that pushes and event 106 maintain.
        pushLocationMessage.setOrderUuid(orderUuid);
        pushLocationMessage.setCarLevelType(mCarLevelType);
        return pushLocationMessage;
    }

    private UploadLocationMessage uploadLocationByTrigger(int newBizStatus, String status, String orderUuid) {
        // Callers check that mCurrentPoint is non-null and non-zero before calling. The distance
        // is fixed at 0, and the status and order id come from the event rather than from the
        // fields.
        String locationUuid = mTimeStamp + "";
        final UploadLocationMessage locationModel = new UploadLocationMessage();

        driverUuid = clientUuid;
        locationModel.setDriverUuid(driverUuid);
        locationModel.setDriverType(mUserRepository.getDriverType());
        locationModel.setLat(mCurrentPoint.latitude);
        locationModel.setLng(mCurrentPoint.longitude);
        locationModel.setDistance(0.0);
        locationModel.setAngle(angle);
        locationModel.setSpeed(speed);
        locationModel.setElevation(elevation);
        locationModel.setAreaCode(areaCode);
        locationModel.setBizStatus(newBizStatus);
        locationModel.setPositionType(status);
        locationModel.setOrderUuid(orderUuid);
        locationModel.setClientUuid(clientUuid);
        locationModel.setLocationUuid(locationUuid);
        locationModel.setCarLevelType(mCarLevelType);
        return locationModel;
    }

    private void hideFloatView() {
        // Does nothing when the view was never created or is already hidden.
        View view = EasyFloat.getFloatView("orderFloat");
        if (view == null)
            return;
        if (EasyFloat.isShow("orderFloat"))
            EasyFloat.hide("orderFloat");
    }

    private void showFloatView() {
        // Reuses the view tagged "orderFloat" when it exists; otherwise it creates it, and every
        // other float method looks it up by that tag.
        View view = EasyFloat.getFloatView("orderFloat");
        if (view != null) {
            if (!EasyFloat.isShow("orderFloat"))
                EasyFloat.show("orderFloat");
        } else {
            EasyFloat.with(this)
                    // 设置浮窗xml布局文件
                    .setLayout(R.layout.floating_view)
                    // 设置浮窗显示类型
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setTag("orderFloat")
                    .setDragEnable(true)
                    .hasEditText(false)
                    .setLocation(100, 200)
                    .setGravity(Gravity.CENTER_VERTICAL, 0, 200)
                    .setLayoutChangedGravity(Gravity.END)
                    .setMatchParent(false, false)
                    .setAnimator(null)
                    .registerCallbacks(new OnFloatCallbacks() {
                        // Touch state used to tell a tap from a drag.
                        private float startX;
                        private float startY;
                        private boolean isClick;
                        private int touchSlop;

                        @Override
                        public void createdResult(boolean isCreated, String msg, View view) {

                        }

                        @Override
                        public void show(View view) {

                        }

                        @Override
                        public void hide(View view) {

                        }

                        @Override
                        public void dismiss() {

                        }

                        @Override
                        public void touchEvent(View view, MotionEvent motionEvent) {
                            // A press starts as a tap, and a move beyond the touch slop on either
                            // axis turns it into a drag. Only a release that is still a tap opens
                            // MainActivity.
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    startX = motionEvent.getX();
                                    startY = motionEvent.getY();
                                    touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                                    isClick = true;
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (Math.abs(motionEvent.getX() - startX) > touchSlop || Math.abs(motionEvent.getY() - startY) > touchSlop) {
                                        isClick = false;
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    if (isClick) {
                                        openMainActivity();
                                    }
                                    break;
                                default:
                            }
                        }

                        @Override
                        public void drag(View view, MotionEvent motionEvent) {

                        }

                        @Override
                        public void dragEnd(View view) {

                        }
                    })
                    .show();
        }
    }

    private void openMainActivity() {
        // NEW_TASK is required to start an activity from a service context, and REORDER_TO_FRONT
        // brings an existing MainActivity forward instead of stacking a new one.
        Intent dialogIntent = new Intent(
                getApplicationContext(),
                MainActivity.class);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(dialogIntent);
    }

    private void setFloatViewStatus(int status) {
        // Does nothing before the floating view is created; status values other than the two
        // constants leave the icon unchanged.
        View view = EasyFloat.getFloatView("orderFloat");
        if (view == null)
            return;
        ImageView view2 = view.findViewById(R.id.iv_status);
        if (LISTENING_ACTIVE == status) {
            view2.setImageResource(R.drawable.ic_listening_active);
        } else if (RESTING_INACTIVE == status) {
            view2.setImageResource(R.drawable.ic_resting_inactive);
        }
    }

    /**
     * Callback stored by startService(Context, ServiceReadyListener) and invoked from
     * onStartCommand.
     */
    public interface ServiceReadyListener {
        void onReady();
    }
}
