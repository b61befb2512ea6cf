/*
 * Holds one chat message with sender, receiver, time, text and an int type; the three constructors
 * fill different subsets, and the setters can change any field afterwards.
 */
package guider.guaipin.com.guaipinguider.entity;

public class Message {

    private int id; //唯一标示
    private int type;
    private String OperateTime;
    private String FromUID;//发送者的UID
    private String FromLogoName;//发送者的头像
    private String ToUID;//接收者UID
    private String Msg;


    /**
     * Leaves id and type at 0 and every String field at null, for callers that fill the message
     * through setters.
     */
    public Message() {

    }

    /**
     * Sets only the text and type, so id is 0 and OperateTime, FromUID, FromLogoName and ToUID
     * stay null.
     */
    public Message(String msg, int type) {
        this.type = type;
        this.Msg = msg;
    }

    /**
     * Never sets id, so it stays 0 until setId is called. The argument order puts toUID before
     * fromUID, and two swapped Strings compile without error.
     */
    public Message(String msg, String fromLogoName, String toUID, String fromUID, String operateTime, int type) {
        Msg = msg;
        FromLogoName = fromLogoName;
        ToUID = toUID;
        FromUID = fromUID;
        OperateTime = operateTime;
        this.type = type;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public String getFromUID() {
        return FromUID;
    }

    public void setFromUID(String fromUID) {
        FromUID = fromUID;
    }

    public String getFromLogoName() {
        return FromLogoName;
    }

    public void setFromLogoName(String fromLogoName) {
        FromLogoName = fromLogoName;
    }

    public String getToUID() {
        return ToUID;
    }

    public void setToUID(String toUID) {
        ToUID = toUID;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
