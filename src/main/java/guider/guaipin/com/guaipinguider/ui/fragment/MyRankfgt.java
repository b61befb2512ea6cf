/*
 * Shows the guide's own star rating and how many ratings of each star level they received; the
 * header back button is hidden. onCreateView inflates the layout, binds its widgets, fills the
 * title and the locally stored rating, then asks the server for the per-star counts. A status view
 * switches between loading, content, error and no-network states around that request and offers a
 * retry. Tapping one of five star rows opens the user list screen with that star number. The
 * widget fields are shared between lifecycle methods and the asynchronous HTTP callbacks, so the
 * callbacks first check whether the view was unbound.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.StatEvaluationsWithUserEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.activity.UserListAty;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.NetUtil;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;

public class MyRankfgt extends Fragment {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.room_ratingbar)
    RatingBar ratingBar;
    @Bind(R.id.myrank_tvrank)
    TextView myrankTvrank;
    @Bind(R.id.rank_tv_threeNumber)
    TextView rankTvThreeNumber;
    @Bind(R.id.rank_tv_twoNumber)
    TextView rankTvTwoNumber;
    @Bind(R.id.rank_tv_oneNumber)
    TextView rankTvOneNumber;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.rank_tv_fiveNumber)
    TextView rankTvFiveNumber;
    @Bind(R.id.rank_tv_fourNumber)
    TextView rankTvFourNumber;
    @Bind(R.id.multiplestatusview)
    MultipleStatusView multiplestatusview;

    /**
     * Binding must come first because initView, initData and setListener all write to bound
     * fields; before bind they are still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgt_my_rank, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        setListener();
        return view;
    }

    private void setListener() {
        // Retry sets the loading state and starts a fresh request, which sets loading again
        // itself.
        multiplestatusview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusview.showLoading();
                downLoadData();
            }
        });

    }

    private void initView() {
        tvTitle.setText("我的评级");
        llBack.setVisibility(View.GONE);
    }

    private void initData() {

        // A stored rank must parse as a double when present. For 3.5 the label shows 3.5 and the
        // bar 3.5 stars. A missing value leaves myrank at 0, so the bar shows no stars beside the
        // fixed placeholder text.
        String rank = SharedUtil.getString(getContext(), "rank");
        double myrank=0;
        if (rank != null) {
          myrank= Double.valueOf(rank);
        myrankTvrank.setText(rank);}
        else {myrankTvrank.setText("暂无评级");

        }
        ratingBar.setRating((float) myrank);

        downLoadData();



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the widget fields, which the HTTP callbacks check. The request in flight
        // is not cancelled here.
        ButterKnife.unbind(this);
    }

    /**
     * All five rows share this handler and differ only in the number extra, 5 for rl_rankFive down
     * to 1 for rl_rankOne. An id outside these five matches no case and does nothing.
     */
    @OnClick({R.id.rl_rankFive, R.id.rl_rankFour, R.id.rl_rankThree, R.id.rl_rlTwo, R.id.rl_rankOne})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_rankFive:
                Intent i5 = new Intent(getContext(), UserListAty.class);
                i5.putExtra("number",5);
                startActivity(i5);
                break;
            case R.id.rl_rankFour:
                Intent i4 = new Intent(getContext(), UserListAty.class);
                i4.putExtra("number",4);
                startActivity(i4);
                break;
            case R.id.rl_rankThree:
                Intent i3 = new Intent(getContext(), UserListAty.class);
                i3.putExtra("number",3);
                startActivity(i3);
                break;
            case R.id.rl_rlTwo:
                Intent i2 = new Intent(getContext(), UserListAty.class);
                i2.putExtra("number",2);
                startActivity(i2);
                break;
            case R.id.rl_rankOne:
                Intent i1 = new Intent(getContext(), UserListAty.class);
                i1.putExtra("number",1);
                startActivity(i1);
                break;
        }
    }
 private void  downLoadData()
 {
     // Each call builds its own HttpUtils, so a retry sends an independent request. The token read
     // from shared preferences is put into the query string as is.
     multiplestatusview.showLoading();
     HttpUtils httpUtils = new HttpUtils();
     String token = SharedUtil.getString(getContext(), "token");
     String url = String.format("https://api.example/GuiderStat/StatEvaluationsWithUser?greebytoken=%s", token);
     // the token is masked so it never reaches the log
     Logger.i("---->WWW", String.format("https://api.example/GuiderStat/StatEvaluationsWithUser?greebytoken=%s", "***"));
     httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
         @Override
         public void onSuccess(ResponseInfo<String> responseInfo) {
             // The response can arrive after onDestroyView has unbound the fragment and nulled the
             // fields; returning here keeps the callback away from the discarded view.
             if (multiplestatusview == null) {
                 return;
             }
             // Content is shown before parsing. If reading the counts fails below, the catch
             // replaces the content with the error view.
             multiplestatusview.showContent();
             String result = responseInfo.result;
             Gson gson = new Gson();
             StatEvaluationsWithUserEntity statEvaluationsWithUserEntity = gson.fromJson(result, StatEvaluationsWithUserEntity.class);
               try {
                   // The info list is read by position: index 0 fills the one-star count and index
                   // 4 the five-star count, so the server must return exactly five entries in that
                   // order; fewer entries or an empty body show the error view.
                   rankTvOneNumber.setText(statEvaluationsWithUserEntity.getInfo().get(0).getCNT()+"");
                   rankTvTwoNumber.setText(statEvaluationsWithUserEntity.getInfo().get(1).getCNT()+"");
                   rankTvThreeNumber.setText(statEvaluationsWithUserEntity.getInfo().get(2).getCNT()+"");
                   rankTvFourNumber.setText(statEvaluationsWithUserEntity.getInfo().get(3).getCNT()+"");
                   rankTvFiveNumber.setText(statEvaluationsWithUserEntity.getInfo().get(4).getCNT()+"");
               } catch (Exception e) {
                   multiplestatusview.showError();
               }

         }

         @Override
         public void onFailure(HttpException e, String s) {
             if (multiplestatusview == null) {
                 return;
             }
             // A failed request is split by current connectivity: no network shows the no-network
             // state, and any other failure shows the generic error.
             if (!NetUtil.isNetworkAvailable(getContext())) {

                 multiplestatusview.showNoNetwork();
             } else {
                 multiplestatusview.showError();
             }

             // The same fixed message from AppConfig is shown as a toast for both kinds of
             // failure.
             ToastUtil.showShort(getContext(), AppConfig.SOCKET_EXCEPTION);

         }
     });


 }

}
