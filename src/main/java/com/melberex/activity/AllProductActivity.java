/*
 * Shows a paged list of products for the user's configured area, with pull-to-refresh and
 * load-more driven by BGARefreshLayout. initListener starts the first request. Each request sends
 * the current venueId, location, pageNumber, PAGE_SIZE and projectId to ProductApi, and
 * AllProductDataCallback reports back through showProducts or handleLoadError. pageNumber and
 * loadMode are the shared paging state: refresh and the empty-view retry reset to page 1 in mode
 * 0, load-more raises the page in mode 1, and a failed load-more steps the page back. Tapping the
 * category or area bars opens wheel pickers filled from lists held by MyApplication.
 */
package com.melberex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.api.ProductApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVSubCitiesBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.adapter.AllCourseAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.constants.IntentKeys;
import com.melberex.helper.CityManager;
import com.melberex.view.wheel.DateTimeWheelDialog;
import com.melberex.view.wheel.SingleWheelDialog;

import java.util.ArrayList;
import java.util.List;

import weight.CommonEmptyView;

public class AllProductActivity extends MyAutoLayoutActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, CommonEmptyView.UpdateClickListener {

    @BindView(R.id.category)
    LinearLayout category;
    @BindView(R.id.time_quantum)
    LinearLayout timeQuantum;
    @BindView(R.id.area)
    LinearLayout area;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.bg_refresh_layout)
    BGARefreshLayout bgRefreshLayout;
    @BindView(R.id.tv_gyms_category)
    TextView tvGymsCategory;
    @BindView(R.id.tv_gyms_time)
    TextView tvGymsTime;
    @BindView(R.id.tv_gyms_area)
    TextView tvGymsArea;
    @BindView(R.id.search_empty)
    CommonEmptyView searchEmpty;

    String venueId;
    String areaName;

    private String timeLabel = "今天(06:00－22:00)";
    private String dateText = null;
    private CityManager cityHelper;
    private AllCourseAdapter productAdapter;



    Handler handler = new Handler();

    /**
     * Number of products asked for per request; together with pageNumber it selects which slice
     * the server returns.
     */
    private static final int PAGE_SIZE = 5;

    /**
     * 1-based page sent on the next request. It is raised before a load-more and lowered again if
     * that load fails, so the failed page is asked for again next time.
     */
    int pageNumber = 1;
    /**
     * 0 means a first load or pull-to-refresh is running, and 1 means load-more. handleLoadError
     * uses it to decide which spinner to stop and whether to undo the page bump.
     */
    int loadMode = 0;
    List<HVProductInfoBean> productList = new ArrayList<>();
    private int pendingRequestCode = 0;
    private final int projectRequestCode = 2031, timeRequestCode = 2032, areaRequestCode = 2033;
    String projectId;
    private ThreeWheelBean wheelBean;
    int startTime, endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_product;
    }
    /**
     * Runs from initView, so the bound TextViews must already be set.
     */
    private void initData2() {
        showLoadingDialog(getString(R.string.str_loading), true);
        cityHelper = CityManager.getInstance(this);
        venueId = cityHelper.getAreaId();
        areaName = "全部";
        // The time label only changes when a wheel selection is present. It is built from the
        // first two characters of the selection's date string plus its start and end times: a date
        // string "ABcd" with times "08:00" and "10:00" gives "AB(08:00-10:00)". Otherwise the
        // default label stays.
        if (wheelBean != null) {
            startTime = wheelBean.getStartTimeInt();
            endTime = wheelBean.getEndTimeLInt();
            timeLabel = wheelBean.getDateStr().substring(0, 2) + "(" + wheelBean.getStartTimeStr() + "-" + wheelBean.getEndTimeStr() + ")";
        }
        tvGymsCategory.setText("所有运动");
        tvGymsTime.setText(timeLabel);
    }

    @Override
    protected void initView() {
        bindBackButton();
        initData2();
        setTitle(com.classic.okhttp.Constants.ALL_PRODUCT_TITLE);
        showLoadingDialog(getString(R.string.str_loading), true);
        searchEmpty.setUpDateClick(this);
        titleBar.setRightImagesByStyle(R.drawable.search_slect, R.drawable.search_slect);

        // The adapter is handed productList itself when it is built.
        productAdapter = new AllCourseAdapter(context,productList);
        listview.setAdapter(productAdapter);
        // With the time bar hidden, its branch in onClick can't be reached by a tap.
        timeQuantum.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        bgRefreshLayout.setDelegate(this);
        category.setOnClickListener(this);
        timeQuantum.setOnClickListener(this);
        area.setOnClickListener(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, true);
        bgRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        listview.setOnItemClickListener(new ProductItemClickListener(this));
    }

    @OnClick(R.id.iv_img_right)
    public void onImgRightClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IntentKeys.KEY_IS_GYM_SEARCH, true);
        openActivityWithBundle(SearchActivity.class, bundle, false);
    }

    @Override
    protected void initListener() {
        // Starts the first page load with pageNumber 1 and loadMode 0, so a failure here only ends
        // the refresh spinner rather than rolling back a page.
        loadingDialog.show();
        requestProducts();
    }

    final void requestProducts() {
        // Reads venueId, the coordinates from cityHelper, pageNumber and projectId at the moment
        // of the call. The paging fields must therefore be set before calling it, as the refresh,
        // load-more and retry handlers do.
        ProductApi.fetchProductList(this, venueId, cityHelper.longitude, cityHelper.latitude, "", pageNumber, PAGE_SIZE, projectId, "", true, new AllProductDataCallback(this));
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // getCurrentFocus returns null when nothing has focus, and then there is no window token
        // to hide the keyboard from.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    void showProducts(ArrayList<HVProductInfoBean> products) {
        // Appends the page through the adapter and redraws; it does not change pageNumber or
        // loadMode.
        productAdapter.addProducts(products);
        productAdapter.notifyDataSetChanged();
    }

    void handleLoadError(String errorMessage) {
        // Example: a load-more from page 2 moved pageNumber to 3. If that load fails, pageNumber
        // returns to 2, so the next load-more asks for 3 again. Only this branch logs the message.
        if (loadMode == 1) {
            pageNumber--;
            bgRefreshLayout.endLoadingMore();
            AppLogger.log(context, errorMessage);
        } else if (loadMode == 0) {
            bgRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 before the request makes the server return the first slice again.
        pageNumber = 1;
        loadMode = 0;
        requestProducts();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageNumber++;
        loadMode = 1;
        requestProducts();
        // Returning true tells the layout that a load-more is under way, so its footer stays until
        // endLoadingMore is called.
        return true;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover the bottom picker.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.category: {//培训课程
                List<HVProjectBean> projects = ((MyApplication) getApplication()).projects;
                ArrayList<String> mPickers2 = new ArrayList<>();
                // "全部" (all) comes first, so picker position i above 0 matches projects.get(i -
                // 1). The listener is given the raw projects list to make that lookup.
                mPickers2.add("全部");
                // When the application has no project list, no dialog opens and the tap does
                // nothing.
                if (projects != null) {
                    for (HVProjectBean projectBean : projects) {
                        mPickers2.add(projectBean.getProjectName());
                    }
                    SingleWheelDialog singleWheelDialog = new SingleWheelDialog(this, R.style.BottomToTopAnim);
                    // The initial selection is areaName, which initData2 sets to "全部".
                    singleWheelDialog.setData(areaName, mPickers2);
                    singleWheelDialog.setCallback(new CategoryWheelListener(this, projects));
                    singleWheelDialog.show();
                }
                break;
            }
            case R.id.time_quantum: // 时间选择
                // Records the time request code 2032 before opening the date-time wheel.
                pendingRequestCode = timeRequestCode;
                DateTimeWheelDialog timeWheelDialog = new DateTimeWheelDialog(this, R.style.BottomToTopAnim);
                timeWheelDialog.initViews();
                timeWheelDialog.setCallback(new TimeWheelListener(this));
                timeWheelDialog.show();
                break;
            case R.id.area: {

                // Area names come from the application's current city. A missing city or area list
                // leaves mPickers null, and then no dialog is shown.
                HVCitiesBean city = ((MyApplication) getApplication()).cities;
                ArrayList<HVSubCitiesBean> mPickers = null;
                if (city != null) {
                    mPickers = city.getAreas();
                }
                ArrayList<String> mPickers2 = new ArrayList<>();
                mPickers2.add("全部");
                if (mPickers != null) {
                    for (HVSubCitiesBean cityBean : mPickers) {
                        mPickers2.add(cityBean.getName());
                    }
                    SingleWheelDialog singleWheelDialog = new SingleWheelDialog(this, R.style.BottomToTopAnim);
                    singleWheelDialog.setData("全部", mPickers2);
                    singleWheelDialog.setCallback(new AllProductAreaPickListener(this, city, mPickers));
                    singleWheelDialog.show();
                }
                break;
            }
        }
    }

    @Override
    public void onUpdateClick() {
        // Retrying from the empty view starts over like a pull-to-refresh, but shows the loading
        // dialog instead of the refresh header.
        pageNumber = 1;
        loadMode = 0;
        loadingDialog.show();
        requestProducts();
    }
}
