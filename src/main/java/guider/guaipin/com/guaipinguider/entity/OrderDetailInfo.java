/*
 * Plain data holder for one order's details: an OrderDetailInfo wraps a single OrderBean, several
 * display strings and three lists of nested bean types. There is no logic, validation or derived
 * value here, and each getter returns exactly what its setter last stored. Because Java gives
 * unset fields defaults, a fresh instance holds null for every string, object and list, 0 or 0.0
 * for numbers and false for booleans. As a result, a value that was never set cannot be told apart
 * from a real zero. Callers fill the object through the setters and read it back through the
 * getters, in any order.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * Top-level holder; its fields are independent of one another and none is derived from another or
 * checked against another.
 */
public class OrderDetailInfo {

    /**
     * Single nested order record, null until setOrder is called, so readers must null-check before
     * calling getters on it.
     */
    private OrderBean Order;
    /**
     * These display strings are stored as given; nothing here escapes, parses or checks them
     * against the int codes in OrderBean, so the two can disagree.
     */
    private String OrderStatusHtml;
    private String OgisticsStatusHtml;
    private String PaymentHtml;
    private String PaymentTypeHtml;
    private String CarriageHtml;
    private String InvoiceTypeHtml;
    private String OrderTypeHtml;
    /**
     * Typed as Object, so this class puts no shape on the value; callers must check its runtime
     * type before casting.
     */
    private Object BusAddress;
    /**
     * Kept as a String rather than a number, so any numeric use needs parsing by the caller.
     */
    private String EvaluateValue;
    /**
     * Product lines of the order, null until set; an empty list and a null list are both possible
     * and mean different things to a caller iterating it.
     */
    private List<ProductBean> Product;
    /**
     * Each entry pairs a title with a boolean flag; order and duplicates are kept exactly as the
     * list was supplied.
     */
    private List<ActionLinkBean> ActionLink;
    /**
     * Discount entries whose own OrderId field is not checked against the order's id.
     */
    private List<OrderCheapBean> OrderCheap;

    public OrderBean getOrder() {
        return Order;
    }

    public void setOrder(OrderBean Order) {
        this.Order = Order;
    }

    public String getOrderStatusHtml() {
        return OrderStatusHtml;
    }

    public void setOrderStatusHtml(String OrderStatusHtml) {
        this.OrderStatusHtml = OrderStatusHtml;
    }

    public String getOgisticsStatusHtml() {
        return OgisticsStatusHtml;
    }

    public void setOgisticsStatusHtml(String OgisticsStatusHtml) {
        this.OgisticsStatusHtml = OgisticsStatusHtml;
    }

    public String getPaymentHtml() {
        return PaymentHtml;
    }

    public void setPaymentHtml(String PaymentHtml) {
        this.PaymentHtml = PaymentHtml;
    }

    public String getPaymentTypeHtml() {
        return PaymentTypeHtml;
    }

    public void setPaymentTypeHtml(String PaymentTypeHtml) {
        this.PaymentTypeHtml = PaymentTypeHtml;
    }

    public String getCarriageHtml() {
        return CarriageHtml;
    }

    public void setCarriageHtml(String CarriageHtml) {
        this.CarriageHtml = CarriageHtml;
    }

    public String getInvoiceTypeHtml() {
        return InvoiceTypeHtml;
    }

    public void setInvoiceTypeHtml(String InvoiceTypeHtml) {
        this.InvoiceTypeHtml = InvoiceTypeHtml;
    }

    public String getOrderTypeHtml() {
        return OrderTypeHtml;
    }

    public void setOrderTypeHtml(String OrderTypeHtml) {
        this.OrderTypeHtml = OrderTypeHtml;
    }

    public Object getBusAddress() {
        return BusAddress;
    }

    public void setBusAddress(Object BusAddress) {
        this.BusAddress = BusAddress;
    }

    public String getEvaluateValue() {
        return EvaluateValue;
    }

    public void setEvaluateValue(String EvaluateValue) {
        this.EvaluateValue = EvaluateValue;
    }

