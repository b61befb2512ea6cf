package guider.guaipin.com.guaipinguider.entity;

/**
 * 提交订单的结果
 */
public class SubmitOrderInfo {
}
