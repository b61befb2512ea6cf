/*
 * Shows one sales member's orders in a tabbed pager with three pages, one per entry of TITLE.
 * initData builds a CommonFgt for each title and gives it the member id from the "id" extra plus a
 * datetype number. setAdapter hands TITLE and that same fragments list to
 * OrderFragmentPagerAdapter, so each title pairs with the fragment at the same index. Binding
 * comes from xUtils view injection, and the back row closes the screen.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.camnter.easyslidingtabs.widget.EasySlidingTabs;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.OrderFragmentPagerAdapter;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.ui.fragment.CommonFgt;
import guider.guaipin.com.guaipinguider.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrderAty extends BaseActivity {
    /**
     * The length of this array sets how many fragments initData builds and the pager's offscreen
     * limit, and each fragment's datetype is its index here plus one.
     */
    private static final String TITLE[] = {"一周内", "三个月内", "六个月以前"};
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.viewPager_order)
    ViewPager mVpOrder;
    @ViewInject(R.id.easy_sliding_tabs)
    EasySlidingTabs mEasySlidingTabs;
    private OrderFragmentPagerAdapter mFragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("订单信息");
    }

    @Override
    protected void setAdapter() {
        mFragmentAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), TITLE, fragments);
        mVpOrder.setAdapter(mFragmentAdapter);
        // The tabs are attached only after the pager has its adapter, and the offscreen limit of
        // TITLE.length - 1 = 2 keeps all three pages alive once created.
        mEasySlidingTabs.setViewPager(mVpOrder);
        // 预加载
        mVpOrder.setOffscreenPageLimit(TITLE.length - 1);
    }

    @Override
    protected void initData() {
        // When the extra is missing, 0 is used and still passed to each fragment as "uid".
        int salesId = getIntent().getIntExtra("id", 0);
        Logger.e("salesId====", salesId + "");
        for (int i = 0; i < TITLE.length; i++) {
            CommonFgt commonFgt = new CommonFgt();
            Bundle bundle = new Bundle();
            bundle.putInt("uid", salesId);
            // Index 0, 1 and 2 become datetype 1, 2 and 3, matching the three titles in order.
            bundle.putInt("datetype", i + 1);
            commonFgt.setArguments(bundle);
            fragments.add(commonFgt);
        }
    }

    @Override
    protected void setListener() {
        mVpOrder.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }


    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
