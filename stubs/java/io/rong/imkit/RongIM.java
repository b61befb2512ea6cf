// Stand-in for RongCloud IM's RongIM (IMKit): holds the user info provider and cache, gives the
// RongIMClient, and opens the conversation screen by its rong:// link.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider provider;
    private static boolean cacheProvided;
    private final Map<String, UserInfo> cache = new HashMap<>();
    private final RongIMClient client = new RongIMClient();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        provider = userInfoProvider;
        cacheProvided = isCacheUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        // messages stay in this process, where the user info is at hand: nothing to attach
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        cache.put(userInfo.getUserId(), userInfo);
    }

    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo u = cache.get(userId);
        if (u == null && provider != null && (u = provider.getUserInfo(userId)) != null && cacheProvided) cache.put(userId, u);
        return u;
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public synchronized void logout() {
        cache.clear();
        provider = null;
    }
}
