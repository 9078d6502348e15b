/*
 * Lists the venues the user has collected, ten per page, inside a CollectionActivity. initData
 * builds MyGymAdapter over the venues list with the screen width, the host's loading dialog, the
 * empty view and the refresh layout. initRequest then shows that dialog and loads the first page.
 * The empty-view retry and a refresh_my_Venue EventBus message both start over through
 * refreshVenues, and responses go to VenueCallback, which is handed this fragment.
 */
package com.melberex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.utils.toast.ToastUtils;
import com.melberex.R;
import com.melberex.activity.CollectionActivity;
import com.melberex.adapter.MyGymAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.helper.CityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import weight.CommonEmptyView;
import weight.EventMessage;

/**
 * Lists collected venues. pageNumber and loadType are inherited fields.
 */
public class VenueFragment extends BaseFragment implements CommonEmptyView.UpdateClickListener {

    @BindView(R.id.bg_refresh_layout)
    XRecyclerView bgRefreshLayout;
    @BindView(R.id.search_empty)
    CommonEmptyView searchEmpty;

    private CityManager cityManager;
    MyGymAdapter venueAdapter;
    List<HVVenueBean> venues = new ArrayList<>();
    CollectionActivity collectionActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_xrecycler;
    }


    @Override
    protected void initData() {
        initProgressDialog("加载中", true);
        // The host must be CollectionActivity, whose loadingDialog is used here and in initRequest.
        collectionActivity = (CollectionActivity) getActivity();
        searchEmpty.setUpDateClick(this);
        // Only widthPixels is read from these metrics, and only to pass the screen width to the
        // adapter.
        DisplayMetrics metrics = new DisplayMetrics();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bgRefreshLayout.setLayoutManager(manager);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        venueAdapter = new MyGymAdapter(context, metrics.widthPixels, venues, collectionActivity.loadingDialog, searchEmpty, bgRefreshLayout);
        bgRefreshLayout.setAdapter(venueAdapter);
        cityManager = CityManager.getInstance(getActivity());
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
        venueAdapter.setItemListener(new VenueItemClickListener(this));
        bgRefreshLayout.setLoadingListener(new VenueLoadingListener(this));

    }

    @Override
    protected void initRequest() {
        collectionActivity.loadingDialog.show();
        loadVenues();
    }

    final void loadVenues() {
        // Requests the current pageNumber with a page size of 10 and CityManager's longitude and
        // latitude.
        UserApi.getMyCollectionVenueList(getActivity(), pageNumber, 10, 1, cityManager.longitude, cityManager.latitude, true, new VenueCallback(this));
    }

    /**
     * A failed load-more lowers pageNumber by one and shows the error message. Failing on page 2
     * leaves it at 1, so the next load-more retries page 2. A failed refresh only stops the pull
     * indicator. The null checks cover a response that arrives after the views were unbound.
     */
    void onRequestError(String msg) {
        if (loadType == 1) {
            pageNumber--;
            if (bgRefreshLayout != null) {
                bgRefreshLayout.loadMoreComplete();
            }
            ToastUtils.show(context, msg);
        } else if (loadType == 0 && bgRefreshLayout != null) {
            bgRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onUpdateClick() {
        collectionActivity.loadingDialog.show();
        refreshVenues();
    }

    /**
     * Starts over from page 1 in refresh mode and turns load-more back on before requesting.
     */
    final void refreshVenues() {
        pageNumber = 1;
        loadType = 0;
        bgRefreshLayout.setLoadingMoreEnabled(true);
        loadVenues();
    }

    @Subscribe
    public void getName(EventMessage eventMessage) {
        // Only the refresh_my_Venue key triggers a reload; messages with other keys are ignored.
        if (eventMessage.getKey().equals("refresh_my_Venue")) {
            refreshVenues();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initListener, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }


}
