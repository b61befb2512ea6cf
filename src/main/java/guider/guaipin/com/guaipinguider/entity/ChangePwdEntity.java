package guider.guaipin.com.guaipinguider.entity;

/**
 * Flag: 0 修改失败, 1 旧密码错误, 2 修改成功, 3 系统错误
 */
public class ChangePwdEntity {
    /**
     * Named as the JSON key. If the key is absent, Flag stays 0, which reads as 修改失败.
     */
    private int Flag;

    public int getFlag() {
        return Flag;
    }
}
