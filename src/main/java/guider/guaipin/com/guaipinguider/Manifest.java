/*
 * Exposes one permission name string as a constant under Manifest.permission.
 */
package guider.guaipin.com.guaipinguider;

public final class Manifest {
    public static final class permission {
        public static final String guaipinguider = "getui.permission.GetuiService.guider.guaipin.com.guaipinguider";
    }
}
