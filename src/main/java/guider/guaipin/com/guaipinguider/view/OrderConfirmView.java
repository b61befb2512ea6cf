package guider.guaipin.com.guaipinguider.view;

import guider.guaipin.com.guaipinguider.entity.AddOrderInfo;
import guider.guaipin.com.guaipinguider.entity.SubmitOrderInfo;

public interface OrderConfirmView {
    void getOrderConfirmSuccess(AddOrderInfo info);

    void getOrderConfirmLoading();

    void getOrderConfirmFail();

    void submitOrderSuccess(SubmitOrderInfo info);

    void submitOrderLoading();

    void submitOrderFail();
}
