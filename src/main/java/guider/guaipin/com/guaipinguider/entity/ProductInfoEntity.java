/*
 * Holds one product entry with an int flag, ids, name, image string, shop price and a subscription
 * boolean, with getters and setters only and Java default values until set.
 */
package guider.guaipin.com.guaipinguider.entity;

public class ProductInfoEntity {

    private int Flag;
    private int PID;
    private String ProductName;
    private String Images;
    private int AreaId;
    /**
     * Price is a double, so it carries binary rounding; nothing here formats or rounds it.
     */
    private double ShopPrice;
    private boolean IsSubscribed;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int Flag) {
        this.Flag = Flag;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public int getAreaId() {
        return AreaId;
    }

    public void setAreaId(int AreaId) {
        this.AreaId = AreaId;
    }

    public double getShopPrice() {
        return ShopPrice;
    }

    public void setShopPrice(double ShopPrice) {
        this.ShopPrice = ShopPrice;
    }

    /**
     * The doubled prefix comes from adding the bean-style is prefix to a field already named
     * IsSubscribed.
     */
    public boolean isIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(boolean IsSubscribed) {
        this.IsSubscribed = IsSubscribed;
    }


}
