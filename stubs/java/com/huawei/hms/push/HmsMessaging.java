// Stand-in for Huawei push (HMS), a service that can't be had here. Only the members the app calls.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the device's topic subscriptions in memory, as the push server would, and completes each
 * request at once.
 */
public class HmsMessaging {

    private static final HmsMessaging INSTANCE = new HmsMessaging();

    private final Set<String> mTopics = new LinkedHashSet<>();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized Task<Void> subscribe(String topic) {
        if (topic == null || topic.isEmpty()) return Task.failed(new IllegalArgumentException("topic is empty"));
        mTopics.add(topic);
        return Task.succeeded(null);
    }

    public synchronized Task<Void> unsubscribe(String topic) {
        if (topic == null || topic.isEmpty()) return Task.failed(new IllegalArgumentException("topic is empty"));
        mTopics.remove(topic);
        return Task.succeeded(null);
    }

    /** The topics this device is subscribed to now. */
    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(mTopics);
    }
}
