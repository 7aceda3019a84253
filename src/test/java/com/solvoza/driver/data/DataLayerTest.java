package com.solvoza.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynemex.base.BaseApplication;
import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.utils.encode.RandomUtil;
import com.solvoza.driver.api.ApiConfig;
import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.api.OrderApi;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.duty.DutyRepository_Factory;
import com.solvoza.driver.data.duty.local.DutyLocalSource_Factory;
import com.solvoza.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.solvoza.driver.data.entity.DriverEntity;
import com.solvoza.driver.data.order.OrderRepository;
import com.solvoza.driver.data.order.OrderRepository_Factory;
import com.solvoza.driver.data.order.local.OrderLocalSource_Factory;
import com.solvoza.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.solvoza.driver.data.order.remote.OrderRemoteSource_Factory;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.data.user.UserRepository_Factory;
import com.solvoza.driver.data.user.local.UserLocalSource_Factory;
import com.solvoza.driver.data.user.remote.UserRemoteSource_Factory;
import com.solvoza.driver.socket.SocketPushContent;
import com.solvoza.driver.socket.message.LoginMessage;
import com.solvoza.driver.socket.message.LoginResponseMessage;
import com.solvoza.driver.socket.message.PushMessage;
import com.solvoza.driver.socket.message.PushResponseMessage;
import com.solvoza.driver.socket.message.base.Message;
import com.solvoza.driver.socket.message.base.MessageType;
import com.solvoza.driver.util.ApkUpdateParser;
import com.solvoza.driver.util.OKHttpUpdateHttpService;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;
import stub.server.Backend;

