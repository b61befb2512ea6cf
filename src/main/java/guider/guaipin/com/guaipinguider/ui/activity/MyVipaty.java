/*
 * Hosts a MyVipfgt in its container and passes along the intent's sendflag (0 when absent) and the
 * serialized FavEntity, which may be null.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.ui.fragment.MyVipfgt;

/**
 * 选择乖粉：显示带标题栏和返回的会员列表，传入商品时点选会员即分享该商品
 */
public class MyVipaty extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_my_vipaty;
    }

    @Override
    protected void initView() {
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when the container is empty, which avoids duplicates.
        if (getSupportFragmentManager().findFragmentById(R.id.myvip_container) == null) {
            int sendflag = getIntent().getIntExtra("sendflag", 0);
            FavEntity fav = (FavEntity) getIntent().getSerializableExtra("fav");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.myvip_container, MyVipfgt.newInstance(sendflag, fav)).commit();
        }
    }
}
