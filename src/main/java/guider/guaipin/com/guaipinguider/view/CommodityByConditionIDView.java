/*
 * Callbacks a view implements to receive a list of condition-filtered search items, or to show
 * failure or loading.
 */
package guider.guaipin.com.guaipinguider.view;

import guider.guaipin.com.guaipinguider.entity.CommoditySearchSecendInfo;

import java.util.List;

public interface CommodityByConditionIDView {

    void CommodityByConditionIDSuccess(List<CommoditySearchSecendInfo> commodityByConditionIDInfo);
    void CommodityByConditionIDFail();
    void CommodityByConditionIDLoading();
}
