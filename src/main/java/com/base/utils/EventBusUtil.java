/*
 * Static wrappers over the default EventBus instance. Objects register and unregister themselves
 * as subscribers, and postEvent delivers an Event to the subscribers registered for its type.
 */
package com.base.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    /**
     * 注册
     */
    public static void register(Object context) {
        EventBus.getDefault().register(context);
    }

    /**
     * 取消注册
     */
    public static void unregister(Object context) {
        EventBus.getDefault().unregister(context);
    }

    /**
     * 发送事件
     * @param event
     */
    public static void postEvent(Event event){
        EventBus.getDefault().post(event);
    }
}
