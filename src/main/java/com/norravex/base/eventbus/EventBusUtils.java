package com.norravex.base.eventbus;

import de.greenrobot.event.EventBus;

/**
 * Posts on, and registers with, the default bus of de.greenrobot EventBus 3.0.0-beta1, the bus
 * whose @Subscribe the subscribers use. A subscriber is registered once even when a base class
 * and the subclass both ask.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Posts an int event code (EventCode) for the screens that compare against it. */
    public static void sendOneEvent(int code) {
        post(code);
    }
}
