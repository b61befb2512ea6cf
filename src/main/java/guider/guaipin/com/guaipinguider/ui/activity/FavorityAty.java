/*
 * Shows the signed-in user's favourite goods. initView builds a Retrofit client with a Gson
 * converter and requests page 1 with 10 items. The asynchronous reply fills favList and binds it
 * to the ListView through a CommonAdapter. Each row has an unstar button, which sends a StarInfo
 * with flag 0 and on success drops the entity from favList and refreshes the adapter, and a share
 * button, which opens a bottom PopupWindow that leads to MyVipaty. Tapping a row opens
 * CommodityDetailAty, and every request sends the token SharedUtil holds under "token".
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.net.StarInfo;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.ui.base.GuaiPinApi;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的收藏
 */
public class FavorityAty extends BaseActivity {

    @ViewInject(R.id.ll_back)
    LinearLayout ll_back;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.lv_favorite)
    ListView lvFav;
    @ViewInject(R.id.list_callback_tvEmptyView)
    TextView mCallEmptyView;
    /**
     * Holds the list from the last successful fetch and is null until the first reply arrives. The
     * adapter is given this same list object, so a removal made in unstar shows up after
     * notifyDataSetChanged.
     */
    List<FavEntity> favList;
    private PopupWindow mPopupWindow;
    CommonAdapter mCommonAdapter;
    /**
     * Built once in initView and reused by the unstar button on every row.
     */
    private Retrofit retrofit;

    @Override
    protected int getContentView() {
        return R.layout.activity_favority_aty;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("我的收藏");
        //使用retrofit获取给列表
        retrofit = new Retrofit.Builder()
                .baseUrl("https://test.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The fetch is asynchronous, so the list stays unbound until onResponse runs.
        getFavList(retrofit, 10, 1);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Called from getFavList with favList itself, so the adapter and favList share one list. A new
     * adapter replaces mCommonAdapter on each call.
     */
    public void seListAdapter(final List<FavEntity> entities) {
        mCommonAdapter = new CommonAdapter<FavEntity>(FavorityAty.this, entities, R.layout.list_item_goods) {
            @Override
            public void convert(ViewHolder viewHolder, final FavEntity fav) {
                viewHolder.setText(R.id.tv_name, fav.getName());
                viewHolder.setImageURI(FavorityAty.this, R.id.iv, fav.getImages());
                viewHolder.setOnClickListener(R.id.item_tv_star, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entity is captured per row, so each button unstars the item it was
                        // bound to, even after views are recycled.
                        unstar(retrofit, fav);
                    }
                });
                viewHolder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(fav);
                    }
                });
            }
        };
        lvFav.setAdapter(mCommonAdapter);
        // The empty view appears whenever the bound list has no rows, for example when the server
        // returns an empty page.
        lvFav.setEmptyView(mCallEmptyView);
        mCommonAdapter.notifyDataSetChanged();
        //列表点击事件
        lvFav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads favList rather than entities; when the adapter is built from getFavList
                // both are the same list, so positions match the rows shown.
                FavEntity fav = favList.get(position);
                openView(fav);
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Builds a new full-width popup on each call and stores it in mPopupWindow, replacing any
     * earlier reference. The listeners inside capture favEntity, so sharing targets the tapped
     * item.
     */
    private void showPopupWindow(final FavEntity favEntity) {
        final View popupView = getLayoutInflater().inflate(R.layout.fragment_favfgt, null, false);
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        /* 设置背景显示 */
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set alongside setOutsideTouchable; it wraps a null bitmap, so
        // nothing is drawn.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        /* 设置软键盘可用 */
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        // The content view must be focusable to receive the key events handled below.
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flags = false;
                // Only the first DOWN event of the menu key is consumed: it closes the popup and
                // returns true, and every other key returns false so it passes on.
                if (keyCode == KeyEvent.KEYCODE_MENU &&
                        event.getRepeatCount() == 0 &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 关闭popWindow
                    if (mPopupWindow != null &&
                            mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    flags = true;
                }
                return flags;
            }
        });
        ImageView popivshare = (ImageView) popupView.findViewById(R.id.fav_share_user);
        popivshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(FavorityAty.this, MyVipaty.class);
                intent.putExtra("sendflag", 1);
                // putExtra accepts the FavEntity only because it is Serializable or Parcelable.
                intent.putExtra("fav", favEntity);
                startActivity(intent);
            }
        });
        //取消
        TextView tv = (TextView) popupView.findViewById(R.id.fav_tv_cancel);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        //显示PopupWindow
        mPopupWindow.showAtLocation(findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取收藏列表
     */
    public void getFavList(Retrofit innerretrofit, int pageSize, int pageNo) {
        String token = SharedUtil.getString(this, "token");
        GuaiPinApi service = innerretrofit.create(GuaiPinApi.class);
        // The page size and page number go out as strings, so 10 and 1 become "10" and "1".
        Call<List<FavEntity>> favCall = service.listFavRepos("" + pageSize, "" + pageNo, token);
        favCall.enqueue(new Callback<List<FavEntity>>() {
            @Override
            public void onResponse(Response<List<FavEntity>> response, Retrofit retrofitInstance) {
                // A successful status replaces favList and rebuilds the adapter from the body.
                if (response.isSuccess()) {
                    favList = response.body();
                    if (favList != null) {
                        Logger.e("favlist", "" + favList.size());
                    }
                    seListAdapter(favList);
                } else {
                    // An error status or a network failure leaves the list unbound and shows the
                    // empty view instead.
                    lvFav.setEmptyView(mCallEmptyView);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                lvFav.setEmptyView(mCallEmptyView);
            }
        });
    }


    /**
     * 取消收藏
     */
    public void unstar(Retrofit innerretrofit, final FavEntity fav) {
        String token = SharedUtil.getString(this, "token");
        GuaiPinApi service = innerretrofit.create(GuaiPinApi.class);
        StarInfo starInfo = new StarInfo();
        // The product id arrives as a string and is parsed to an int for StarInfo, and flag 0 is
        // the value this method sends to remove the favourite.
        starInfo.setpIds(Integer.parseInt(fav.getPID()));
        starInfo.setFlag(0);
        final Call<String> unstarCall = service.starGood(starInfo, token);
        unstarCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofitInstance) {
                Logger.e("unstarCall", response.message() + "-->" + response.body());
                if (response.isSuccess()) {
                    // Removes the captured entity from the shared list and refreshes so its row
                    // disappears. A non-success status leaves the list unchanged and shows no
                    // toast.
                    favList.remove(fav);
                    mCommonAdapter.notifyDataSetChanged();
                    ToastUtil.show(FavorityAty.this, "取消收藏成功", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network failures show AppConfig's socket message and log the cause.
                ToastUtil.showShort(FavorityAty.this, AppConfig.SOCKET_EXCEPTION);
                Logger.e("--->callback-onFailure", t.getMessage());
            }
        });
    }

    private void openView(FavEntity fav) {
        // Opens the product detail screen with the product id, name and image, plus the area id
        // SharedUtil keeps under "AreaId".
        Intent intent = new Intent(this, CommodityDetailAty.class);
        intent.putExtra("pid", "" + fav.getPID());
        // The long area id is turned into a string for the extra.
        intent.putExtra("areaId", "" + SharedUtil.getLong(this, "AreaId"));
        intent.putExtra("pname", fav.getName());
        intent.putExtra("pic", fav.getImages());
        startActivity(intent);
    }

}
