/*
 * Lists the user's collected courses in a paged vertical RecyclerView with pull-to-refresh,
 * loading on scroll, and an empty view whose button reloads. initData must run first: it takes the
 * hosting CollectionActivity, builds the adapter around courseList and fetches the CityManager
 * whose coordinates go into each request. refreshList goes back to page 1 with loadMode 0, and
 * loadMore moves forward one page with loadMode 1. onRequestFailed uses that mode either to undo
 * the page change or to end the refresh gesture.
 */
package com.melberex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import butterknife.BindView;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.activity.CollectionActivity;
import com.melberex.adapter.MyCourseAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.helper.CityManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import weight.CommonEmptyView;
import weight.EventMessage;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.HeaderFooterAdapter;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

public class MyCourseCollectFragment extends BaseFragment implements CommonEmptyView.UpdateClickListener {

    private static final int spaceLayoutId = R.layout.view_space;

    @BindView(R.id.bg_refresh_layout)
    RecyclerView bgRefreshLayout;
    @BindView(R.id.pf_collect)
    PtrClassicFrameLayout mPtrCourseCollect;
    @BindView(R.id.search_empty)
    CommonEmptyView searchEmpty;
    MyCourseAdapter adapter;
    List<HVProductInfoBean> courseList = new ArrayList<>();
    CollectionActivity collectionActivity;
    boolean isFirstPage = true;
    /**
     * Records which kind of request is in flight: 0 after refreshList, 1 after loadMore; it starts
     * at 0.
     */
    int loadMode;
    /**
     * Built when the fragment is constructed and attached to the list in setupRecycler.
     */
    private EndlessScrollListener scrollListener = new CollectLoadMoreListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_xrecycler;
    }

    @Override
    protected void initData() {
        showLoadingDialog("加载中", true);

        // The cast requires the host to be CollectionActivity, or it throws ClassCastException;
        // the host's loadingDialog is shown before full loads and passed to the adapter.
        collectionActivity = (CollectionActivity) getActivity();

        searchEmpty.setUpDateClick(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bgRefreshLayout.setLayoutManager(manager);

        setupRecycler();

        // 城市对象
        pageHelper = CityManager.getInstance(getActivity());
    }

    private void setupRecycler() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        adapter = new MyCourseAdapter(context, courseList, dm.widthPixels, collectionActivity.loadingDialog, searchEmpty, bgRefreshLayout);
        adapter.setLayoutRes(spaceLayoutId);
        // The course adapter is wrapped so the list can carry a footer, whose state
        // onRequestFailed resets through LoadingFooterHelper.
        HeaderFooterAdapter clipAdapter = new HeaderFooterAdapter(adapter);
        bgRefreshLayout.setAdapter(clipAdapter);
        bgRefreshLayout.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);

        // adapter exists here only because initData built it first.
        adapter.setOnItemClickListener(new CollectItemClickListener(this));

        // 下拉刷新
        mPtrCourseCollect.disableWhenHorizontalMove(true);
        mPtrCourseCollect.setPtrHandler(new CollectRefreshHandler(this));

    }

    @Override
    protected void initRequest() {
        collectionActivity.loadingDialog.show();

        // 加载数据
        requestCourses();

    }

    private void requestCourses() {
        // The coordinates come from pageHelper, so initData must have run; 10 and 1 are passed
        // unchanged for every page.
        UserApi.getMyCollectionProductList(getActivity(), pageNumber, 10, 1,
                pageHelper.longitude, pageHelper.latitude, true, new CollectListCallback(this));
    }

    /**
     * Example: a failed load-more of page 3 puts pageNumber back to 2 and resets the footer to
     * Normal, so the next scroll asks for page 3 again. A failed refresh only ends the pull
     * gesture.
     */
    final void onRequestFailed(String msg) {
        // loadMode: 1 = load more, 0 = refresh
        if (loadMode == 1) {
            // 失败的话页码-1
            pageNumber--;
            LoadingFooterHelper.setFooterState(bgRefreshLayout, LoadingFooter.LoadingState.Normal);
            AppLogger.show(context, msg);
        } else if (loadMode == 0) {
            mPtrCourseCollect.refreshComplete();
        }
    }

    @Override
    public void onUpdateClick() {
        // 点击刷新按钮
        collectionActivity.loadingDialog.show();
        refreshList();
    }

    final void refreshList() {
        // Returning to page 1 and setting loadMode 0 makes a failure end the pull gesture instead
        // of changing the page number.
        pageNumber = 1;
        isFirstPage = true;
        loadMode = 0;
        requestCourses();
    }

    final void loadMore() {
        // Moves to the next page before the request; onRequestFailed undoes this if the call
        // fails.
        pageNumber++;
        loadMode = 1;
        requestCourses();
    }

    private CityManager pageHelper;

    // 接收
    @Subscribe
    public void getName(EventMessage msg) {
        // Only the refresh_my_Course key reloads the list from page 1.
        if (msg.getKey().equals("refresh_my_Course")) {
            refreshList();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initListener, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }
}
