/*
 * Process-wide singleton that watches connectivity changes. init registers a receiver for
 * CONNECTIVITY_ACTION on the Application, and each broadcast reads the active network and logs
 * either its type name or a disconnect. release unregisters the receiver through the stored
 * application, so it needs a prior init. register and unregister only add objects to the list or
 * remove them.
 */
package com.base.networkutils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态监听: init 时开始监听, release 时停止; 变化时只打印日志.
 * Registered objects are only kept; nothing is called on them.
 */
public class NetworkMonitorManager {
    private static final String TAG = "NetworkMonitorManager";
    private static NetworkMonitorManager instance;
    private Application application;
    private List<Object> observers = new ArrayList<>();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and the check below
            // treats that the same as a disconnect.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                Log.d(TAG, "网络已连接: " + info.getTypeName());
            } else {
                Log.d(TAG, "网络已断开");
            }
        }
    };

    private NetworkMonitorManager() {
    }

    public static NetworkMonitorManager getInstance() {
        if (instance == null) {
            instance = new NetworkMonitorManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        // The receiver is registered on the Application, so it keeps working across activity
        // changes until release.
        application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void release() {
        application.unregisterReceiver(receiver);
        application = null;
    }

    public void register(Object object) {
        observers.add(object);
    }

    public void unregister(Object object) {
        // List.remove uses equals and drops only the first match, so an object registered twice is
        // still listed once after one unregister.
        observers.remove(object);
    }
}
