/*
 * Starts a local Backend on two free ports before each test and stops it after each test. The
 * app's OkHttp update service then asks the backend's apkVersion endpoint, and ApkUpdateParser
 * turns the answer into an UpdateEntity. The asynchronous callback puts either the response body
 * or the error text into a blocking queue, so the test thread can wait up to ten seconds and parse
 * whatever arrived. The forced-update test writes the backend's apk record before the request, so
 * the parsed entity reflects those values.
 */
package com.solvoza.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynemex.base.BaseApplication;
import com.solvoza.driver.util.ApkUpdateParser;
import com.solvoza.driver.util.OKHttpUpdateHttpService;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stub.server.Backend;

/**
 * The update check's answer as the app's parser reads it, against the backend stand-in: the job
 * tests offer an update, only this one a forced one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DataLayerTest {
    private Backend mBackend;
    private int mHttpPort;

    @Before
    public void setUp() throws Exception {
        // The HTTP port is kept in a field because both the request URL and the expected download
        // URL are built from it.
        mHttpPort = freePort();
        // A second free port goes to the backend's other listener; each freePort call asks the OS
        // for its own ephemeral port.
        mBackend = new Backend(mHttpPort, freePort());
        mBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        mBackend.stop();
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the OS choose an unused port; try-with-resources closes the socket
        // so the Backend can bind that number afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void updateCheckReadsAForcedUpdate() throws Exception {
        // The versionCode of 120 is above the 119 the request sends, and updateStatus 2 is the
        // value this test expects the parser to read as forced.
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
        // poll returns null if no answer comes within ten seconds; an error's toString is handed
        // to the parser just like a success body.
        return new ApkUpdateParser().parseJson(answers.poll(10, TimeUnit.SECONDS));
    }
}
