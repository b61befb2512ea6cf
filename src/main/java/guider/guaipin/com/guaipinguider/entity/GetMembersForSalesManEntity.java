/*
 * Holds a count and a list of member records, with DataBean as the element type. Callers fill it
 * through the setters and read it back through the getters, and no method derives one field from
 * another. allCount is kept apart from the list, so nothing ties it to data.size(); a count of 50
 * with a list of 10 entries is accepted as is.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

public class GetMembersForSalesManEntity {

    private int allCount;
    /**
     * Stays null until setData is called; getData then returns the same list reference it was
     * given, so changes made through it show in this object.
     */
    private List<DataBean> data;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested type, so a DataBean can be created without a GetMembersForSalesManEntity;
     * its int fields start at 0 and its String fields at null until set.
     */
    public static class DataBean {

        private int RN;
        private int UID;
        private int UserType;
        private int Vip;
        private String VisitDate;
        private String Nickname;
        private String TrueName;
        private String LoginName;
        private int num;

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getVip() {
            return Vip;
        }

        public void setVip(int Vip) {
            this.Vip = Vip;
        }

        public String getVisitDate() {
            return VisitDate;
        }

        public void setVisitDate(String VisitDate) {
            this.VisitDate = VisitDate;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
