/*
 * Groups three nested records, store, seller and user, under one object with an int Flag, and each
 * record is reached through its own getter on the outer object. Each accessor only assigns or
 * returns its field, so a nested getter returns null until its setter has been called, and a
 * caller must null-check getSotreInfo, getSellerInfo or getUserInfo before going deeper. The
 * nested types are static, so each can be created and filled alone and then attached. No method
 * reads one field to compute another, so the order of setter calls does not matter.
 */
package guider.guaipin.com.guaipinguider.entity;

public class LoginEntity {

    /**
     * Flag is a bare int whose values are not defined here; an unset LoginEntity reports 0, which
     * a caller cannot tell apart from a 0 that was set.
     */
    private int Flag;
    /**
     * SotreInfo, SellerInfo and UserInfo are separate objects with no link kept between them here;
     * for example, the store's UID and the user's UID are not compared or kept in step by any code
     * in this class.
     */
    private SotreInfoEntity SotreInfo;
    private SellerInfoEntity SellerInfo;
    private UserInfoEntity UserInfo;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int Flag) {
        this.Flag = Flag;
    }

    public SotreInfoEntity getSotreInfo() {
        return SotreInfo;
    }

    public void setSotreInfo(SotreInfoEntity SotreInfo) {
        this.SotreInfo = SotreInfo;
    }

    public SellerInfoEntity getSellerInfo() {
        return SellerInfo;
    }

    public void setSellerInfo(SellerInfoEntity SellerInfo) {
        this.SellerInfo = SellerInfo;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoEntity UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * The int fields ID, UID, AreaId and ManCount start at 0, the Strings at null and IsDefault at
     * false until their setters run.
     */
    public static class SotreInfoEntity {

        private int ID;
        private int UID;
        private String Name;
        private int AreaId;
        private String Address;
        private String AreaName;
        private String AdminName;
        private String Telphone;
        /**
         * Read through isIsDefault, which with setIsDefault forms a JavaBean boolean property
         * named "isDefault".
         */
        private boolean IsDefault;
        /**
         * MapLocation and Photo are plain strings; nothing here splits the location into
         * coordinates or checks the form of the photo value.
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
     * Shares the Name, AreaId, Address, AreaName and MapLocation field names with SotreInfoEntity
     * but is a separate type with no common parent, so code written for one cannot take the other.
     */
    public static class SellerInfoEntity {

        private int Id;
        private int UID;
        private String Name;
        private int AreaId;
        private String Address;
        private String AreaName;
        private String Logo;
        private String TelPhone;
        /**
         * Dividend and BackMoney are ints, so they hold whole numbers only; a value such as 12.5
         * must be cut or rounded before it can be stored here.
         */
        private int Dividend;
        private String QQ;
        private String ServiceTime;
        private String MapLocation;
        /**
         * Typed as Object, so any value can be stored; getImages returns it unchanged, and a
         * caller must check its runtime type before casting or a ClassCastException follows.
         */
        private Object Images;
        private int BackMoney;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public void setTelPhone(String TelPhone) {
            this.TelPhone = TelPhone;
        }

        public int getDividend() {
            return Dividend;
        }

        public void setDividend(int Dividend) {
            this.Dividend = Dividend;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getServiceTime() {
            return ServiceTime;
        }

        public void setServiceTime(String ServiceTime) {
            this.ServiceTime = ServiceTime;
        }

        public String getMapLocation() {
            return MapLocation;
        }

        public void setMapLocation(String MapLocation) {
            this.MapLocation = MapLocation;
        }

        public Object getImages() {
            return Images;
        }

        public void setImages(Object Images) {
            this.Images = Images;
        }

        public int getBackMoney() {
            return BackMoney;
        }

        public void setBackMoney(int BackMoney) {
            this.BackMoney = BackMoney;
        }
    }

    /**
     * Mixes primitive and Object fields: the int fields Id, UID, Gender and SotreId always read as
     * a number, 0 when unset, while the Object fields can be null or hold any type.
     */
    public static class UserInfoEntity {

        private int Id;
        /**
         * SellerUID, State, BusinessAddressID, Evaluation and BackMoney are typed Object, unlike
         * the int Evaluation and int BackMoney of other types in this document, so their getters
         * need an instanceof check before any cast.
         */
        private Object SellerUID;
        private Object State;
        private Object BusinessAddressID;
        private String MobilePhone;
        private Object Evaluation;
        private Object BackMoney;
        private String Nickname;
        private String Signed;
        private String Photo;
        private int UID;
        private String TrueName;
        private int Gender;
        /**
         * Code here is a String, while GuiderInfoEntity keeps its Code as an int, so the two
         * cannot be compared without converting one.
         */
        private String Code;
        /**
         * SotreId is an int and is not tied to SotreInfoEntity.ID by this class; matching the two
         * is left to callers.
         */
        private int SotreId;
        /**
         * Earnings is a String, so any arithmetic on it needs parsing first, and a null or
         * non-numeric value must be handled at that point.
         */
        private String Earnings;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public Object getSellerUID() {
            return SellerUID;
        }

        public void setSellerUID(Object SellerUID) {
            this.SellerUID = SellerUID;
        }

        public Object getState() {
            return State;
        }

        public void setState(Object State) {
            this.State = State;
        }

        public Object getBusinessAddressID() {
            return BusinessAddressID;
        }

        public void setBusinessAddressID(Object BusinessAddressID) {
            this.BusinessAddressID = BusinessAddressID;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public Object getEvaluation() {
            return Evaluation;
        }

        public void setEvaluation(Object Evaluation) {
            this.Evaluation = Evaluation;
        }

        public Object getBackMoney() {
            return BackMoney;
        }

        public void setBackMoney(Object BackMoney) {
            this.BackMoney = BackMoney;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getSigned() {
            return Signed;
        }

        public void setSigned(String Signed) {
            this.Signed = Signed;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getSotreId() {
            return SotreId;
        }

        public void setSotreId(int SotreId) {
            this.SotreId = SotreId;
        }

        public String getEarnings() {
            return Earnings;
        }

        public void setEarnings(String Earnings) {
            this.Earnings = Earnings;
        }
    }
}
