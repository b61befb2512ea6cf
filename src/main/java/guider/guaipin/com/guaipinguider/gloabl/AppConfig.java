/*
 * Compile-time constants: a DEBUG switch set to true and a network-failure message.
 */
package guider.guaipin.com.guaipinguider.gloabl;

public class AppConfig {
    public static final boolean DEBUG = true;
    public static final String SOCKET_EXCEPTION = "网络连接失败，请检查网络";
}
