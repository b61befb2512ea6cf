/*
 * Reply holder with a single int Flag and a getter only.
 */
package guider.guaipin.com.guaipinguider.entity;

/**
 * Flag: 0 修改失败, 1 修改成功
 */
public class EditPersonalInfoEntity {
    private int Flag;

    public int getFlag() {
        return Flag;
    }
}
