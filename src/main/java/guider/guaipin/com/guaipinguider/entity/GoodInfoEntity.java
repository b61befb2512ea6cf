/*
 * Carries one product's fields as plain values, set and read through paired accessors with no
 * checks or derived values; an unset instance reports 0 for the ints, 0.0 for ShopPrice, null for
 * the strings and false for IsSubscribed.
 */
package guider.guaipin.com.guaipinguider.entity;

public class GoodInfoEntity {

    private int Flag;
    private int PID;
    private String ProductName;
    private String Images;
    private int AreaId;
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
     * With setIsSubscribed, this getter forms a JavaBean boolean property named "isSubscribed",
     * because the "is" prefix is added in front of the field name.
     */
    public boolean isIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(boolean IsSubscribed) {
        this.IsSubscribed = IsSubscribed;
    }
}
