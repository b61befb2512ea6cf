/*
 * Loads the category kind list for a KindView. getKindList first tells the view it is loading,
 * then issues a GET to the kind-list path through CommodityPresenterImpl.get, and hands the parsed
 * Kind, or the failure, back to the same view.
 */
package guider.guaipin.com.guaipinguider.presenter.impl;

import guider.guaipin.com.guaipinguider.entity.Kind;
import guider.guaipin.com.guaipinguider.presenter.KindPresenter;
import guider.guaipin.com.guaipinguider.view.KindView;

public class KindPresenterImpl implements KindPresenter {
    private static final String KIND_LIST = "/Category/GetKindList";
    private KindView kindView;

    public KindPresenterImpl(KindView kindView) {
        this.kindView = kindView;
    }

    @Override
    public void getKindList() {
        kindView.getKindListLoading();
        CommodityPresenterImpl.get(KIND_LIST, Kind.class, new CommodityPresenterImpl.Result<Kind>() {
            @Override
            public void success(Kind kind) {
                kindView.getKindListSuccess(kind);
            }

            @Override
            public void fail() {
                kindView.getKindListFail();
            }
        });
    }
}
