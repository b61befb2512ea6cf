/*
 * Plain holder of public fields; by default a new instance uses ADD mode and adds to the back
 * stack.
 */
package guider.guaipin.com.guaipinguider.ui.base;

import com.cc.lenovo.mylibray.ui.BaseFragment;

public class FragmentParam {
    public Object data;
    public Class<?> cls;
    public BaseFragment from;
    public TYPE type = TYPE.ADD;
    public boolean addToBackStack = true;

    public enum TYPE {
        ADD, REPLACE
    }
}
