/*
 * Wraps a result as a numeric Code, a text Desc and one nested ContentEntity of store and link
 * fields, and each accessor only stores or returns its field. Nothing here checks Code before
 * Content is read, so getContent() on an unset object returns null and a caller must test for it.
 * ContentEntity is a static nested class, so it can be built and filled on its own before being
 * passed to setContent.
 */
package guider.guaipin.com.guaipinguider.entity;

public class GuiderInfoEntity {

    private int Code;
    private String Desc;
    private ContentEntity Content;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public ContentEntity getContent() {
        return Content;
    }

    public void setContent(ContentEntity Content) {
        this.Content = Content;
    }

    /**
     * The int fields default to 0 and the String fields to null, so an absent value and a real
     * zero read the same through getWorkAge, getEvaluation or getMemberCnt.
     */
    public static class ContentEntity {

        private int AddressId;
        private String StoreName;
        private String StoreNameAddr;
        private int WorkAge;
        private int Evaluation;
        private int MemberCnt;
        /**
         * The three URL fields are held as plain strings; none is parsed or checked for form here.
         */
        private String AnAppUrl;
        private String IOSAppUrl;
        private String GuiderUrl;

        public int getAddressId() {
            return AddressId;
        }

        public void setAddressId(int AddressId) {
            this.AddressId = AddressId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStoreNameAddr() {
            return StoreNameAddr;
        }

        public void setStoreNameAddr(String StoreNameAddr) {
            this.StoreNameAddr = StoreNameAddr;
        }

        public int getWorkAge() {
            return WorkAge;
        }

        public void setWorkAge(int WorkAge) {
            this.WorkAge = WorkAge;
        }

        public int getEvaluation() {
            return Evaluation;
        }

        public void setEvaluation(int Evaluation) {
            this.Evaluation = Evaluation;
        }

        public int getMemberCnt() {
            return MemberCnt;
        }

        public void setMemberCnt(int MemberCnt) {
            this.MemberCnt = MemberCnt;
        }

        public String getAnAppUrl() {
            return AnAppUrl;
        }

        public void setAnAppUrl(String AnAppUrl) {
            this.AnAppUrl = AnAppUrl;
        }

        public String getIOSAppUrl() {
            return IOSAppUrl;
        }

        public void setIOSAppUrl(String IOSAppUrl) {
            this.IOSAppUrl = IOSAppUrl;
        }

        public String getGuiderUrl() {
            return GuiderUrl;
        }

        public void setGuiderUrl(String GuiderUrl) {
            this.GuiderUrl = GuiderUrl;
        }
    }
}
