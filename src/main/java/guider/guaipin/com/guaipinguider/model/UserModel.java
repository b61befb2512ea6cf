package guider.guaipin.com.guaipinguider.model;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.ui.base.MyApplication;
import guider.guaipin.com.guaipinguider.util.HttpAdress;
import guider.guaipin.com.guaipinguider.util.Md5;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/** Salesman requests: each POSTs a JSON object of string values, as UserListAty.addVisitRecord does. */
public class UserModel {

    /** Login name and lower-case MD5 password; answers SalesManLoginEntity. */
    public void createLoginParams(String loginName, String password, RequestCallBack<String> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("password", Md5.MD5(password).toLowerCase());
        // Login posts without a token. getVipInfo and getUserList append one; sendVisitRecord does
        // not.
        post(HttpAdress.GP_API + HttpAdress.LoGIN, map, callBack);
    }

    /** The salesman's members registered since startTime (null: all) matching keywords, one page. */
    public void getVipInfo(long uid, String startTime, boolean isPaging, int pageSize, int page, String keywords,
                           RequestCallBack<String> callBack) {
        Map<String, String> map = new HashMap<>();
        // Numbers and booleans go as strings, e.g. uid 42 becomes "42" and isPaging becomes
        // "true".
        map.put("salesManUID", uid + "");
        map.put("startTime", startTime);
        map.put("isPaging", isPaging + "");
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", page + "");
        map.put("keywords", keywords);
        post(withToken(HttpAdress.GP_API + HttpAdress.GetMembersForSalesMan), map, callBack);
    }

    /** Records a visit of the salesman to the member; the phone is dialled by the caller. */
    public void sendVisitRecord(long uid, String memberId, String phone, RequestCallBack<String> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("salesManUID", uid + "");
        map.put("memberUID", memberId);
        post(HttpAdress.GP_API + HttpAdress.AddVisitRecord, map, callBack);
    }

    /** The salesman's members rated with the given number of stars, page by page. */
    public void getUserList(int uid, int number, int page, int pageSize, int pageIndex, RequestCallBack<String> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("salesManUID", uid + "");
        map.put("evaluation", number + "");
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", page + "");
        post(withToken(HttpAdress.GP_API + HttpAdress.GetMembersForSalesMan), map, callBack);
    }

    private static String withToken(String url) {
        // The whole URL is the format string, so GP_API and the path must contain no %. The token
        // is read on each call, so a newly stored token is used at once.
        return String.format(url + HttpAdress.ADD_TOKEN, SharedUtil.getString(MyApplication.getInstance(), "token"));
    }

    private static void post(String url, Map<String, String> map, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // The body is the map as one JSON object, e.g. {"salesManUID":"42","memberUID":"7"}.
        params.setContentType("application/json");
        try {
            params.setBodyEntity(new StringEntity(new Gson().toJson(map), "utf-8"));
        } catch (Exception e) {
            // StringEntity declares UnsupportedEncodingException; here it is rethrown unchecked to
            // the caller.
            throw new RuntimeException(e);
        }
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, callBack);
    }
}
