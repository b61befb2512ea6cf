/*
 * Shows a QR code image loaded with BitmapUtils and chooses its content from the launching
 * intent's extras. Flag 3 fills the invite layout with name, address and photo and builds the
 * invite code URL; any other flag shows only the download code.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.HttpAdress;

/**
 * 二维码：flag 3 为我的邀请码（带头像、昵称、门店地址），否则为App下载二维码
 */
public class MyCodeMty extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.code_ll_info)
    LinearLayout mLlInfo;
    @ViewInject(R.id.code_iv_photo)
    ImageView mIvPhoto;
    @ViewInject(R.id.code_tv_name)
    TextView mTvName;
    @ViewInject(R.id.code_tv_address)
    TextView mTvAddress;
    @ViewInject(R.id.code_iv_qrcode)
    ImageView mIvQrcode;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_code_mty;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras an empty bundle is used, so code is null and flag reads 0, which takes
        // the download branch.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String code = bundle.getString("code");
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        if (bundle.getInt("flag") == 3) {
            mTvTitle.setText("我的邀请码");
            mLlInfo.setVisibility(View.VISIBLE);
            mTvName.setText(bundle.getString("name"));
            mTvAddress.setText(bundle.getString("address"));
            String photo = bundle.getString("photo");
            // The photo value is a path appended to a fixed host; an empty or missing one leaves
            // the avatar view as laid out.
            if (!TextUtils.isEmpty(photo)) {
                bitmapUtils.display(mIvPhoto, "http://www.shop.example" + photo);
            }
            bitmapUtils.display(mIvQrcode, String.format(HttpAdress.QRCODE_INVITE_URL, code));
        } else {
            mTvTitle.setText("下载二维码");
            // 链接作为url参数整体编码，iOS链接里的&不会被截断
            bitmapUtils.display(mIvQrcode, String.format(HttpAdress.QRCODE_URL, Uri.encode(code)));
        }
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        finish();
    }
}
