/*
 * Holds the result of an add-order request as plain data. At the top are a Flag and a Desc,
 * followed by one DataBean per seller with the delivery address, order totals, product lines,
 * discount groups, coupons and store addresses. No type here computes or checks anything: every
 * setter stores the given reference and every getter hands that same reference back, so lists are
 * shared with the caller rather than copied. Fields that are never set read as 0, 0.0 or false for
 * primitives and as null for strings, objects and lists, so readers null-check before iterating.
 * Among the nested types, only ProdListBean and CouponsBean implement Serializable.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. Flag, Desc and Data are set independently, and no code here ties the
 * presence of Data to any Flag value, so a reader cannot assume Data is non-null for a particular
 * Flag.
 */
public class AddOrderInfo {
    /**
     * Flag is a primitive int, so an envelope built without calling setFlag reads 0, which looks
     * the same as an explicit 0.
     */
    private int Flag;
    private String Desc;
    /**
     * The list may be null if it was never set, and it may be empty. Handle both cases before
     * indexing into it.
     */
    private List<DataBean> Data;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int Flag) {
        this.Flag = Flag;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it also changes this
     * envelope's Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Groups the data for one seller: seller fields, a single Address, a list of StoreAddress
     * entries, three double totals, TotalProCount, and lists of products, discount groups and
     * coupons. DataBean itself does not implement Serializable, so it cannot go through Java
     * object serialization even though ProdListBean and CouponsBean inside it can.
     */
    public static class DataBean {
        private int SellerId;
        private String SellerName;
        private AddressBean Address;
        /**
         * TotalProCount is stored as given, and nothing here sums ProNum across ProdList. The two
         * can therefore disagree, e.g. a ProdList with ProNum values 2 and 3 next to a
         * TotalProCount of 4.
         */
        private int TotalProCount;
        /**
         * The totals are binary doubles, so arithmetic on them can carry rounding: 0.1 + 0.2
         * yields 0.30000000000000004. Round before display or equality checks. Unset totals read
         * 0.0.
         */
        private double TotalPrices;
        private double TotalTradeFees;
        /**
         * InviteCodeMoney is a separate double. No code here adds it to or subtracts it from
         * TotalPrices or TotalTradeFees.
         */
        private double InviteCodeMoney;
        /**
         * Each discount group has its own title, fee and products list. Its product type is
         * distinct from ProdListBean even though the product fields match.
         */
        private List<MoreThanDiscountProdListBean> MoreThanDiscountProdList;
        /**
         * Product lines use ProdListBean, the Serializable product type, so this list's elements
         * can be written with Java serialization.
         */
        private List<ProdListBean> ProdList;
        private List<CouponsBean> Coupons;
        /**
         * Store locations are kept apart from the single delivery Address above and use a
         * different type with different fields.
         */
        private List<StoreAddressBean> StoreAddress;

        public int getSellerId() {
            return SellerId;
        }

        public void setSellerId(int SellerId) {
            this.SellerId = SellerId;
        }

        public String getSellerName() {
            return SellerName;
        }

        public void setSellerName(String SellerName) {
            this.SellerName = SellerName;
        }

        public int getTotalProCount() {
            return TotalProCount;
        }

        public void setTotalProCount(int TotalProCount) {
            this.TotalProCount = TotalProCount;
        }

        public double getTotalPrices() {
            return TotalPrices;
        }

        public void setTotalPrices(double TotalPrices) {
            this.TotalPrices = TotalPrices;
        }

        public double getTotalTradeFees() {
            return TotalTradeFees;
        }

        public void setTotalTradeFees(double TotalTradeFees) {
            this.TotalTradeFees = TotalTradeFees;
        }

        public double getInviteCodeMoney() {
            return InviteCodeMoney;
        }

        public void setInviteCodeMoney(double InviteCodeMoney) {
            this.InviteCodeMoney = InviteCodeMoney;
        }

        public AddressBean getAddress() {
            return Address;
        }

        public void setAddress(AddressBean Address) {
            this.Address = Address;
        }

        public List<MoreThanDiscountProdListBean> getMoreThanDiscountProdList() {
            return MoreThanDiscountProdList;
        }

        public void setMoreThanDiscountProdList(List<MoreThanDiscountProdListBean> MoreThanDiscountProdList) {
            this.MoreThanDiscountProdList = MoreThanDiscountProdList;
        }

        /**
         * Like the other list getters, this returns the held list directly, so changes made
         * through it are visible to every holder of this DataBean.
         */
        public List<ProdListBean> getProdList() {
            return ProdList;
        }

        public void setProdList(List<ProdListBean> ProdList) {
            this.ProdList = ProdList;
        }


        public List<CouponsBean> getCoupons() {
            return Coupons;
        }

        public void setCoupons(List<CouponsBean> Coupons) {
            this.Coupons = Coupons;
        }

        public List<StoreAddressBean> getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(List<StoreAddressBean> StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        /**
         * A store location record. Its IsDefault is a boolean, whereas AddressBean's IsDefault is
         * an int.
         */
        public static class StoreAddressBean {
            private int ID;
            private int UID;
            private String Name;
            private int AreaId;
            private String Address;
            private String AreaName;
            private String AdminName;
            private String Telphone;
            /**
             * Because the field is a boolean, its getter is named isIsDefault rather than
             * getIsDefault. Any tool that matches getters to fields by name must expect that form.
             */
            private boolean IsDefault;
            /**
             * MapLocation is kept as one String, and nothing here parses it into separate parts.
             */
            private String MapLocation;
            private String Photo;
            private int ManCount;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getUID() {
                return UID;
            }

            public void setUID(int UID) {
                this.UID = UID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getAreaId() {
                return AreaId;
            }

            public void setAreaId(int AreaId) {
                this.AreaId = AreaId;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public String getAdminName() {
                return AdminName;
            }

            public void setAdminName(String AdminName) {
                this.AdminName = AdminName;
            }

            public String getTelphone() {
                return Telphone;
            }

            public void setTelphone(String Telphone) {
                this.Telphone = Telphone;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }

            public String getMapLocation() {
                return MapLocation;
            }

            public void setMapLocation(String MapLocation) {
                this.MapLocation = MapLocation;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }

            public int getManCount() {
                return ManCount;
            }

            public void setManCount(int ManCount) {
                this.ManCount = ManCount;
            }
        }

        /**
         * The delivery address is split into Province, City, Borough, Address and Zip strings plus
         * contact fields. All of them stay null until set.
         */
        public static class AddressBean {
            private int ID;
            private int UID;
            private String UserName;
            private String Phone;
            private String Province;
            private String City;
            private String Borough;
            private String Address;
            private String Zip;
            /**
             * Consignestime is a String, not a date type, so any time comparison needs parsing by
             * the caller.
             */
            private String Consignestime;
            /**
             * Unlike StoreAddressBean's boolean IsDefault, this field is an int. Callers compare
             * it with a number instead of testing it directly, and its getter is getIsDefault, not
             * isIsDefault.
             */
            private int IsDefault;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getUID() {
                return UID;
            }

            public void setUID(int UID) {
                this.UID = UID;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getBorough() {
                return Borough;
            }

            public void setBorough(String Borough) {
                this.Borough = Borough;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getZip() {
                return Zip;
            }

            public void setZip(String Zip) {
                this.Zip = Zip;
            }

            public String getConsignestime() {
                return Consignestime;
            }

            public void setConsignestime(String Consignestime) {
                this.Consignestime = Consignestime;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * One discount group, holding a title, a fee and the products it covers.
         */
        public static class MoreThanDiscountProdListBean {
            private String title;
            /**
             * The fee is a String, so numeric use needs parsing. A null value makes
             * Double.parseDouble throw NullPointerException, and a non-numeric value makes it
             * throw NumberFormatException.
             */
            private String fee;
            private List<ProductsBean> products;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * Has the same seven product fields as ProdListBean but is a separate type that does
             * not implement Serializable. No conversion between the two exists here.
             */
            public static class ProductsBean {
                private int PID;
                private int ProNum;
                /**
                 * The price is held as a String, unlike the double totals in DataBean, so convert
                 * it before combining it with them.
                 */
                private String ProPrice;
                private String Product_Name;
                private String ProDescription;
                private String Image;
                private String TagHtml;

                public int getPID() {
                    return PID;
                }

                public void setPID(int PID) {
                    this.PID = PID;
                }

                public int getProNum() {
                    return ProNum;
                }

                public void setProNum(int ProNum) {
                    this.ProNum = ProNum;
                }

                public String getProPrice() {
                    return ProPrice;
                }

                public void setProPrice(String ProPrice) {
                    this.ProPrice = ProPrice;
                }

                public String getProduct_Name() {
                    return Product_Name;
                }

                public void setProduct_Name(String Product_Name) {
                    this.Product_Name = Product_Name;
                }

                public String getProDescription() {
                    return ProDescription;
                }

                public void setProDescription(String ProDescription) {
                    this.ProDescription = ProDescription;
                }

                public String getImage() {
                    return Image;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public String getTagHtml() {
                    return TagHtml;
                }

                /**
                 * The parameter is spelled tagHtml in lower camel case, so the bare TagHtml on the
                 * left resolves to the field and the assignment works without this.
                 */
                public void setTagHtml(String tagHtml) {
                    TagHtml = tagHtml;
                }
            }
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so Java derives one from the
         * class structure. Adding, removing or retyping a field changes that value, and instances
         * serialized before the change can no longer be read back.
         */
        public static class ProdListBean implements Serializable {
            private int PID;
            private int ProNum;
            /**
             * ProPrice is a String while ProNum is an int, so computing with them needs parsing
             * first; for example, Double.parseDouble("19.9") * 2 gives 39.8.
             */
            private String ProPrice;
            private String Product_Name;
            private String ProDescription;
            private String Image;
            private String TagHtml;

            public int getPID() {
                return PID;
            }

            public void setPID(int PID) {
                this.PID = PID;
            }

            public int getProNum() {
                return ProNum;
            }

            public void setProNum(int ProNum) {
                this.ProNum = ProNum;
            }

            public String getProPrice() {
                return ProPrice;
            }

            public void setProPrice(String ProPrice) {
                this.ProPrice = ProPrice;
            }

            public String getProduct_Name() {
                return Product_Name;
            }

            public void setProduct_Name(String Product_Name) {
                this.Product_Name = Product_Name;
            }

            public String getProDescription() {
                return ProDescription;
            }

            public void setProDescription(String ProDescription) {
                this.ProDescription = ProDescription;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getTagHtml() {
                return TagHtml;
            }

            public void setTagHtml(String TagHtml) {
                this.TagHtml = TagHtml;
            }
        }

        /**
         * Serializable like ProdListBean, but most of its fields are typed Object. Java
         * serialization of a CouponsBean succeeds only when each non-null Object value is itself
         * Serializable; otherwise writeObject throws NotSerializableException.
         */
        public static class CouponsBean implements Serializable {
            /**
             * Object-typed fields accept any value, so readers should check with instanceof before
             * casting, because a wrong cast throws ClassCastException.
             */
            private Object BuyerName;
            private Object UserId;
            private int CouponId;
            private String Title;
            private String Detail;
            private Object Amount;
            private Object AmountType;
            /**
             * MaxUseAmout and MinOrderAmout are ints while Amount is an Object, so comparing them
             * requires converting Amount first.
             */
            private int MaxUseAmout;
            private int MinOrderAmout;
            private int TypeID;
            private Object TypeValue;
            private Object SellerId;
            private Object SellerName;
            /**
             * The validity start and end times are Strings, and no ordering between them is
             * checked here.
             */
            private String ValidityStartTime;
            private String ValidityEndTime;
            private Object ValidityDays;
            private Object PromotionStatus;
            private Object PromotionId;
            private String PromotionTime;
            private Object CardStatus;
            private Object CardPwd;
            /**
             * CardNo is a String, while the other card fields are typed Object.
             */
            private String CardNo;
            private Object OperatorId;
            private Object OperatorName;
            private Object CouponTime;

            public Object getBuyerName() {
                return BuyerName;
            }

            public void setBuyerName(Object BuyerName) {
                this.BuyerName = BuyerName;
            }

            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            public int getCouponId() {
                return CouponId;
            }

            public void setCouponId(int CouponId) {
                this.CouponId = CouponId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String Detail) {
                this.Detail = Detail;
            }

            public Object getAmount() {
                return Amount;
            }

            public void setAmount(Object Amount) {
                this.Amount = Amount;
            }

            public Object getAmountType() {
                return AmountType;
            }

            public void setAmountType(Object AmountType) {
                this.AmountType = AmountType;
            }

            public int getMaxUseAmout() {
                return MaxUseAmout;
            }

            public void setMaxUseAmout(int MaxUseAmout) {
                this.MaxUseAmout = MaxUseAmout;
            }

            public int getMinOrderAmout() {
                return MinOrderAmout;
            }

            public void setMinOrderAmout(int MinOrderAmout) {
                this.MinOrderAmout = MinOrderAmout;
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public Object getTypeValue() {
                return TypeValue;
            }

            public void setTypeValue(Object TypeValue) {
                this.TypeValue = TypeValue;
            }

            public Object getSellerId() {
                return SellerId;
            }

            public void setSellerId(Object SellerId) {
                this.SellerId = SellerId;
            }

            public Object getSellerName() {
                return SellerName;
            }

            public void setSellerName(Object SellerName) {
                this.SellerName = SellerName;
            }

            public String getValidityStartTime() {
                return ValidityStartTime;
            }

            public void setValidityStartTime(String ValidityStartTime) {
                this.ValidityStartTime = ValidityStartTime;
            }

            public String getValidityEndTime() {
                return ValidityEndTime;
            }

            public void setValidityEndTime(String ValidityEndTime) {
                this.ValidityEndTime = ValidityEndTime;
            }

            public Object getValidityDays() {
                return ValidityDays;
            }

            public void setValidityDays(Object ValidityDays) {
                this.ValidityDays = ValidityDays;
            }

            public Object getPromotionStatus() {
                return PromotionStatus;
            }

            public void setPromotionStatus(Object PromotionStatus) {
                this.PromotionStatus = PromotionStatus;
            }

            public Object getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(Object PromotionId) {
                this.PromotionId = PromotionId;
            }

            public String getPromotionTime() {
                return PromotionTime;
            }

            public void setPromotionTime(String PromotionTime) {
                this.PromotionTime = PromotionTime;
            }

            public Object getCardStatus() {
                return CardStatus;
            }

            public void setCardStatus(Object CardStatus) {
                this.CardStatus = CardStatus;
            }

            public Object getCardPwd() {
                return CardPwd;
            }

            public void setCardPwd(Object CardPwd) {
                this.CardPwd = CardPwd;
            }

            public String getCardNo() {
                return CardNo;
            }

            public void setCardNo(String CardNo) {
                this.CardNo = CardNo;
            }

            public Object getOperatorId() {
                return OperatorId;
            }

            public void setOperatorId(Object OperatorId) {
                this.OperatorId = OperatorId;
            }

            public Object getOperatorName() {
                return OperatorName;
            }

            public void setOperatorName(Object OperatorName) {
                this.OperatorName = OperatorName;
            }

            public Object getCouponTime() {
                return CouponTime;
            }

            public void setCouponTime(Object CouponTime) {
                this.CouponTime = CouponTime;
            }
        }
    }
}
