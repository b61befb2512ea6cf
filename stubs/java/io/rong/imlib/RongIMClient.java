// Stand-in for RongCloud IM's RongIMClient. The IM server is not rebuilt: sendMessage keeps each
// message in the process under its target (getMessages(targetId)) and reports to the callbacks.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final Map<String, List<MessageContent>> SENT = new HashMap<>();
    private static int lastId;

    public enum ErrorCode {PARAMETER_ERROR}

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode e);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, SendMessageCallback callback, ResultCallback<MessageContent> resultCallback) {
        if (TextUtils.isEmpty(targetId) || content == null) {
            if (callback != null) callback.onError(null, ErrorCode.PARAMETER_ERROR);
            if (resultCallback != null) resultCallback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        int id;
        synchronized (SENT) {
            id = ++lastId;
            if (!SENT.containsKey(targetId)) SENT.put(targetId, new ArrayList<MessageContent>());
            SENT.get(targetId).add(content);
        }
        // Both callbacks run on the calling thread before sendMessage returns. RongCloud's client
        // reports the outcome asynchronously through these callbacks instead.
        if (resultCallback != null) resultCallback.onSuccess(content);
        if (callback != null) callback.onSuccess(id);
    }

    public static List<MessageContent> getMessages(String targetId) {
        synchronized (SENT) {
            List<MessageContent> list = SENT.get(targetId);
            return list == null ? new ArrayList<MessageContent>() : new ArrayList<>(list);
        }
    }
}
