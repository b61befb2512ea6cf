/*
 * Runs a five-page onboarding ViewPager with a RadioGroup as its page indicator. Its entry button
 * leads to MainAty when a token is stored, otherwise to LoginAty. initData inflates the pages and
 * finds the entry TextView on the last page, setAdapter hands the shared views list to
 * GuidePagerAdapter, and setListener wires page changes and the entry button. setAdapter and
 * setListener therefore depend on initData having run first.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.GuidePagerAdapter;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideAty extends BaseActivity {

    @ViewInject(R.id.guide_vp)
    ViewPager mGuideVp;
    @ViewInject(R.id.rgp_guide)
    RadioGroup mRgpGuide;

    private GuidePagerAdapter adapter;
    /**
     * Filled in initData and read by the adapter, so the pager shows as many pages as are added
     * here.
     */
    private List<View> views = new ArrayList<>();
    /**
     * The entry button on the fifth page; it is null until initData assigns it.
     */
    private TextView tv;

    @Override
    protected int getContentView() {
        return R.layout.activity_guide_aty;
    }

    /**
     * Checks the first indicator so it matches the pager's starting page 0.
     */
    @Override
    protected void initView() {
        ((RadioButton) mRgpGuide.getChildAt(0)).setChecked(true);
    }

    @Override
    protected void setAdapter() {
        adapter = new GuidePagerAdapter(this, views);
        mGuideVp.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view1 = layoutInflater.inflate(R.layout.guide_one, null);
        View view2 = layoutInflater.inflate(R.layout.guide_two, null);
        View view3 = layoutInflater.inflate(R.layout.guide_three, null);
        View view4 = layoutInflater.inflate(R.layout.guide_four, null);
        View view5 = layoutInflater.inflate(R.layout.guide_five, null);
        // Only the last page's layout is searched for the entry button.
        tv = (TextView) view5.findViewById(R.id.guide_tv);

        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);

    }

    @Override
    protected void setListener() {
        // Keeps the indicator in step with swipes: page n checks child n of the RadioGroup. This
        // assumes the group has at least five RadioButton children in page order.
        mGuideVp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mRgpGuide.getChildAt(position)).setChecked(true);
            }
        });
        //让用户跳过引导页点击进入按钮进入登录界面  或者已经登陆过就进入主界面
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class aclass=null;
                // Reads the token LoginAty stores through SharedUtil under "token". An empty or
                // missing value sends the user to the login screen.
                String token = SharedUtil.getString(GuideAty.this, "token");
                if (!TextUtils.isEmpty(token)){
                    aclass=MainAty.class;
                }else {
                    aclass=LoginAty.class;
                }
                Intent intent = new Intent(GuideAty.this,aclass);
                startActivity(intent);
                // finish removes the guide so that Back from the next screen does not return here.
                finish();
                //activity切换的时候实现淡出淡入动画
                GuideAty.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
}
