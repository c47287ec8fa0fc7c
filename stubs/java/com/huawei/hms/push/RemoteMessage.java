// Stand-in for Huawei push (HMS), a service that can't be had here. Only the members the app calls.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: the sender, an id and the data pairs it carries.
 */
public class RemoteMessage {

    private final String mFrom;
    private final String mMessageId;
    private final Map<String, String> mData;

    public RemoteMessage(String from, String messageId, Map<String, String> data) {
        mFrom = from;
        mMessageId = messageId;
        mData = new HashMap<>(data);
    }

    public String getFrom() {
        return mFrom;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public Map<String, String> getDataOfMap() {
        return mData;
    }
}
