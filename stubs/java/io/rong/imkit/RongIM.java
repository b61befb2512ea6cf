// Stand-in for RongCloud IM's RongIM (IMKit): gives the RongIMClient and opens the conversation
// screen by its rong:// link. The IM server is not rebuilt, and the conversation screen here shows
// no names or portraits, so the user info handed in is not kept.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final RongIMClient client = new RongIMClient();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        // no names or portraits are shown: nothing to ask the provider for
    }

    public void setMessageAttachedUserInfo(boolean state) {
        // messages stay in this process, where the user info is at hand: nothing to attach
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        // no names or portraits are shown: nothing to cache
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void logout() {
        // there is no connection to the IM server to close
    }
}
