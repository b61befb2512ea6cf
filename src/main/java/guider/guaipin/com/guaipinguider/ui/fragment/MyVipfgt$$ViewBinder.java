/*
 * Connects MyVipfgt to its inflated layout. bind looks up each required view by id through the
 * finder, casts it to the field's declared type and stores it on the target. It then attaches a
 * debounced click listener to the search button that forwards to target.onClick. unbind clears the
 * same ten fields again.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.view.ClearEditText;

public class MyVipfgt$$ViewBinder<T extends MyVipfgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    // castView turns a view of the wrong class into a failure here at bind time rather than at
    // first use of the field.
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vip_time, "field 'vipTime'");
    target.vipTime = finder.castView(view, R.id.vip_time, "field 'vipTime'");
    view = finder.findRequiredView(source, R.id.myvip_ed_serach, "field 'myvipEdSerach'");
    target.myvipEdSerach = finder.castView(view, R.id.myvip_ed_serach, "field 'myvipEdSerach'");
    view = finder.findRequiredView(source, R.id.myvip_tvNumber, "field 'myvipTvNumber'");
    target.myvipTvNumber = finder.castView(view, R.id.myvip_tvNumber, "field 'myvipTvNumber'");
    view = finder.findRequiredView(source, R.id.myvip_list, "field 'myvipList'");
    target.myvipList = finder.castView(view, R.id.myvip_list, "field 'myvipList'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.fl_empty_view, "field 'flEmptyView'");
    target.flEmptyView = finder.castView(view, R.id.fl_empty_view, "field 'flEmptyView'");
    view = finder.findRequiredView(source, R.id.select_all, "field 'selectAll'");
    target.selectAll = finder.castView(view, R.id.select_all, "field 'selectAll'");
    // The search button is not kept in a field; it is found only to attach the listener, and the
    // description names the method so a missing view reports which binding failed.
    view = finder.findRequiredView(source, R.id.myvip_Btnserach, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so quick repeated taps start a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs from MyVipfgt.onDestroyView through ButterKnife.unbind; afterwards the fields are null,
   * which the fragment's network callbacks check through ptrLayout before touching views.
   */
  @Override public void unbind(T target) {
    target.rlActionBar = null;
    target.tvTitle = null;
    target.vipTime = null;
    target.myvipEdSerach = null;
    target.myvipTvNumber = null;
    target.myvipList = null;
    target.llBack = null;
    target.ptrLayout = null;
    target.flEmptyView = null;
    target.selectAll = null;
  }
}
