/*
 * Holds a login result: area id, role, seller id, token string and two Object-typed values,
 * through setters and getters only, with Java defaults until set.
 */
package guider.guaipin.com.guaipinguider.entity;

public class SalesManLoginEntity {

    private int AreaId;
    private Object AreaInfo;
    /**
     * Role is a double, so an exact comparison such as role == 1 depends on the stored value being
     * exactly representable.
     */
    private double Role;
    private int SellerId;
    /**
     * Token is stored verbatim and null until set.
     */
    private String Token;
    private Object UserInfo;

    public void setAreaId(int AreaId) {
        this.AreaId = AreaId;
    }

    public void setAreaInfo(Object AreaInfo) {
        this.AreaInfo = AreaInfo;
    }

    public void setRole(double Role) {
        this.Role = Role;
    }

    public void setSellerId(int SellerId) {
        this.SellerId = SellerId;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setUserInfo(Object UserInfo) {
        this.UserInfo = UserInfo;
    }

    public int getAreaId() {
        return AreaId;
    }

    public Object getAreaInfo() {
        return AreaInfo;
    }

    public double getRole() {
        return Role;
    }

    public int getSellerId() {
        return SellerId;
    }

    public String getToken() {
        return Token;
    }

    public Object getUserInfo() {
        return UserInfo;
    }
}
