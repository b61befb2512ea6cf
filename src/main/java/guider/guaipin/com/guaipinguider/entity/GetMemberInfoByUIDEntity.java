/*
 * Holds a member lookup result: name fields, visit and register dates, a Vip level, an Evaluation
 * score, a last shopping date, and a Message with a Success code. All values are stored as given,
 * with no parsing or checks.
 */
package guider.guaipin.com.guaipinguider.entity;

public class GetMemberInfoByUIDEntity {


    /**
     * TrueName : null
     * VisitDate : 0
     * RegisterDate : 3
     * Vip : 0
     * Evaluation : 0.0
     * lastShoppingDate :
     * Message : 成功
     * Success : 0
     */

    private Object TrueName;
    /**
     * LoginName is a String, while TrueName above is an Object that the sample shows as null, so
     * TrueName needs a null check and a type check before use.
     */
    private String LoginName;
    /**
     * VisitDate and RegisterDate are Strings even though the sample holds 0 and 3. Numeric use
     * requires Integer.parseInt and handling of NumberFormatException.
     */
    private String VisitDate;
    private String RegisterDate;
    private int Vip;
    private double Evaluation;
    private String lastShoppingDate;
    private String Message;
    /**
     * Success is an int, not a boolean, and the sample holds 0, so callers compare it with a code
     * value instead of treating it as a truth flag.
     */
    private int Success;

    public Object getTrueName() {
        return TrueName;
    }

    public void setTrueName(Object TrueName) {
        this.TrueName = TrueName;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String VisitDate) {
        this.VisitDate = VisitDate;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String RegisterDate) {
        this.RegisterDate = RegisterDate;
    }

    public int getVip() {
        return Vip;
    }

    public void setVip(int Vip) {
        this.Vip = Vip;
    }

    public double getEvaluation() {
        return Evaluation;
    }

    public void setEvaluation(double Evaluation) {
        this.Evaluation = Evaluation;
    }

    public String getLastShoppingDate() {
        return lastShoppingDate;
    }

    public void setLastShoppingDate(String lastShoppingDate) {
        this.lastShoppingDate = lastShoppingDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }
}
