/*
 * Runs the product category page: a left ListView of categories and a right ListView whose content
 * follows the selected left position, both backed by adapters over a Kind. The fragment serves as
 * the KindView for a KindPresenterImpl. Its success, failure and loading callbacks switch a
 * MultipleStatusView between content, error and loading, and on success the loaded Kind goes to
 * both adapters. The root view is kept in a field, so inflating, wiring and the first request
 * happen once per fragment instance. The retry button issues a fresh request.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.view.AutoLoading;
import com.classic.common.MultipleStatusView;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.KindLeftAdapter;
import guider.guaipin.com.guaipinguider.adapter.KindRightParentAdapter;
import guider.guaipin.com.guaipinguider.entity.Kind;
import guider.guaipin.com.guaipinguider.entity.KindLeft;
import guider.guaipin.com.guaipinguider.presenter.KindPresenter;
import guider.guaipin.com.guaipinguider.presenter.impl.KindPresenterImpl;
import guider.guaipin.com.guaipinguider.view.KindView;

import java.util.List;

public class KindFgt extends BaseFragment implements KindView {
    private AutoLoading autoLoading;
    private MultipleStatusView multipleStatusView;
    private View rootView;
    private ListView mCateListView;
    private KindLeftAdapter kindLeftAdapter;
    private KindRightParentAdapter kindRightParentAdapter;
    private List<KindLeft> catelist1;
    private Kind kind;
    private List<Kind> list;
    private List<List<Kind>> biglist;
    private ListView mCateChildListView;
    private KindPresenter kindPresenter;
    private String[] textColorArray = {"#ff4444", "#0156b3", "#0156b3", "#0156b3", "#0156b3", "#0156b3", "#ff4444", "#ff4444", "#ff4444"};
    private String[] titleArray = {"精品奶粉", "尿裤纸品", "营养辅食", "喂养用品", "洗护用品", "童装童鞋", "车床寝具", "玩具学习", "孕妇专区"};
    /**
     * Selected and unselected icons are handed together to the left adapter in init, paired by
     * index.
     */
    private int[] imgSelectArray = {R.mipmap.kind_milk, R.mipmap.kind_food, R.mipmap.kind_paper, R.mipmap.kind_feed, R.mipmap.kind_clean, R.mipmap.kind_bed, R.mipmap.kind_study, R.mipmap.kind_mom};
    private int[] imgNoSelectArray = {R.mipmap.kind_milk_gray, R.mipmap.kind_food_gray, R.mipmap.kind_paper_gray, R.mipmap.kind_feed_gray, R.mipmap.kind_clean_gray, R.mipmap.kind_bed_gray, R.mipmap.kind_study_gray, R.mipmap.kind_mom_gray};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On later calls, such as when the fragment returns from the back stack, the cached view
        // is returned as it is and no new request is made.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fgt_kind, container, false);
            // initView must come first because init and initEvent use the views it finds.
            // requestData runs last so the adapters exist before any result is handled.
            initView();
            init();
            initEvent();
            requestData();
        }
        return rootView;
    }

    protected void initView() {
        mCateListView = (ListView) rootView.findViewById(R.id.cate_listview);
        mCateChildListView = (ListView) rootView.findViewById(R.id.lv_kind_child);
        multipleStatusView = (MultipleStatusView) rootView.findViewById(R.id.multiplestatusview);
    }

    public void initEvent() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        // A new presenter is made on every call, including each retry, and it is given this
        // fragment as the KindView that receives its results.
        kindPresenter = new KindPresenterImpl(this);
        kindPresenter.getKindList();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, after onCreateView has found mCateListView and init has built both adapters. A
        // tap passes the same position to both adapters, so the right list follows the left
        // selection.
        mCateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                kindLeftAdapter.setSelectedPos(position);
                kindRightParentAdapter.setSelectedPos(position);
            }
        });
    }

    private void init() {
        // Both adapters start on a fresh Kind so the lists have adapters before data arrives.
        // getKindListSuccess later hands them the loaded one through updateData.
        kind = new Kind();

        Log.i("tag", (kind == null) + "---------kind是否为空---0-------");

        kindLeftAdapter = new KindLeftAdapter(getActivity(), kind);
        kindLeftAdapter.setImage(imgSelectArray, imgNoSelectArray);
        kindRightParentAdapter = new KindRightParentAdapter(getActivity(), kind);
        mCateChildListView.setAdapter(kindRightParentAdapter);
        mCateListView.setAdapter(kindLeftAdapter);
    }

    @Override
    public void getKindListSuccess(Kind kind) {
        // Content is shown first, then both adapters receive the same loaded Kind.
        multipleStatusView.showContent();
        kindLeftAdapter.updateData(kind);
        kindRightParentAdapter.updateData(kind);

    }

    @Override
    public void getKindListFail() {
        multipleStatusView.showError();
    }

    @Override
    public void getKindListLoading() {
        multipleStatusView.showLoading();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            autoLoading.hideAll();
        }
    };
}
