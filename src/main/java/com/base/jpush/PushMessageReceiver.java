/*
 * Forwards push custom messages to the main screen as a local broadcast with action
 * "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION", copying the push message and extra strings
 * under "message" and "extras". Nothing is sent for any other action, or when
 * MainActivity.isForeground is false.
 */
package com.base.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.base.MainActivity;

/**
 * 收到推送的自定义消息时，主界面在前台就转给主界面显示。
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && MainActivity.isForeground) {
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra("extras", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
