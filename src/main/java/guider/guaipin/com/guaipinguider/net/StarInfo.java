/*
 * Two int fields with setters only, and any field left unset stays 0.
 */
package guider.guaipin.com.guaipinguider.net;

/**
 * 收藏/取消收藏的请求体：flag 1 收藏, 0 取消
 */
public class StarInfo {
    private int pIds;
    private int flag;

    public void setpIds(int pIds) {
        this.pIds = pIds;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
