/*
 * Binds TalkAty's annotated fields to the views of its layout by id, and routes clicks on the back
 * row and the send button to TalkAty.onClick. bind must run after the activity's content view is
 * set, because findRequiredView fails when an id is not in the layout, and its message names the
 * field involved. unbind sets every bound field back to null.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.view.ClearEditText;

public class TalkAty$$ViewBinder<T extends TalkAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error that is raised when the view is missing.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.talk_list, "field 'mTalkList'");
    target.mTalkList = finder.castView(view, R.id.talk_list, "field 'mTalkList'");
    view = finder.findRequiredView(source, R.id.talk_tvemptyview, "field 'mTalkTvemptyview'");
    target.mTalkTvemptyview = finder.castView(view, R.id.talk_tvemptyview, "field 'mTalkTvemptyview'");
    view = finder.findRequiredView(source, R.id.talk_edContent, "field 'talkEdContent'");
    target.talkEdContent = finder.castView(view, R.id.talk_edContent, "field 'talkEdContent'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // Send shares onClick with the back row, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.talk_tvSend, "field 'talkTvSend' and method 'onClick'");
    target.talkTvSend = finder.castView(view, R.id.talk_tvSend, "field 'talkTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set on the views are not removed here; only the fields on the target are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.mTalkList = null;
    target.mTalkTvemptyview = null;
    target.talkEdContent = null;
    target.refreshLayout = null;
    target.talkTvSend = null;
  }
}
