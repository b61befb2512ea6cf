// Stand-in for the GeTui push SDK's PushManager. The push service is not rebuilt: pushes reach the
// app as the SDK's broadcast, and a feedback is only checked, as there is no server to send it to.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return taskId != null && messageId != null && actionId >= 90001 && actionId <= 90999;
    }
}
