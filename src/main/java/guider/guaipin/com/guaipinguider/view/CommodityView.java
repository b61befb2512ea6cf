/*
 * Callbacks for loading a commodity list: the result on success, plus failure and loading states.
 */
package guider.guaipin.com.guaipinguider.view;

import guider.guaipin.com.guaipinguider.entity.CommodityInfo;

public interface CommodityView {
    void getCommodityListSuccess(CommodityInfo commodityInfo);

    void getCommodityListFail();

    void getCommodityListLoading();
}