    public List<ProductBean> getProduct() {
        return Product;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list, or to
     * the one returned by getProduct, show up here; the same holds for the other two list setters.
     */
    public void setProduct(List<ProductBean> Product) {
        this.Product = Product;
    }

    public List<ActionLinkBean> getActionLink() {
        return ActionLink;
    }

    public void setActionLink(List<ActionLinkBean> ActionLink) {
        this.ActionLink = ActionLink;
    }

    public List<OrderCheapBean> getOrderCheap() {
        return OrderCheap;
    }

    public void setOrderCheap(List<OrderCheapBean> OrderCheap) {
        this.OrderCheap = OrderCheap;
    }

    /**
     * Flat record of one order with ids, parties, consignee address, money amounts and status
     * codes; static, so it can be created without an enclosing OrderDetailInfo.
     */
    public static class OrderBean {
        /**
         * Money amounts are doubles, so sums are subject to binary rounding, for example 0.1 + 0.2
         * gives 0.30000000000000004; nothing here adds these fees to any total.
         */
        private double CheapFees;
        private double TradeFees;
        private double HandingFees;
        /**
         * Status and type values are plain int codes; no enum or range check limits what a setter
         * accepts.
         */
        private int OrderType;
        private int Source;
        private int OgisticsStatus;
        private String BuyerName;
        private int Payment;
        private double AllPrice;
        /**
         * Ids are int, so values above 2147483647 cannot be held; OrderId, ParentId and
         * SourceOrderId are separate values with no link kept between them.
         */
        private int OrderId;
        private int ParentId;
        /**
         * Dates are unparsed strings, so comparing or sorting them needs parsing by the caller.
         */
        private String ShopDate;
        private String OrderDate;
        private String ConsigneeTel;
        private String ConsigneeProvince;
        private String ConsigneeCity;
        private String ConsigneeBorough;
        private String ConsigneeAddress;
        private String ConsignesTime;
        private String ConsigneeZip;
        private String ConsigneeRealName;
        private String Remark;
        private int OrderStatus;
        private int PaymentStatus;
        private String ContractNo;
        /**
         * TotalPrice and AllPrice are stored separately and nothing here computes one from the
         * other or from the fee fields.
         */
        private double TotalPrice;
        private double OtherFees;
        private String SellerName;
        private int SellerUID;
        private String SellerCorpName;
        private String BuyerCorpName;
        private String BusinessCheckDate;
        /**
         * Kept as an int rather than a boolean, so any value, not only 0 or 1, can be stored.
         */
        private int IsBusinessCheck;
        private int SourceOrderId;
        private int PaymentType;
        private int BuyerUID;
        private int BuyerCorpEID;
        private int Carriage;
        private int InvoiceType;
        private int InvoiceProType;
        private int InvoiceProDetail;
        private String InvoiceCompany;
        private int BusinessAddressId;

        public double getAllPrice() {
            return AllPrice;
        }

        public void setAllPrice(double AllPrice) {
            this.AllPrice = AllPrice;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public String getShopDate() {
            return ShopDate;
        }

        public void setShopDate(String ShopDate) {
            this.ShopDate = ShopDate;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public String getConsigneeRealName() {
            return ConsigneeRealName;
        }

        public void setConsigneeRealName(String ConsigneeRealName) {
            this.ConsigneeRealName = ConsigneeRealName;
        }

        public String getConsigneeTel() {
            return ConsigneeTel;
        }

        public void setConsigneeTel(String ConsigneeTel) {
            this.ConsigneeTel = ConsigneeTel;
        }

        public String getConsigneeProvince() {
            return ConsigneeProvince;
        }

        public void setConsigneeProvince(String ConsigneeProvince) {
            this.ConsigneeProvince = ConsigneeProvince;
        }

        public String getConsigneeCity() {
            return ConsigneeCity;
        }

        public void setConsigneeCity(String ConsigneeCity) {
            this.ConsigneeCity = ConsigneeCity;
        }

        public String getConsigneeBorough() {
            return ConsigneeBorough;
        }

        public void setConsigneeBorough(String ConsigneeBorough) {
            this.ConsigneeBorough = ConsigneeBorough;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public String getConsignesTime() {
            return ConsignesTime;
        }

        public void setConsignesTime(String ConsignesTime) {
            this.ConsignesTime = ConsignesTime;
        }

        public String getConsigneeZip() {
            return ConsigneeZip;
        }

        public void setConsigneeZip(String ConsigneeZip) {
            this.ConsigneeZip = ConsigneeZip;
        }

        public int getBuyerUID() {
            return BuyerUID;
        }

        public void setBuyerUID(int BuyerUID) {
            this.BuyerUID = BuyerUID;
        }

        public String getBuyerName() {
            return BuyerName;
        }

        public void setBuyerName(String BuyerName) {
            this.BuyerName = BuyerName;
        }

        public int getBuyerCorpEID() {
            return BuyerCorpEID;
        }

        public void setBuyerCorpEID(int BuyerCorpEID) {
            this.BuyerCorpEID = BuyerCorpEID;
        }

        public String getBuyerCorpName() {
            return BuyerCorpName;
        }

        public void setBuyerCorpName(String BuyerCorpName) {
            this.BuyerCorpName = BuyerCorpName;
        }

        public int getSellerUID() {
            return SellerUID;
        }

        public void setSellerUID(int SellerUID) {
            this.SellerUID = SellerUID;
        }

        public String getSellerName() {
            return SellerName;
        }

        public void setSellerName(String SellerName) {
            this.SellerName = SellerName;
        }

        public String getSellerCorpName() {
            return SellerCorpName;
        }

        public void setSellerCorpName(String SellerCorpName) {
            this.SellerCorpName = SellerCorpName;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(int PaymentType) {
            this.PaymentType = PaymentType;
        }

        public int getPayment() {
            return Payment;
        }

        public void setPayment(int Payment) {
            this.Payment = Payment;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public double getCheapFees() {
            return CheapFees;
        }

        public void setCheapFees(double CheapFees) {
            this.CheapFees = CheapFees;
        }

        public double getTradeFees() {
            return TradeFees;
        }

        public void setTradeFees(double TradeFees) {
            this.TradeFees = TradeFees;
        }

        public double getHandingFees() {
            return HandingFees;
        }

        public void setHandingFees(double HandingFees) {
            this.HandingFees = HandingFees;
        }

        public double getOtherFees() {
            return OtherFees;
        }

        public void setOtherFees(double OtherFees) {
            this.OtherFees = OtherFees;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public int getPaymentStatus() {
            return PaymentStatus;
        }

        public void setPaymentStatus(int PaymentStatus) {
            this.PaymentStatus = PaymentStatus;
        }

        public int getOgisticsStatus() {
            return OgisticsStatus;
        }

        public void setOgisticsStatus(int OgisticsStatus) {
            this.OgisticsStatus = OgisticsStatus;
        }

        public String getContractNo() {
            return ContractNo;
        }

        public void setContractNo(String ContractNo) {
            this.ContractNo = ContractNo;
        }

        public int getCarriage() {
            return Carriage;
        }

        public void setCarriage(int Carriage) {
            this.Carriage = Carriage;
        }

        public int getIsBusinessCheck() {
            return IsBusinessCheck;
        }

        public void setIsBusinessCheck(int IsBusinessCheck) {
            this.IsBusinessCheck = IsBusinessCheck;
        }

        public String getBusinessCheckDate() {
            return BusinessCheckDate;
        }

        public void setBusinessCheckDate(String BusinessCheckDate) {
            this.BusinessCheckDate = BusinessCheckDate;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public int getSourceOrderId() {
            return SourceOrderId;
        }

        public void setSourceOrderId(int SourceOrderId) {
            this.SourceOrderId = SourceOrderId;
        }

        public int getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(int InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public int getInvoiceProType() {
            return InvoiceProType;
        }

        public void setInvoiceProType(int InvoiceProType) {
            this.InvoiceProType = InvoiceProType;
        }

        public int getInvoiceProDetail() {
            return InvoiceProDetail;
        }

        public void setInvoiceProDetail(int InvoiceProDetail) {
            this.InvoiceProDetail = InvoiceProDetail;
        }

        public String getInvoiceCompany() {
            return InvoiceCompany;
        }

        public void setInvoiceCompany(String InvoiceCompany) {
            this.InvoiceCompany = InvoiceCompany;
        }

        public int getBusinessAddressId() {
            return BusinessAddressId;
        }

        public void setBusinessAddressId(int BusinessAddressId) {
            this.BusinessAddressId = BusinessAddressId;
        }
    }

    /**
     * One product line of the order; no line total is computed, so callers multiply ProNum by
     * ProPrice themselves.
     */
    public static class ProductBean {

        private String ProName;
        /**
         * Single string; nothing here splits or validates it.
         */
        private String Images;
        private int ProNum;
        private double ProPrice;

        public String getProName() {
            return ProName;
        }

        public void setProName(String ProName) {
            this.ProName = ProName;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public int getProNum() {
            return ProNum;
        }

        public void setProNum(int ProNum) {
            this.ProNum = ProNum;
        }

        public double getProPrice() {
            return ProPrice;
        }

        public void setProPrice(double ProPrice) {
            this.ProPrice = ProPrice;
        }
    }

    /**
     * Title with an on/off flag.
     */
    public static class ActionLinkBean {

        private String Title;
        private boolean Flag;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Follows the bean pattern of an is-prefixed getter for a boolean, returning false until
         * setFlag(true) is called.
         */
        public boolean isFlag() {
            return Flag;
        }

        public void setFlag(boolean Flag) {
            this.Flag = Flag;
        }
    }

    /**
     * One discount entry linked to an order by its own OrderId field.
     */
    public static class OrderCheapBean {

        private int Id;
        private int OrderId;
        /**
         * Discount kind as a plain int code; Detail holds its text as given.
         */
        private int CheapType;
        private String Detail;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getCheapType() {
            return CheapType;
        }

        public void setCheapType(int CheapType) {
            this.CheapType = CheapType;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

    }
}
