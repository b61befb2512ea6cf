/*
 * Callbacks a view implements to receive a commodity search result, or to show failure or loading.
 */
package guider.guaipin.com.guaipinguider.view;

import guider.guaipin.com.guaipinguider.entity.CommoditySearchInfo;

public interface CommoditySearchView {
    void getCommoditySearchSuccess(CommoditySearchInfo commoditySearchInfo);

    void getCommoditySearchFail();

    void getCommoditySearchLoading();
}
