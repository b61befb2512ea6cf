/*
 * Member order list reply: each DataBean pairs one OrderBean with the list of ProductBeans in that
 * order, and every field is read through getters only.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * 会员的订单列表
 */
public class MyVipOrderListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean Order;
        private List<ProductBean> Product;

        public OrderBean getOrder() {
            return Order;
        }

        public List<ProductBean> getProduct() {
            return Product;
        }

        public static class OrderBean {
            /**
             * OrderId is a long, TotalPrice is a double, and OrderStatus is a bare int code whose
             * values are not defined in this class.
             */
            private long OrderId;
            private double TotalPrice;
            /**
             * ShopDate stays as the text from the reply, and nothing here parses it.
             */
            private String ShopDate;
            private int OrderStatus;

            public long getOrderId() {
                return OrderId;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public String getShopDate() {
                return ShopDate;
            }

            public int getOrderStatus() {
                return OrderStatus;
            }
        }

        public static class ProductBean {
            private String Name;
            private String Images;

            public String getName() {
                return Name;
            }

            public String getImages() {
                return Images;
            }
        }
    }
}
