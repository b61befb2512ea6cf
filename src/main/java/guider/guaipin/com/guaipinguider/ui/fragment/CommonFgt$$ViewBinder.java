/*
 * Looks up CommonFgt's order list and empty-state text view in the inflated layout, assigns them
 * to its fields, and nulls both fields again on unbind.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import guider.guaipin.com.guaipinguider.R;

public class CommonFgt$$ViewBinder<T extends CommonFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is absent, and castView
    // then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.myvip_order_list, "field 'myvipOrderList'");
    target.myvipOrderList = finder.castView(view, R.id.myvip_order_list, "field 'myvipOrderList'");
    view = finder.findRequiredView(source, R.id.fgt_listtvEmpty, "field 'fgtListtvEmpty'");
    target.fgtListtvEmpty = finder.castView(view, R.id.fgt_listtvEmpty, "field 'fgtListtvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // CommonFgt's request callbacks test myvipOrderList for null after this runs.
    target.myvipOrderList = null;
    target.fgtListtvEmpty = null;
  }
}
