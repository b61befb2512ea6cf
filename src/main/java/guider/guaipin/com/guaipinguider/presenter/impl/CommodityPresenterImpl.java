/*
 * Loads product lists, a category's filter conditions, and one condition's values for three
 * different views. Each public method first tells its view that loading started and formats a path
 * with the token as a query value. It then hands the path to get, which sends a GET, parses the
 * body with Gson and calls back success or fail. Each constructor sets only one view, so only the
 * method matching that view may be called; the other methods find their view null.
 */
package guider.guaipin.com.guaipinguider.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.entity.CommodityInfo;
import guider.guaipin.com.guaipinguider.entity.CommoditySearchInfo;
import guider.guaipin.com.guaipinguider.entity.CommoditySearchSecendInfo;
import guider.guaipin.com.guaipinguider.presenter.CommodityPresenter;
import guider.guaipin.com.guaipinguider.util.HttpAdress;
import guider.guaipin.com.guaipinguider.view.CommodityByConditionIDView;
import guider.guaipin.com.guaipinguider.view.CommoditySearchView;
import guider.guaipin.com.guaipinguider.view.CommodityView;

import java.lang.reflect.Type;
import java.util.List;

public class CommodityPresenterImpl implements CommodityPresenter {
    /**
     * Filled in the order categoryId, sort, sellerId, conditionId, page, token, so 12, 1, 0, 0, 1
     * and token t give /Product/GetProductList/12/1/0/0/1?greebytoken=t. Values are inserted as
     * they are, with no URL encoding.
     */
    private static final String PRODUCT_LIST = "/Product/GetProductList/%s/%s/%s/%s/%s?greebytoken=%s";
    private static final String SEARCH_LIST = "/Category/GetSearchList/%s?greebytoken=%s";
    private static final String CONDITION_VALUES = "/Category/GetCommodityByConditionId/%s/%s?greebytoken=%s";

    /**
     * Exactly one of these three is non-null: the one passed to the constructor.
     */
    private CommodityView commodityView;
    private CommoditySearchView searchView;
    private CommodityByConditionIDView conditionView;

    public CommodityPresenterImpl(CommodityView commodityView) {
        this.commodityView = commodityView;
    }

    public CommodityPresenterImpl(CommoditySearchView searchView) {
        this.searchView = searchView;
    }

    public CommodityPresenterImpl(CommodityByConditionIDView conditionView) {
        this.conditionView = conditionView;
    }

    @Override
    public void getCommodityList(String token, String categoryId, String sort, String sellerId, String conditionId, String page) {
        // Called on the caller's thread before the request is sent.
        commodityView.getCommodityListLoading();
        get(String.format(PRODUCT_LIST, categoryId, sort, sellerId, conditionId, page, token), CommodityInfo.class, new Result<CommodityInfo>() {
            @Override
            public void success(CommodityInfo info) {
                commodityView.getCommodityListSuccess(info);
            }

            @Override
            public void fail() {
                commodityView.getCommodityListFail();
            }
        });
    }

    @Override
    public void getSearchList(String token, String id) {
        searchView.getCommoditySearchLoading();
        get(String.format(SEARCH_LIST, id, token), CommoditySearchInfo.class, new Result<CommoditySearchInfo>() {
            @Override
            public void success(CommoditySearchInfo info) {
                searchView.getCommoditySearchSuccess(info);
            }

            @Override
            public void fail() {
                searchView.getCommoditySearchFail();
            }
        });
    }

    @Override
    public void GetCommodityByConditionId(String token, String categoryId, String conditionId) {
        conditionView.CommodityByConditionIDLoading();
        // The TypeToken subclass keeps the element type, so Gson builds CommoditySearchSecendInfo
        // objects rather than generic maps.
        Type type = new TypeToken<List<CommoditySearchSecendInfo>>() {
        }.getType();
        get(String.format(CONDITION_VALUES, categoryId, conditionId, token), type, new Result<List<CommoditySearchSecendInfo>>() {
            @Override
            public void success(List<CommoditySearchSecendInfo> list) {
                conditionView.CommodityByConditionIDSuccess(list);
            }

            @Override
            public void fail() {
                conditionView.CommodityByConditionIDFail();
            }
        });
    }

    /**
     * get maps every outcome onto one of these: success with a non-null value, or fail otherwise.
     */
    interface Result<T> {
        void success(T t);

        void fail();
    }

    /**
     * GET HttpAdress.GP_API + path, parsed with Gson; an error, an empty body or a body that is
     * not the expected JSON goes to fail.
     */
    static <T> void get(String path, final Type type, final Result<T> result) {
        new HttpUtils().send(HttpRequest.HttpMethod.GET, HttpAdress.GP_API + path, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                T t;
                try {
                    // Gson returns null for an empty body or the literal null and throws a
                    // RuntimeException for malformed or mismatched JSON; both cases become null
                    // here.
                    t = new Gson().fromJson(responseInfo.result, type);
                } catch (RuntimeException e) {
                    t = null;
                }
                // success runs outside the try, so an exception thrown by a view callback
                // propagates instead of being turned into fail.
                if (t == null) {
                    result.fail();
                } else {
                    result.success(t);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                result.fail();
            }
        });
    }
}
