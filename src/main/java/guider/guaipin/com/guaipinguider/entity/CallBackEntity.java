/*
 * Reply holder with one field, data, a list of strings, read through a getter only.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * 回访记录：每条为一次回访的时间
 */
public class CallBackEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
