// Stand-in for Huawei HMS push (com.huawei.hms.push), which no registry here serves: only the members
// the app calls.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> dataOfMap;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> dataOfMap, Notification notification) {
        this.from = from;
        this.dataOfMap = dataOfMap;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

    }

}
