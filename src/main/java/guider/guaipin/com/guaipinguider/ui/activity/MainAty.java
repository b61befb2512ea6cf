/*
 * Reads the saved token, asks the server to check it, copies the returned guide, seller and store
 * fields into SharedUtil, and only then reveals the bottom RadioGroup. Each radio button's
 * position picks one fragment, which is created on first use and afterwards shown or hidden. The
 * activity stays registered with EventBus from initView to onDestroy, so an UpdateEvent closes it.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.SalesManCheckTokenEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.ui.fragment.Homefgt;
import guider.guaipin.com.guaipinguider.ui.fragment.KindFgt;
import guider.guaipin.com.guaipinguider.ui.fragment.MyRankfgt;
import guider.guaipin.com.guaipinguider.ui.fragment.MyVipfgt;
import guider.guaipin.com.guaipinguider.util.HttpAdress;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.util.event.UpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页面：先取导购员资料存入SharedUtil，再显示四个底部标签（我的乖粉、我的评级、分类、我的）
 */
public class MainAty extends BaseActivity {
    @ViewInject(R.id.main_rg_tabs)
    RadioGroup mRgTabs;

    @Override
    protected int getContentView() {
        return R.layout.activity_main_aty;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it onEvent would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        String token = SharedUtil.getString(this, "token");
        String url = HttpAdress.GP_API + HttpAdress.SALE_MAN_CHECK_TOKEN + String.format(HttpAdress.ADD_TOKEN, token);
        new HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SalesManCheckTokenEntity entity = new Gson().fromJson(responseInfo.result, SalesManCheckTokenEntity.class);
                if (entity != null && entity.getUserInfo() != null) {
                    saveProfile(entity);
                }
                // Tabs appear whether or not user info came back, so values stored earlier stay in
                // use.
                showTabs();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showShort(MainAty.this, AppConfig.SOCKET_EXCEPTION);
                showTabs();
            }
        });
    }

    /**
     * Writes go through apply, so later reads in this process see them at once. The photo goes
     * under both photourl and photo, and rank is null when there is no evaluation.
     */
    private void saveProfile(SalesManCheckTokenEntity entity) {
        SalesManCheckTokenEntity.UserInfoEntity user = entity.getUserInfo();
        SharedUtil.putLong(this, "uid", user.getUID());
        SharedUtil.putString(this, "nickName", user.getNickname());
        SharedUtil.putString(this, "trueName", user.getTrueName());
        SharedUtil.putString(this, "photourl", user.getPhoto());
        SharedUtil.putString(this, "photo", user.getPhoto());
        SharedUtil.putString(this, "phoneNumber", user.getMobilePhone());
        SharedUtil.putString(this, "code", user.getCode());
        SharedUtil.putString(this, "rank", user.getEvaluation() == null ? null : user.getEvaluation().toString());
        SharedUtil.putInt(this, "gender", user.getGender());
        SharedUtil.putInt(this, "workAge", user.getWorkAge());
        SalesManCheckTokenEntity.SellerInfoEntity seller = entity.getSellerInfo();
        SalesManCheckTokenEntity.SotreInfoEntity store = entity.getSotreInfo();
        // Seller area comes first, then store area, then 0. With no seller and a store in area 12,
        // AreaId is 12 and SellerId is 0.
        int areaId = seller != null ? seller.getAreaId() : store != null ? store.getAreaId() : 0;
        SharedUtil.putInt(this, "SellerId", seller != null ? seller.getId() : 0);
        // The same value goes under two keys that differ only in case, which preferences treat as
        // distinct.
        SharedUtil.putInt(this, "AreaId", areaId);
        SharedUtil.putInt(this, "areaId", areaId);
        SharedUtil.putString(this, "rctoken", entity.getRCToken());
    }

    private void showTabs() {
        // The reply can arrive after the activity has begun closing, and fragment transactions
        // would fail then, so nothing is done.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mRgTabs.setVisibility(View.VISIBLE);
        int checkedId = mRgTabs.getCheckedRadioButtonId();
        // -1 means nothing is checked yet; check fires the listener from setListener, which shows
        // that button's tab.
        if (checkedId == -1) {
            mRgTabs.check(R.id.main_rb_vip);
        } else {
            // Checking an id that is already checked would not notify the listener, so its tab is
            // shown directly.
            showTab(mRgTabs.indexOfChild(mRgTabs.findViewById(checkedId)));
        }
    }

    /**
     * index is the button's position among the group's children and also the tag suffix: index 2
     * means tag tab2, added as a KindFgt the first time and shown later. Other existing tabs are
     * hidden, which keeps their state, and only the chosen button turns red; -1 hides every tab.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mRgTabs.getChildCount(); i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_container, newTab(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            ((RadioButton) mRgTabs.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.app_red : R.color.black1));
        }
        // Committing now lets the next call find the fragment by tag, and allowing state loss
        // avoids an exception after state was saved.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Positions 0 to 2 map to fixed fragments; any other position gets Homefgt.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MyVipfgt();
            case 1:
                return new MyRankfgt();
            case 2:
                return new KindFgt();
            default:
                return new Homefgt();
        }
    }

    @Override
    protected void setListener() {
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Subscribe
    public void onEvent(UpdateEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
