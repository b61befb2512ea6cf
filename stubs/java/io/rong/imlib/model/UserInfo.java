// Stand-in for RongCloud IM's UserInfo: the conversation screen here shows no names or portraits,
// so nothing of it is kept.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