/**
 * The repositories as the app's generated factories wire them, over Retrofit and SP, against the
 * backend stand-in; and the socket messages against its WebSocket side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DataLayerTest {
    private Backend mBackend;
    private int mHttpPort;
    private int mWsPort;
    private SP mSP;
    private DriverApi mDriverApi;
    private OrderApi mOrderApi;
    private UserRepository mUserRepository;

    @Before
    public void setUp() throws Exception {
        mHttpPort = freePort();
        mWsPort = freePort();
        mBackend = new Backend(mHttpPort, mWsPort);
        mBackend.start();
        ApiConfig.setHost("http://localhost:" + mHttpPort);
        Context context = RuntimeEnvironment.getApplication();
        mSP = new SP(context);
        mDriverApi = RetrofitRequestTool.getRetrofit(ApiConfig.getHost(), mSP).create(DriverApi.class);
        mOrderApi = RetrofitRequestTool.getRetrofit(ApiConfig.getHost(), mSP).create(OrderApi.class);
        mUserRepository = UserRepository_Factory.create(UserLocalSource_Factory.create(() -> mSP),
                UserRemoteSource_Factory.create(() -> mDriverApi, () -> context), () -> mSP).get();
    }

    @After
    public void tearDown() throws Exception {
        mBackend.stop();
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private DriverEntity login(String phone, String password) {
        return mUserRepository.reqLogin(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(password))
                .toBlocking().first();
    }

    private DutyRepository newDutyRepository() {
        return DutyRepository_Factory.create(DutyLocalSource_Factory.create(() -> mSP),
                DutyRemoteSource_Factory.create(() -> mDriverApi, () -> mUserRepository)).get();
    }

    private OrderRepository newOrderRepository() {
        return OrderRepository_Factory.create(
                OrderLocalSource_Factory.create(OrderLocalSource_MembersInjector.create(() -> mSP)),
                OrderRemoteSource_Factory.create(() -> mOrderApi, () -> mUserRepository)).get();
    }

    @Test
    public void loginKeepsTheTokenLaterCallsSendAndLogoutClearsIt() {
        login(Backend.DRIVER, "123456");
        assertTrue(mUserRepository.isLogin());
        assertEquals("drv-1", mUserRepository.getUserInfo().toBlocking().first().uuid);
        assertEquals("drv-1", mUserRepository.getLocalDriverUuid());

        mUserRepository.reqLogout(116.4, 39.9, "").toBlocking().first();
        assertFalse(mUserRepository.isLogin());
        assertEquals("", mUserRepository.getLocalDriverUuid());
        // without the token the server answers its business code, which reaches the caller
        TestSubscriber<DriverEntity> subscriber = new TestSubscriber<>();
        mUserRepository.getUserInfo().subscribe(subscriber);
        subscriber.assertError(RequestError.class);
        assertEquals(10011, ((RequestError) subscriber.getOnErrorEvents().get(0)).getErrCode());
    }

    @Test
    public void firstLoginKeepsOnlyTheTemporaryDriver() {
        login("13800000002", "654321");
        assertFalse(mUserRepository.isLogin());
        assertEquals("drv-2", mUserRepository.getTempDriverEntity().uuid);

        login(Backend.DRIVER, "123456");
        assertTrue(mUserRepository.isLogin());
        assertNull(mUserRepository.getTempDriverEntity());
    }

    @Test
    public void dutyStatusIsCachedUntilRefreshed() {
        login(Backend.DRIVER, "123456");
        DutyRepository duty = newDutyRepository();
        assertNull(duty.isWork());
        assertEquals("1", duty.reqDutyStatus(false).toBlocking().first());
        duty.reqOnDuty(116.4, 39.9, "").toBlocking().first();
        assertTrue(duty.isWork());

        // the server goes off duty behind this repository's back
        newDutyRepository().reqOffDuty(116.4, 39.9, "").toBlocking().first();
        assertEquals("2", duty.reqDutyStatus(false).toBlocking().first());
        assertEquals("1", duty.reqDutyStatus(true).toBlocking().first());
        assertFalse(duty.isWork());
    }

    @Test
    public void ignoredOrdersAreKeptOnceEach() {
        OrderRepository orders = newOrderRepository();
        assertTrue(orders.ignoreList().toBlocking().single().isEmpty());
        orders.ignoringOrder("ord-1");
        orders.ignoringOrder("ord-2");
        orders.ignoringOrder("ord-1");
        // every injection gets its own repository; the list is shared through SP
        assertEquals(Arrays.asList("ord-1", "ord-2"), newOrderRepository().ignoreList().toBlocking().single());
    }

    @Test
    public void pushedFrameParsesIntoSocketPushContent() throws Exception {
        DriverEntity driver = login(Backend.DRIVER, "123456");
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocketClient client = new WebSocketClient(new URI("ws://localhost:" + mWsPort)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                frames.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));
        try {
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.DRIVER);
            loginMessage.setToken(driver.token);
            loginMessage.setClientUuid(driver.uuid);
            client.send(JSON.toJSONString(loginMessage));
            String frame = frames.poll(10, TimeUnit.SECONDS);
            assertEquals(MessageType.LOGIN_RESPONSE, JSON.parseObject(frame, Message.class).getType());
            assertTrue(JSON.parseObject(frame, LoginResponseMessage.class).getSuccess());

            String orderUuid = mBackend.createOrder(39.9, 116.4, "国贸", 39.99, 116.48, "望京", false);
            mBackend.dispatch(orderUuid, Backend.DRIVER);
            frame = frames.poll(10, TimeUnit.SECONDS);
            assertEquals(MessageType.PUSH, JSON.parseObject(frame, Message.class).getType());
            SocketPushContent content = JSON.parseObject(JSON.parseObject(frame, PushMessage.class).getContent(),
                    SocketPushContent.class);
            assertEquals(Integer.valueOf(2001), content.opCode);
            assertEquals(orderUuid, content.data.orderUuid);
            assertNotNull(content.data.report);

            PushResponseMessage response = new PushResponseMessage(content.pushUuid, true, "");
            response.setClientUuid(driver.uuid);
            response.setToken(driver.token);
            client.send(JSON.toJSONString(response));
            long deadline = System.currentTimeMillis() + 10_000;
            while (!mBackend.acked(content.pushUuid) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertTrue(mBackend.acked(content.pushUuid));
        } finally {
            client.closeBlocking();
        }
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        assertFalse(checkUpdate().isHasUpdate());
        mBackend.apk().put("versionCode", 120);
        mBackend.apk().put("updateStatus", 2);
        UpdateEntity entity = checkUpdate();
        assertTrue(entity.isHasUpdate());
        assertTrue(entity.isForce());
        assertEquals("http://localhost:" + mHttpPort + "/apk/driver.apk", entity.getDownloadUrl());
    }

    private UpdateEntity checkUpdate() throws Exception {
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        new OKHttpUpdateHttpService().asyncGet("http://localhost:" + mHttpPort + "/api/index/apkVersion",
                Collections.singletonMap("versionCode", 119), new IUpdateHttpService.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        answers.add(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        answers.add(throwable.toString());
                    }
                });
        return new ApkUpdateParser().parseJson(answers.poll(10, TimeUnit.SECONDS));
    }
}
