/*
 * Success, failure and progress callbacks for a receipt confirmation request.
 */
package guider.guaipin.com.guaipinguider.view;

public interface ConfirrmReciveView {
    void ConfirmReciveSuccess();
    void ConfirmReciveFail();
    void ConfirmReciveLoading();
}
