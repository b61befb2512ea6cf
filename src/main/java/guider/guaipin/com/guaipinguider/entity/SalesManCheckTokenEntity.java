/*
 * Groups the result of a token check: an int flag, a string token with its boolean flag, and three
 * nested records for store, seller and user. Every nested record is a static class with private
 * fields and plain accessors, so each can be built and filled on its own before being passed to
 * the matching setter here. Nothing checks consistency between the records, such as whether the
 * user's store id matches the store's ID. Unset references stay null and unset numbers stay zero,
 * so readers must null-check each nested record before use.
 */
package guider.guaipin.com.guaipinguider.entity;

public class SalesManCheckTokenEntity {

    /**
     * Int result code whose values this class neither defines nor checks.
     */
    private int Flag;
    /**
     * Store record, null until set.
     */
    private SotreInfoEntity SotreInfo;
    private SellerInfoEntity SellerInfo;
    private UserInfoEntity UserInfo;
    /**
     * The token string and RCFlag are set separately; nothing here ties the flag to whether the
     * token is present.
     */
    private String RCToken;
    private boolean RCFlag;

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

    public String getRCToken() {
        return RCToken;
    }

    public void setRCToken(String RCToken) {
        this.RCToken = RCToken;
    }

    public boolean isRCFlag() {
        return RCFlag;
    }

    public void setRCFlag(boolean RCFlag) {
        this.RCFlag = RCFlag;
    }

    /**
     * Store record with location, contact fields and a head count.
     */
    public static class SotreInfoEntity {

        private int ID;
        /**
         * UID is a long here but an int in SellerInfoEntity, so comparing the two widens the int.
         */
        private long UID;
        private String Name;
        private int AreaId;
        private String Address;
        private String AreaName;
        private String AdminName;
        private String Telphone;
        private boolean IsDefault;
        private String MapLocation;
        /**
         * Typed as Object, so callers must check its runtime type before casting.
         */
        private Object Photo;
        /**
         * Plain count; nothing here keeps it non-negative.
         */
        private int ManCount;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public long getUID() {
            return UID;
        }

        public void setUID(long UID) {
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

        /**
         * Bean-style getter for the IsDefault field, false until set.
         */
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

        public Object getPhoto() {
            return Photo;
        }

        public void setPhoto(Object Photo) {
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
     * Seller record; its fields are independent of the store and user records.
     */
    public static class SellerInfoEntity {

        private int Id;
        /**
         * Int UID, unlike the long UID used by the store and user records.
         */
        private int UID;
        private String Name;
        private int AreaId;
        private String Address;
        private String AreaName;
        private String Logo;
        private String TelPhone;
        /**
         * Dividend and BackMoney are ints, so any fractional amount must be scaled by the caller.
         */
        private int Dividend;
        private String QQ;
        private String ServiceTime;
        private String MapLocation;
        /**
         * Typed as Object, unlike the String images fields elsewhere; callers must check its
         * runtime type before casting.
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
     * User record; most of its fields are strings, so numeric or id values among them need parsing
     * before arithmetic.
     */
    public static class UserInfoEntity {

        private int Id;
        /**
         * The seller id is held as a String here, while SellerInfoEntity holds its UID as an int.
         */
        private String SellerUID;
        private String State;
        private String BusinessAddressID;
        private String MobilePhone;
        private String Evaluation;
        /**
         * String here, while SellerInfoEntity keeps BackMoney as an int; converting between them
         * needs parsing.
         */
        private String BackMoney;
        private String Nickname;
        private String Signed;
        private String Photo;
        private String Code;
        /**
         * Long UID, which matches the store record's type.
         */
        private long UID;
        private String TrueName;
        private int WorkAge;
        private int Gender;
        /**
         * Store id as an int, which a caller may compare with SotreInfoEntity's ID; nothing here
         * does so.
         */
        private int SotreId;
        /**
         * Earnings is a double, subject to binary rounding; nothing here rounds it.
         */
        private double Earnings;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public Object getSellerUID() {
            return SellerUID;
        }

        public void setSellerUID(String SellerUID) {
            this.SellerUID = SellerUID;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getBusinessAddressID() {
            return BusinessAddressID;
        }

        public void setBusinessAddressID(String BusinessAddressID) {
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

        public void setEvaluation(String Evaluation) {
            this.Evaluation = Evaluation;
        }

        public String getBackMoney() {
            return BackMoney;
        }

        public void setBackMoney(String BackMoney) {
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

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public long getUID() {
            return UID;
        }

        public void setUID(long UID) {
            this.UID = UID;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public int getWorkAge() {
            return WorkAge;
        }

        public void setWorkAge(int WorkAge) {
            this.WorkAge = WorkAge;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public int getSotreId() {
            return SotreId;
        }

        public void setSotreId(int SotreId) {
            this.SotreId = SotreId;
        }

        public double getEarnings() {
            return Earnings;
        }

        public void setEarnings(double Earnings) {
            this.Earnings = Earnings;
        }
    }
}
