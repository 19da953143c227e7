/*
 * Serializable holder that pairs a push payload string with a notification flag; the push receiver
 * sets the flag true and caches one per message.
 */
package cn.garnetro.thirdlib.pojo;

import java.io.Serializable;

public class GPushBean implements Serializable{
    public String payload;
    public boolean isNotification;

    public String getPayload() {
        return payload;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
