/*
 * Looks up FavatyFragment's five views in its layout: the title, the back layout, the favorites
 * list, the empty-state text and the root layout. It assigns each one to the matching field and
 * nulls all five on unbind.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import guider.guaipin.com.guaipinguider.R;

public class FavatyFragment$$ViewBinder<T extends FavatyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with a message naming the field when the id is missing, so
    // the layout has to contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = finder.castView(view, R.id.ll_back, "field 'll_back'");
    // The list and its empty view are looked up separately, and the fragment links them only when
    // a load produces no items or fails.
    view = finder.findRequiredView(source, R.id.favfrg_lv_favorite, "field 'lvFav'");
    target.lvFav = finder.castView(view, R.id.favfrg_lv_favorite, "field 'lvFav'");
    view = finder.findRequiredView(source, R.id.favfrg_list_callback_tvEmptyView, "field 'mCallEmptyView'");
    target.mCallEmptyView = finder.castView(view, R.id.favfrg_list_callback_tvEmptyView, "field 'mCallEmptyView'");
    view = finder.findRequiredView(source, R.id.favfrg_layout_main, "field 'layout_main'");
    target.layout_main = finder.castView(view, R.id.favfrg_layout_main, "field 'layout_main'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code that reaches them once the view is gone has to
    // check them first.
    target.mTvTitle = null;
    target.ll_back = null;
    target.lvFav = null;
    target.mCallEmptyView = null;
    target.layout_main = null;
  }
}
