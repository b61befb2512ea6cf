/*
 * Holds a visit-record result, made up of an error flag, a result code and a description, with no
 * logic of its own.
 */
package guider.guaipin.com.guaipinguider.entity;

public class AddVisitRecordEntity {

    /**
     * IsError : true
     * ResultCode : 00001
     * Description : 参数错误
     */

    private boolean IsError;
    /**
     * ResultCode is a String, so a code like 00001 keeps its leading zeros; held as an int it
     * would become 1.
     */
    private String ResultCode;
    private String Description;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
