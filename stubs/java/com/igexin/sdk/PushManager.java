// Stand-in for the GeTui push SDK's PushManager. The push service is not rebuilt: pushes reach the
// app as the SDK's broadcast, and the feedbacks sent back are kept here (getFeedbacks()).
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final List<Feedback> feedbacks = new ArrayList<>();

    public static class Feedback {
        public final String taskId, messageId;
        public final int actionId;

        Feedback(String taskId, String messageId, int actionId) {
            this.taskId = taskId;
            this.messageId = messageId;
            this.actionId = actionId;
        }
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null || actionId < 90001 || actionId > 90999) return false;
        feedbacks.add(new Feedback(taskId, messageId, actionId));
        return true;
    }

    public synchronized List<Feedback> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }
}
