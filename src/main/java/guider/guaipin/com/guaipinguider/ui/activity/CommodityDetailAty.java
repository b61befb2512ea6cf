/*
 * Shows one product's detail page in a WebView and lets the user favorite or share it. onCreate
 * reads the product id, name and picture from the intent and calls downLoadData1. That request's
 * callback reads the product's area id, appends the id and area to the url field, and only then
 * configures and loads the WebView. The star icon toggles the favorite through starGood, which
 * POSTs a JSON body and switches the icon on success; the flag field carries the next action from
 * one click to the next. The share icon hands the product to another screen and closes this one.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.ScreenManagerUtil;
import com.cc.lenovo.mylibray.view.CustomProgressSmall;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.entity.GoodInfoEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.view.CommodityDetailView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.http.entity.StringEntity;

public class CommodityDetailAty extends BaseActivity implements CommodityDetailView {
    private CustomProgressSmall customProgressSmall;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.iv_icon)
    ImageView iv_back;
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    @ViewInject(R.id.iv_fav)
    ImageView iv_star;
    @ViewInject(R.id.mwebView)
    private WebView webView;
    /**
     * Base address for the detail page. downLoadData1 appends the product id and area to it once
     * the product info arrives, so it holds the full page address only after that callback.
     */
    public String url = "http://t.store.example/";
    /**
     * Next favorite action to send: 1 when the next click should favorite, 0 when it should
     * unfavorite. The click handler flips it before the request finishes, and the failure callback
     * puts back the value that was sent.
     */
    int flag = 1;
    boolean isStar = true;
    private int number = 0;
    /**
     * Static, so the area id from the last successful product-info load is shared by every
     * instance of this screen and kept between them.
     */
    static int aredInfo;

    private String PID;//商品偶详情需要传入pid
    private String areaId;
    private String pname;//商品偶详情需要传入pname
    private String pic;//商品偶详情需要传入pic


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared screen stack.
        ScreenManagerUtil.getScreenManager().pushActivity(this);

        PID = getIntent().getStringExtra("pid");
        pname = getIntent().getStringExtra("pname");
        pic = getIntent().getStringExtra("pic");
        // The WebView is set up only inside this request's success callback, because the page
        // address needs the area id from the response.
        downLoadData1();
    }

    public void init() {
    }


    @Override
    protected int getContentView() {
        return R.layout.aty_commodity_detail;
    }

    @Override
    protected void initView() {
        initTitleBar();
        // Progress dialog used by the add-to-cart callbacks; cancelling it just dismisses it.
        customProgressSmall = CustomProgressSmall.initDialog(this, "正在加载中...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTvTitle.setText("商品详情");
        iv_back.setImageResource(R.mipmap.right);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right.setVisibility(View.VISIBLE);

        iv_right.setImageResource(R.drawable.goods_share);
        // Share passes the name, image and id to MyVipaty in a FavEntity with sendflag 1, then
        // finishes this screen so that back does not return here.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommodityDetailAty.this, MyVipaty.class);
                FavEntity favEntity = new FavEntity();
                favEntity.setName(pname);
                favEntity.setImages(pic);
                favEntity.setPID(PID);
                intent.putExtra("sendflag", 1);
                intent.putExtra("fav", favEntity);
                startActivity(intent);
                CommodityDetailAty.this.finish();

            }
        });
        iv_star.setVisibility(View.VISIBLE);
        iv_star.setImageResource(R.mipmap.star_kong);
        iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: with flag 1 the click sends a favorite request carrying 1 and
                // sets the field to 0, so the next click sends 0. If that first request fails,
                // onFailure sets the field back to 1.
                if (flag == 1) {
                    starGood(PID, flag);
                    flag = 0;//kongxindexing
                } else {
                    starGood(PID, flag);
                    flag = 1;
                }


            }
        });
    }

    private void requestData() {

    }

    private void initWebviewSetting() {
        //用xutils注解开关
        ViewUtils.inject(this);
        Log.i("tag", (webView == null) + "-------webView----");
        WebSettings webSettings = webView.getSettings();
        /**最好放到加载url前面**/
        webSettings.setJavaScriptEnabled(true);
        //设置权限
        webSettings.setAllowFileAccess(true);
        //支持缩放变化
        webSettings.setSupportZoom(true);

        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultFontSize(20);
        webView.loadUrl(url);
        Log.d("my", "url:" + url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isInterrupt = false;
        // Back always closes the screen and reports the key as handled; it does not step back
        // through pages the WebView has visited. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            isInterrupt = true;
        } else {
            isInterrupt = super.onKeyDown(keyCode, event);

        }
        return isInterrupt;
    }

    private void back() {
        finish();
    }

    @Override
    public void addShopCartSuccess(int code) {
        customProgressSmall.dismiss();
    }

    @Override
    public void addShopCartFail() {
        customProgressSmall.dismiss();
    }

    @Override
    public void addShopCartLoading() {
        customProgressSmall.show();
    }

    @Override
    public void getCartAmountSuccess(int number) {

        this.number = number;
    }

    @Override
    public void getCartAmountLoading() {

    }

    @Override
    public void getCartAmountFail() {

    }

    //收藏商品
    public void starGood(final String pid, final int flag) {
        // Sends the favorite change. The map holds only strings, so the body is JSON such as
        // {"pIds":"123","flag":"1"}, and the token goes in the query string.
        RequestParams params = new RequestParams();
        params.setContentType("application/json");

        HashMap<String, String> map = new HashMap<>();
        map.put("pIds", pid);
        // The flag is sent as text, "1" or "0".
        map.put("flag", flag + "");//flag=1..0
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        Logger.e("----->tojson", toJson);
        StringEntity entity = null;
        // If UTF-8 were unsupported, entity would stay null and the request would go out with no
        // body.
        try {
            entity = new StringEntity(toJson, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.setBodyEntity(entity);
        HttpUtils http = new HttpUtils();
        String token = SharedUtil.getString(getApplicationContext(), "token");
        String url = String.format("http://test.store.example/Account/ProdSetFavorite?greebytoken=%s", token);
        // log without the token query
        Logger.e("---->URS", url.substring(0, url.indexOf('?')));
        http.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Logger.e("--->callback", result);
                        View ui = webView.getRootView();
                        // Uses the flag captured for this request, not the field, which the click
                        // handler has already flipped.
                        if (flag == 1) {
                            iv_star.setImageResource(R.mipmap.stargood);
                            Snackbar.make(ui, "收藏成功", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                        } else {
                            iv_star.setImageResource(R.mipmap.star_kong);
                            Snackbar.make(ui, "取消收藏成功", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Restores the field to the action that failed, so the next click retries
                        // that same action.
                        CommodityDetailAty.this.flag = flag;
                        ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
                        Logger.e("--->callback-onFailure", s + e.getMessage());

                    }
                });

    }

    /**
     * Fetches this product's details for the stored SellerId with the saved token; the response is
     * only logged.
     */
    public void getList() {
        int sellerId = SharedUtil.getInt(this, "SellerId");
        HttpUtils httpUtils = new HttpUtils();
        String token = SharedUtil.getString(this, "token");
        // sellerId and PID are joined into the format pattern itself, so a percent sign in either
        // would be read as a format directive.
        String url = String.format("http://test.store.example/Product/Details/" + sellerId + "/" + PID + "/1?greebytoken=%s", token);

        // log without the token query
        Log.e("---->URL", url.substring(0, url.indexOf('?')));
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("--->getList--callback", "result:" + result);

            }

            @Override
            public void onFailure(HttpException e, String s) {

                ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }

    /**
     * Loads the product info for PID. The return value is whatever aredInfo held when the call
     * started, which is 0 if no load has succeeded yet, because the response arrives later in the
     * callback.
     */
    private int downLoadData1() {
        HttpUtils httpUtils = new HttpUtils();
        String token = SharedUtil.getString(this, "token");
        String aurl = String.format("http://test.store.example/product/GetProductInfoByPid/" + PID + "?greebytoken=%s", token);
        Logger.e("---->uuuu", url);

        httpUtils.send(HttpRequest.HttpMethod.GET, aurl, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Logger.e("EditPersonDatail----" + "->downLoadData" + "result", result);

                GoodInfoEntity goodInfoEntity = new Gson().fromJson(result, GoodInfoEntity.class);
                aredInfo = goodInfoEntity.getAreaId();
                SharedUtil.getInt(CommodityDetailAty.this, "areaId");
                // Appends to the field, so every successful response adds another suffix. Example:
                // PID "123" and area id 5 give the base address followed by
                // "123.html?area=5&app=app".
                url += PID + ".html?area=" + aredInfo + "&app=app";
                Log.e("tag", url);

                initWebviewSetting();
                init();

                // Caching is turned off so the detail page is fetched fresh each time it loads.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                requestData();
                webView.setWebViewClient(new WebViewClient() {
                            // Opens every link inside this WebView. Returning true tells the
                            // WebView the app handled the navigation, which it did by calling
                            // loadUrl itself.
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;  //return ture  可以继续加载
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onLoadResource(WebView view, String url) {
                                super.onLoadResource(view, url);

                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                super.onReceivedError(view, errorCode, description, failingUrl);
                            }
                        }

                );
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showShort(CommodityDetailAty.this, AppConfig.SOCKET_EXCEPTION);
                Logger.e("EditPersonDatail", e.getMessage());

            }
        });
        return aredInfo;
    }
}
