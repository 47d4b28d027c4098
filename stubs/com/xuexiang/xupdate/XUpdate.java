/*
 * Keeps one shared instance whose chained setters only record settings in public fields, with
 * params kept sorted by key; init just stores the application.
 */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the XUpdate update-checker library, which no registry serves: it keeps the settings
 * that the application hands it at start. It checks for no update.
 */
public final class XUpdate {
    private static final XUpdate instance = new XUpdate();

    public Application context;
    public boolean debug;
    public boolean wifiOnly;
    public boolean get;
    public boolean autoMode;
    public boolean silentInstall;
    public final Map<String, Object> params = new TreeMap<>();
    public OnUpdateFailureListener failureListener;
    public IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return instance;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Application application) {
        this.context = application;
    }
}
