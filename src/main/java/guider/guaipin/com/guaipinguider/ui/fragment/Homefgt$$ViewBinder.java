/*
 * Binds the Homefgt layout to the fragment's fields and routes its taps. bind looks up each view
 * by id inside source, casts it to the field's type and stores it on target. For seven of those
 * views, bind also installs a listener that forwards taps to target.onClick. unbind sets the same
 * seventeen fields back to null. bind must therefore run before the fragment reads any of these
 * fields, and unbind only after it is finished with them.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import guider.guaipin.com.guaipinguider.R;

/**
 * Parameterised on T, so the same binder serves Homefgt or any subclass by writing straight into
 * its package-visible fields.
 */
public class Homefgt$$ViewBinder<T extends Homefgt> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root that the views are searched in, and finder supplies both the
   * lookup and the cast. findRequiredView fails, quoting the description string, when an id is
   * absent from source. Every id here must exist in the layout, or binding stops at the first
   * missing one and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The iv_back field receives the view whose id is iv_icon, and the description string records
    // that pairing.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_icon, "field 'iv_back'");
    // The description names both the field and onClick because this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.home_iv_touxiang, "field 'ivTouxiang' and method 'onClick'");
    target.ivTouxiang = finder.castView(view, R.id.home_iv_touxiang, "field 'ivTouxiang'");
    // DebouncingOnClickListener drops a tap that follows too quickly on a previous one and
    // otherwise calls doClick. doClick hands the tapped view to target.onClick, which tells the
    // seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llUserInfo gets no listener here; Homefgt attaches its own one in setListener.
    view = finder.findRequiredView(source, R.id.user_info_content, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, R.id.user_info_content, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.home_room_ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.home_room_ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.home_tv_star_num, "field 'homeStarNum'");
    target.homeStarNum = finder.castView(view, R.id.home_tv_star_num, "field 'homeStarNum'");
    view = finder.findRequiredView(source, R.id.home_tv_username, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.home_tv_username, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.home_tv_fans_num, "field 'tvFanNum'");
    target.tvFanNum = finder.castView(view, R.id.home_tv_fans_num, "field 'tvFanNum'");
    view = finder.findRequiredView(source, R.id.home_tv_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.home_tv_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.home_tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.home_tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.home_ios_qrcode, "field 'iosCode' and method 'onClick'");
    target.iosCode = finder.castView(view, R.id.home_ios_qrcode, "field 'iosCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_android_qrcode, "field 'androidCode' and method 'onClick'");
    target.androidCode = finder.castView(view, R.id.home_android_qrcode, "field 'androidCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_my_qrcode, "field 'myCode' and method 'onClick'");
    target.myCode = finder.castView(view, R.id.home_my_qrcode, "field 'myCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_star, "field 'tvStar' and method 'onClick'");
    target.tvStar = finder.castView(view, R.id.home_tv_star, "field 'tvStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_report, "field 'homeTvReport' and method 'onClick'");
    target.homeTvReport = finder.castView(view, R.id.home_tv_report, "field 'homeTvReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_setting, "field 'homeTvSetting' and method 'onClick'");
    target.homeTvSetting = finder.castView(view, R.id.home_tv_setting, "field 'homeTvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the fragment stops holding views after its view is
   * destroyed. The click listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.llBack = null;
    target.iv_back = null;
    target.ivTouxiang = null;
    target.llUserInfo = null;
    target.ratingBar = null;
    target.homeStarNum = null;
    target.tvUser = null;
    target.tvFanNum = null;
    target.tvExperience = null;
    target.tvCompany = null;
    target.iosCode = null;
    target.androidCode = null;
    target.myCode = null;
    target.tvStar = null;
    target.homeTvReport = null;
    target.homeTvSetting = null;
  }
}
