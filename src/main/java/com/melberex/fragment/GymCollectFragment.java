/*
 * Shows the user's collected venues in a RecyclerView that sits in a PtrClassicFrameLayout,
 * wrapped in HeaderFooterAdapter. initData builds the adapter over venues and adds the scroll
 * load-more listener. initListener registers on EventBus and sets the item and pull handlers.
 * initRequest shows the loading dialog and asks for the first page. Every request goes through
 * requestVenues with the current pageNumber; refreshVenues and loadMoreVenues set pageNumber and
 * loadType first so the reply can be handled by mode.
 */
package com.melberex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import butterknife.BindView;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.activity.CollectionActivity;
import com.melberex.adapter.MyGymAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.helper.CityManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import weight.CommonEmptyView;
import weight.EventMessage;
import weight.head_foot_recyclerView.HeaderFooterAdapter;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

/**
 * Lists collected venues, with pull-to-refresh and paging while scrolling. loadType is the load
 * mode: 0 = first page or refresh, 1 = load more.
 */
public class GymCollectFragment extends BaseFragment implements CommonEmptyView.UpdateClickListener {

    @BindView(R.id.bg_refresh_layout)
    RecyclerView bgRefreshLayout;
    @BindView(R.id.pf_collect)
    PtrClassicFrameLayout mPtrGymCollect;
    @BindView(R.id.search_empty)
    CommonEmptyView searchEmpty;
    MyGymAdapter adapter;
    List<HVVenueBean> venues = new ArrayList<>();
    CollectionActivity collectionActivity;
    /**
     * Stays true until an empty later page comes back; the load-more listener then shows TheEnd.
     */
    boolean isRefreshing = true;
    private CityManager cityManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_xrecycler;
    }

    @Override
    protected void initData() {
        collectionActivity = (CollectionActivity) getActivity();
        searchEmpty.setUpDateClick(this);
        bgRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        // The screen width in pixels is measured here so it can be passed to the adapter.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        adapter = new MyGymAdapter(context, dm.widthPixels, venues, collectionActivity.loadingDialog, searchEmpty, bgRefreshLayout);
        // The wrapper adds the footer that onRequestError sets through LoadingFooterHelper.
        bgRefreshLayout.setAdapter(new HeaderFooterAdapter(adapter));
        bgRefreshLayout.addOnScrollListener(new GymCollectLoadMoreListener(this));
        cityManager = CityManager.getInstance(getActivity());
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
        adapter.setItemListener(new GymCollectItemClickListener(this));
        mPtrGymCollect.disableWhenHorizontalMove(true);
        mPtrGymCollect.setPtrHandler(new GymCollectPtrHandler(this));
    }

    @Override
    protected void initRequest() {
        collectionActivity.loadingDialog.show();
        requestVenues();
    }

    private void requestVenues() {
        // The page size is fixed at 10 here, and the location comes from CityManager.
        UserApi.getMyCollectionVenueList(getActivity(), pageNumber, 10, 1,
                cityManager.longitude, cityManager.latitude, true, new GymCollectVenueCallback(this));
    }

    /**
     * A failed load-more rolls pageNumber back, so the next scroll asks for the same page again.
     */
    final void onRequestError(String msg) {
        // A load-more failure also resets the footer to Normal and shows the message. A first-page
        // failure only ends the pull animation; for example, a failure on page 4 sets pageNumber
        // back to 3.
        if (loadType == 1) {
            pageNumber--;
            LoadingFooterHelper.setFooterState(bgRefreshLayout, LoadingFooter.LoadingState.Normal);
            AppLogger.show(context, msg);
        } else if (loadType == 0) {
            mPtrGymCollect.refreshComplete();
        }
    }

    @Override
    public void onUpdateClick() {
        // The empty view's retry button shows the loading dialog and reloads from page 1.
        collectionActivity.loadingDialog.show();
        refreshVenues();
    }

    final void refreshVenues() {
        pageNumber = 1;
        // Set back to true so paging works again after an earlier empty page ended it.
        isRefreshing = true;
        loadType = 0;
        requestVenues();
    }

    final void loadMoreVenues() {
        pageNumber++;
        loadType = 1;
        requestVenues();
    }

    /**
     * Receives every EventMessage posted on the default bus while the view exists; only
     * "refresh_my_Venue" does anything.
     */
    @Subscribe
    public void getName(EventMessage msg) {
        // Collecting or uncollecting on a venue's page reloads from page 1.
        if (msg.getKey().equals("refresh_my_Venue")) {
            refreshVenues();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initListener.
        EventBus.getDefault().unregister(this);
    }
}
