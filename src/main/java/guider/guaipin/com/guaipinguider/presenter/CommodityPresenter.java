package guider.guaipin.com.guaipinguider.presenter;

public interface CommodityPresenter {
    /**
     * sort: 0 综合, 1 销量, 2 价格升序, 4 价格降序; conditionId: "0" 或 "v1-v2-..."
     */
    void getCommodityList(String token, String categoryId, String sort, String sellerId, String conditionId, String page);

    /**
     * id fills the category slot of the search-list URL.
     */
    void getSearchList(String token, String id);

    void GetCommodityByConditionId(String token, String categoryId, String conditionId);
}
