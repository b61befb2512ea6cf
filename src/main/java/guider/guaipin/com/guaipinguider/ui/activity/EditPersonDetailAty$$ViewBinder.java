/*
 * Binds an activity's views and click handlers to its fields, in the form of ButterKnife's
 * generated binder. bind looks up each view by resource id in the source, casts it to the field's
 * type and stores it on the target. For four views it also installs a debouncing listener that
 * forwards to the target's single onClick(View). unbind clears the ten stored fields; bind must
 * run first, right after the layout exists.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.view.ClearEditText;

/**
 * Generic in T so one binder also serves subclasses; the fields and onClick it touches must not be
 * private because they are assigned and called directly.
 */
public class EditPersonDetailAty$$ViewBinder<T extends EditPersonDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view is reported at bind time rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save does not submit
    // twice; every listener here routes to the same onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_out, "field 'll_login_out' and method 'onClick'");
    target.ll_login_out = finder.castView(view, R.id.ll_login_out, "field 'll_login_out'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.edit_detail_tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.edit_detail_tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.edit_detai_rgp, "field 'mSexRgp'");
    target.mSexRgp = finder.castView(view, R.id.edit_detai_rgp, "field 'mSexRgp'");
    view = finder.findRequiredView(source, R.id.edit_rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.edit_rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.edit_rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.edit_rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.edit_detail_experience, "field 'mTvExperience'");
    target.mTvExperience = finder.castView(view, R.id.edit_detail_experience, "field 'mTvExperience'");
    view = finder.findRequiredView(source, R.id.edit_detail_edPhone, "field 'mEdPhone'");
    target.mEdPhone = finder.castView(view, R.id.edit_detail_edPhone, "field 'mEdPhone'");
    view = finder.findRequiredView(source, R.id.edit_detail_avatar, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.edit_detail_avatar, "field 'mCircleImageView'");
    // These two views are only wired for clicks and never stored, which is why unbind has no
    // fields of theirs to clear.
    view = finder.findRequiredView(source, R.id.Rl_edit_info_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the stored references; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSave = null;
    target.ll_login_out = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mSexRgp = null;
    target.rb1 = null;
    target.rb2 = null;
    target.mTvExperience = null;
    target.mEdPhone = null;
    target.mCircleImageView = null;
  }
}
