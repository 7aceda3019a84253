// Replacement of XUpdate (not served): the app-wide update settings.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.Map;
import java.util.TreeMap;

/** Update checks start with newBuild. */
public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    Application application;
    boolean debug;
    boolean wifiOnly;
    boolean get = true;
    boolean autoMode;
    final Map<String, Object> params = new TreeMap<>();
    IUpdateHttpService httpService;
    IUpdateParser parser;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Logs each step of a check. */
    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Checks only on Wi-Fi. */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /** Asks with GET, else POST. */
    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    /** Downloads and installs without asking. */
    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /** Installs without the system's prompt where the device allows it: never here, the prompt always shows. */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    /** A parameter sent with every check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }
}
