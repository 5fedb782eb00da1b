/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not the real SDK, which can't be had
 * here): one shared instance that records the topics the app subscribes to; no server is told.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * The real method returns a Task.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
