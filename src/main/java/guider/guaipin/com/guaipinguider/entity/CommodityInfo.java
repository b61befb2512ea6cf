/*
 * Holds a product list as plain data: one data list of DataBean entries, each with identifiers, a
 * name, an image, four prices, promotion flags, a sales count and category fields. Getters return
 * the stored references, so the list is shared rather than copied, and it stays null until setData
 * is called.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * 商品列表实体类
 */
public class CommodityInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One product entry. Values are stored exactly as set, and no price ordering or category
     * consistency is checked.
     */
    public static class DataBean {
        /**
         * PID : 154762030
         * SKU : 154762030001249
         * Product_Name : 飞智惠 2016新款纯羊绒男士V领纯色厚毛衣
         * Images : sm147153641006811662931XLdj.jpg
         * MarketPrice : 1098.0
         * ShopPrice : 719.0
         * MemberPrice : 469.0
         * BargainPrice : 349.0
         * BeBargain : false
         * BePromotion : false
         * Product_SaleNum : 0
         * TypeID : 32
         * TypeFatherId : 4
         * TypeFatherPath : 0,3,4
         * Package_Unit : 件
         * Sort : 0
         * HasFavoritePID :
         */
        private String TagHtml;

        /**
         * PID fits in an int: the sample 154762030 is well under 2147483647.
         */
        private int PID;
        /**
         * SKU needs a long because the sample 154762030001249 exceeds the int maximum of
         * 2147483647. Narrowing it to an int would overflow and produce a wrong number.
         */
        private long SKU;
        private String Product_Name;
        private String Images;
        /**
         * The four prices are doubles with no enforced order. The sample has 1098.0, 719.0, 469.0
         * and 349.0 in field order, but nothing here requires that.
         */
        private double MarketPrice;
        private double ShopPrice;
        private double MemberPrice;
        private double BargainPrice;
        /**
         * These are booleans, so their getters are isBeBargain and isBePromotion. Both read false
         * when unset.
         */
        private boolean BeBargain;
        private boolean BePromotion;
        private int Product_SaleNum;
        private int TypeID;
        private int TypeFatherId;
        /**
         * TypeFatherPath stays a single String such as 0,3,4. Code that needs the individual ids
         * must split it on commas and parse each part.
         */
        private String TypeFatherPath;
        private String Package_Unit;
        private int Sort;
        private String HasFavoritePID;

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public long getSKU() {
            return SKU;
        }

        public void setSKU(long SKU) {
            this.SKU = SKU;
        }

        public String getProduct_Name() {
            return Product_Name;
        }

        public void setProduct_Name(String Product_Name) {
            this.Product_Name = Product_Name;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public double getShopPrice() {
            return ShopPrice;
        }

        public void setShopPrice(double ShopPrice) {
            this.ShopPrice = ShopPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public double getBargainPrice() {
            return BargainPrice;
        }

        public void setBargainPrice(double BargainPrice) {
            this.BargainPrice = BargainPrice;
        }

        public boolean isBeBargain() {
            return BeBargain;
        }

        public void setBeBargain(boolean BeBargain) {
            this.BeBargain = BeBargain;
        }

        public boolean isBePromotion() {
            return BePromotion;
        }

        public void setBePromotion(boolean BePromotion) {
            this.BePromotion = BePromotion;
        }

        public int getProduct_SaleNum() {
            return Product_SaleNum;
        }

        public void setProduct_SaleNum(int Product_SaleNum) {
            this.Product_SaleNum = Product_SaleNum;
        }

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }

        public int getTypeFatherId() {
            return TypeFatherId;
        }

        public void setTypeFatherId(int TypeFatherId) {
            this.TypeFatherId = TypeFatherId;
        }

        public String getTypeFatherPath() {
            return TypeFatherPath;
        }

        public void setTypeFatherPath(String TypeFatherPath) {
            this.TypeFatherPath = TypeFatherPath;
        }

        public String getPackage_Unit() {
            return Package_Unit;
        }

        public void setPackage_Unit(String Package_Unit) {
            this.Package_Unit = Package_Unit;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getTagHtml() {
            return TagHtml;
        }

        /**
         * The parameter name differs from the field only in case, so TagHtml on the left refers to
         * the field and the assignment needs no this.
         */
        public void setTagHtml(String tagHtml) {
            TagHtml = tagHtml;
        }

        /**
         * HasFavoritePID is a String rather than a boolean or a number, so callers test it as
         * text.
         */
        public String getHasFavoritePID() {
            return HasFavoritePID;
        }

        public void setHasFavoritePID(String HasFavoritePID) {
            this.HasFavoritePID = HasFavoritePID;
        }
    }
}
