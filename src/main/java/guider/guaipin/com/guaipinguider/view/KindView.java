package guider.guaipin.com.guaipinguider.view;

import guider.guaipin.com.guaipinguider.entity.Kind;

public interface KindView {

    void  getKindListSuccess(Kind kind);
    void  getKindListFail();
    void  getKindListLoading();
}
