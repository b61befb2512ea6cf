/*
 * Wires the rating-statistics fragment's widgets and click handlers to its inflated layout. bind
 * looks up each required id in the source view and casts it into the matching field of the
 * fragment. It then gives each of five row views a debouncing click listener, and all of them
 * forward to the same fragment onClick. unbind clears the widget fields again, so bind must run
 * before the fields are used and unbind after the view is gone. The fragment's null checks in its
 * network callbacks rely on that clearing.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.classic.common.MultipleStatusView;

import guider.guaipin.com.guaipinguider.R;

/**
 * The type parameter lets one binder serve the fragment or a subclass of it. It writes the
 * fragment's package-private fields directly, which only works from the same package.
 */
public class MyRankfgt$$ViewBinder <T extends MyRankfgt> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, which fails with the quoted description when the
     * id is absent. The layout must therefore contain all fifteen ids: ten fields and five click
     * rows.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView casts the found view to the field's declared type. A layout widget of any other
        // type fails at this point instead of later in the fragment.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.room_ratingbar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.myrank_tvrank, "field 'myrankTvrank'");
        target.myrankTvrank = finder.castView(view, R.id.myrank_tvrank, "field 'myrankTvrank'");
        view = finder.findRequiredView(source, R.id.rank_tv_threeNumber, "field 'rankTvThreeNumber'");
        target.rankTvThreeNumber = finder.castView(view, R.id.rank_tv_threeNumber, "field 'rankTvThreeNumber'");
        view = finder.findRequiredView(source, R.id.rank_tv_twoNumber, "field 'rankTvTwoNumber'");
        target.rankTvTwoNumber = finder.castView(view, R.id.rank_tv_twoNumber, "field 'rankTvTwoNumber'");
        view = finder.findRequiredView(source, R.id.rank_tv_oneNumber, "field 'rankTvOneNumber'");
        target.rankTvOneNumber = finder.castView(view, R.id.rank_tv_oneNumber, "field 'rankTvOneNumber'");
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        view = finder.findRequiredView(source, R.id.rank_tv_fiveNumber, "field 'rankTvFiveNumber'");
        target.rankTvFiveNumber = finder.castView(view, R.id.rank_tv_fiveNumber, "field 'rankTvFiveNumber'");
        view = finder.findRequiredView(source, R.id.rank_tv_fourNumber, "field 'rankTvFourNumber'");
        target.rankTvFourNumber = finder.castView(view, R.id.rank_tv_fourNumber, "field 'rankTvFourNumber'");
        view = finder.findRequiredView(source, R.id.multiplestatusview, "field 'multiplestatusview'");
        target.multiplestatusview = finder.castView(view, R.id.multiplestatusview, "field 'multiplestatusview'");
        // The row views are kept only in the local variable and never stored on the fragment. Each
        // one just receives a listener that calls back through the captured final target.
        view = finder.findRequiredView(source, R.id.rl_rankFive, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession. A double tap on
        // a row therefore starts one list screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rankFour, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rankThree, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rlTwo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_rankOne, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the ten widget fields are nulled; the listeners set in bind stay on the row views.
     * Afterwards the fragment's fields read null, which its HTTP callbacks test before touching
     * the status view.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ratingBar = null;
        target.myrankTvrank = null;
        target.rankTvThreeNumber = null;
        target.rankTvTwoNumber = null;
        target.rankTvOneNumber = null;
        target.llBack = null;
        target.rankTvFiveNumber = null;
        target.rankTvFourNumber = null;
        target.multiplestatusview = null;
    }
}
