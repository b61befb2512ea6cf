/*
 * Request body for a profile edit with setters only; Gender and WorkAge are plain ints, so any
 * field left unset keeps 0 or null.
 */
package guider.guaipin.com.guaipinguider.net;

/**
 * 修改个人信息的请求体
 */
public class EditUserInfo {
    private String NickName;
    private String MobilePhone;
    private int Gender;
    private int WorkAge;

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public void setWorkAge(int WorkAge) {
        this.WorkAge = WorkAge;
    }
}
