/*
 * Describes one search filter condition: an id and name, a numeric value with its display name, a
 * second value typed Object, and a TypeID, all stored as given.
 */
package guider.guaipin.com.guaipinguider.entity;

public class CommoditySearchSecendInfo {


    /**
     * ConditionId : 4
     * ConditionName : 颜色
     * ConditionValue : 146
     * ConditionValue2 : null
     * TypeID : 0
     * ConditionValueName : 蓝色
     */


    private int ConditionId;
    private String ConditionName;
    /**
     * ConditionValue is an int id and ConditionValueName holds its text; the sample pairs value
     * 146 with its name. The two are set separately, so nothing keeps them in step.
     */
    private int ConditionValue;
    /**
     * This field is typed Object and is null in the sample, so readers check for null and for the
     * runtime type before casting.
     */
    private Object ConditionValue2;
    private int TypeID;
    private String ConditionValueName;


    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public int getConditionId() {
        return ConditionId;
    }

    public void setConditionId(int ConditionId) {
        this.ConditionId = ConditionId;
    }

    public String getConditionName() {
        return ConditionName;
    }

    public void setConditionName(String ConditionName) {
        this.ConditionName = ConditionName;
    }

    public String getConditionValueName() {
        return ConditionValueName;
    }

    public void setConditionValueName(String ConditionValueName) {
        this.ConditionValueName = ConditionValueName;
    }

    public int getConditionValue() {
        return ConditionValue;
    }

    public void setConditionValue(int ConditionValue) {
        this.ConditionValue = ConditionValue;
    }

    public Object getConditionValue2() {
        return ConditionValue2;
    }

    public void setConditionValue2(Object ConditionValue2) {
        this.ConditionValue2 = ConditionValue2;
    }

}
