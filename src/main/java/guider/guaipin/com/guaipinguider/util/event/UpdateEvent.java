/*
 * Event type; MainAty finishes itself when one is posted.
 */
package guider.guaipin.com.guaipinguider.util.event;

/**
 * 退出登录时发出的事件
 */
public class UpdateEvent {
    public UpdateEvent(int flag) {
    }
}
