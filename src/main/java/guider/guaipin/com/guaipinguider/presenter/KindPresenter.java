/*
 * One-call contract: getKindList takes no arguments and returns nothing.
 */
package guider.guaipin.com.guaipinguider.presenter;

public interface KindPresenter {
    void getKindList();
}
