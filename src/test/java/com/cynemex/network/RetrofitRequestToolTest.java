/*
 * Runs the Retrofit client built by RetrofitRequestTool against a local HTTP server with four
 * canned routes, each of which answers with a JSON envelope of code, message and data. The tests
 * check that data arrives as the interface's declared type, that a code other than 200 arrives as
 * a RequestError, and that the saved token and the appid go out as headers. Each test gets a new
 * server on a free port and a new API.
 */
package com.cynemex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynemex.base.BaseApplication;
import com.cynemex.utils.SP;
import com.solvoza.driver.api.DriverApi;
import com.solvoza.driver.data.entity.DriverEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network layer against a local server answering the decided envelope.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RetrofitRequestToolTest {
    private HttpServer mServer;
    /**
     * The server's handler thread writes this map while the test thread reads it, hence a
     * concurrent map; it keeps only the last request's headers.
     */
    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();
    private DriverApi mApi;
    private SP mSP;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("/token/user/info.yueyue", "{\"code\":200,\"message\":\"ok\",\"data\":{\"uuid\":\"d1\",\"isFirst\":2,\"carLevelType\":3}}");
        route("/token/work/isWork.yueyue", "{\"code\":200,\"message\":\"ok\",\"data\":\"2\"}");
        route("/common/newIdentify", "{\"code\":200,\"message\":\"ok\",\"data\":{\"sent\":true}}");
        // The HTTP status is still 200; only the envelope code marks this answer as an error.
        route("/token/work/on.yueyue", "{\"code\":10011,\"message\":\"登录已失效\",\"data\":null}");
        mServer.start();
        mSP = new SP(RuntimeEnvironment.getApplication());
        RetrofitRequestTool.setAppid("app-1");
        mApi = RetrofitRequestTool.getRetrofit("http://127.0.0.1:" + mServer.getAddress().getPort() + "/", mSP)
                .create(DriverApi.class);
    }

    private void route(String path, String json) {
        mServer.createContext(path, ex -> {
            // String.valueOf stores a missing header as the text null.
            mHeaders.put("token", String.valueOf(ex.getRequestHeaders().getFirst("token")));
            mHeaders.put("appid", String.valueOf(ex.getRequestHeaders().getFirst("appid")));
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the server before the next test's setUp runs.
        mServer.stop(0);
    }

    @Test
    public void dataArrivesAsDeclaredType() {
        // toBlocking().first() waits on the test thread for the first value, or rethrows the
        // error.
        DriverEntity driver = mApi.getUserInfo().toBlocking().first();
        assertEquals("d1", driver.uuid);
        assertEquals(2, driver.isFirst);
        assertEquals(3, driver.carLevelType);
        // String: a JSON string's value, or an object's JSON text
        assertEquals("2", mApi.reqDutyStatus(1).toBlocking().first());
        assertEquals("{\"sent\":true}", mApi.reqVerifyCode("13800000000", "1", "s").toBlocking().first());
    }

    @Test
    public void otherCodeArrivesAsRequestError() {
        Throwable error = null;
        try {
            mApi.reqOnDuty(1, 2, "x").toBlocking().first();
        } catch (Throwable t) {
            error = t;
        }
        // The thrown error is expected to be the RequestError itself, carrying the envelope's code
        // and message.
        assertTrue(error instanceof RequestError);
        assertEquals(10011, ((RequestError) error).getErrCode());
        assertEquals("登录已失效", error.getMessage());
    }

    @Test
    public void savedTokenGoesAsHeader() {
        mApi.reqDutyStatus(1).toBlocking().first();
        // Before any token is saved, the recorded value is "null", whether the header was missing
        // or was sent as that text.
        assertEquals("null", mHeaders.get("token"));
        RetrofitRequestTool.saveToken(mSP, "tk-9");
        assertEquals("tk-9", RetrofitRequestTool.getToken(mSP));
        mApi.reqDutyStatus(1).toBlocking().first();
        assertEquals("tk-9", mHeaders.get("token"));
        assertEquals("app-1", mHeaders.get("appid"));
        // logout clears it
        RetrofitRequestTool.saveToken(mSP, null);
        assertNull(RetrofitRequestTool.getToken(mSP));
    }
}
