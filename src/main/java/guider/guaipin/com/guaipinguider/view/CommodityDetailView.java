/*
 * Success, failure and loading callbacks for two requests: reading the cart amount and adding to
 * the cart.
 */
package guider.guaipin.com.guaipinguider.view;

public interface CommodityDetailView {
    void getCartAmountSuccess(int amount);

    void getCartAmountFail();

    void getCartAmountLoading();


    void addShopCartSuccess(int resultCode);

    void addShopCartFail();

    void addShopCartLoading();
}
