/*
 * Shows gym (venue) or course (product) search results and lets the user narrow them by sport
 * project, area and booking type or time. Intent extras enter through applySearchArgs, which sets
 * the filter fields (projectId, areaId, searchScope, startTime/endTime, the two keywords) and
 * calls resetAndSearch. resetAndSearch and loadNextPage set the page counter and retryCount, and
 * requestSearch sends those fields to VenueApi or ProductApi with a callback. One PopupWindow and
 * one SportFilterAdapter serve both the sport list and the area list, told apart by filterMode. A
 * second popup picks the booking type, and a DateTimePopup picks a time window. initView must
 * build sportNames, areaNames and the listeners before applySearchArgs reads them.
 */
package com.melberex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listeners.RecyclerScrollListener;

import com.classic.okhttp.api.ProductApi;
import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVSubCitiesBean;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.DateTimePopup;
import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.adapter.AllCourseRecyClerAdapter;
import com.melberex.adapter.GymsRecyclertAdapter;
import com.melberex.adapter.SportFilterAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.helper.CityManager;
import com.melberex.view.wheel.WheelDialogBase;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import util.ActivityUtil;
import util.StringUtils;

import weight.CommonEmptyView;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.HeaderFooterAdapter;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

/**
 * Acts as the item listener for the filter grid, the time-wheel callback and the empty-view retry
 * target. Each of these paths ends in resetAndSearch.
 */
public class SearchResultActivity extends MyAutoLayoutActivity implements AdapterView.OnItemClickListener,
        RecyclerScrollListener, WheelDialogBase.Callback, CommonEmptyView.UpdateClickListener {

    /**
     * filterMode holds one of these two values; showFilterPopup sets it and onScrollStateChanged
     * reads it to pick areaNames or sportNames.
     */
    private static final int AREA_FILTER_MODE = 0;
    private static final int SPORT_FILTER_MODE = 1;
    @BindView(R.id.pf_search_result)
    PtrClassicFrameLayout mPfSearchResult;
    // 空布局
    @BindView(R.id.search_empty)
    CommonEmptyView mSearchEmpty;
    @BindView(R.id.tv_search_map)
    ImageView mIvSearchMap;
    @BindView(R.id.statu_bar)
    ImageView mStatusBar;
    @BindView(R.id.search_et_input)
    TextView mSearchEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mIvDelete;
    // 无结果提示
    @BindView(R.id.tv_is_no_have)
    TextView mTvIsNoHave;
    @BindView(R.id.ll_float)
    LinearLayout mLlFloat;

    @BindView(R.id.tv_gyms_category)
    TextView mTvSport;
    @BindView(R.id.tv_gyms_area)
    TextView mTvArea;
    @BindView(R.id.ll_select_type)
    LinearLayout mLlSelectTypeLayout;
    @BindView(R.id.tv_select_divider)
    TextView mTvSelectDivider;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    // 选择类型分割线
    @BindView(R.id.tv_type_divider)
    TextView mTvTypeDivider;
    // 结果列表
    @BindView(R.id.refresh_search_layout)
    RecyclerView mXvSearchLayout;

    /**
     * Selected city from CityManager; null when none is stored, and then areas stays null too.
     */
    private HVCitiesBean city;
    private ArrayList<HVSubCitiesBean> areas;
    /**
     * Load-more listener shared by both result adapters; initResultAdapter registers it when it
     * first creates an adapter.
     */
    private EndlessScrollListener scrollListener = new SearchResultLoadMoreListener(this);

    /**
     * Single listener for the booking-type labels and both popups' empty-space views; it switches
     * on the clicked view id.
     */
    private PopupClickListener popupClickListener;
    /**
     * 头部预定点击
     */
    private TextView bookAllText;
    private TextView bookGymText;
    private TextView bookProductText;
    // 弹框
    private DateTimePopup timePopup;
    // 开始时间
    private Integer startTime;
    // 结束
    private Integer endTime;
    // 查找一天选择的类型0全部1场馆2课程
    private int bookType;
    // 选择的时间段
    private ThreeWheelBean wheelBean;
    /**
     * Label such as "预订(xx 10:00-12:00)" built from the wheel passed in extras; updateBookTypeUi
     * shows it when bookType is 1.
     */
    private String timeLabel;

    /**
     * Null or empty means no project filter; selectProject and applyProjectFilter are the only
     * writers.
     */
    private String projectId;
    private String areaId;
    private String projectName;
    /**
     * One of AREA_FILTER_MODE or SPORT_FILTER_MODE, telling onScrollStateChanged which name list a
     * clicked position indexes.
     */
    private int filterMode;

    boolean hasPlaceholder;

    /** 预订类型布局高度 */
    private int bookPopupHeight;
    /**
     * Created once in initResultAdapter and kept when the result adapter is swapped between gym
     * and course modes.
     */
    LinearLayoutManager listLayoutManager;
    private CityManager locationStore;

    // 搜索范围
    private ApiEnums.ScopeType searchScope;

    boolean isAreaFilter;

    int pendingIndex;

    private boolean isGymSearch;


    /**
     * Keyword sent as the result keyword when searchType is not 1; otherwise the same text travels
     * as inputKeyword and this one is "".
     */
    private String resultKeyword;
    GymsRecyclertAdapter gymAdapter;
    AllCourseRecyClerAdapter courseAdapter;

    // 关键字是否显示在输入框中
    private boolean isKeywordInInput;
    /**
     * Keyword sent separately to the APIs when isKeywordInInput is true; only one of the two
     * keywords is non-empty after applySearchArgs.
     */
    private String inputKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        // Sizes the status-bar placeholder view, which the transparent status bar set in
        // initExtras needs.
        ActivityUtil.setStatusBarHeight(context, mStatusBar);
        this.showLoadingDialog(getResources().getString(R.string.str_loading), true);
        Bundle b = this.getIntent().getExtras();
        this.locationStore = CityManager.getInstance(getApplicationContext());
        this.areaId = this.locationStore.getAreaId();

        // Must exist before initSportPopup, which attaches it to the popup's view_space; created
        // later, that click would get a null listener.
        this.popupClickListener = new PopupClickListener();
        initSportPopup();
        // loadCities and loadProjects fill areaNames and sportNames, each with an "all" entry at
        // index 0, before any filter popup or applyProjectFilter scans them.
        loadCities();
        // Calling selectArea after loadCities matters because selectArea reads city to replace the
        // stored area id.
        loadProjects();
        mTvArea.setText("全部区域");
        // "全部区域" makes selectArea read the selected city's area id when loadCities found a city;
        // otherwise the stored area id is kept.
        selectArea("全部区域");
        // Without extras no search is issued here, and the result adapter, booking popup and time
        // popup are left uncreated.
        if (b != null) {
            applySearchArgs(b);
        }
    }

    /**
     * Shared popup for both the sport grid and the area grid; showFilterPopup swaps its contents.
     */
    private PopupWindow sportPopup;
    private PopupWindow bookPopup;

    private RecyclerView sportRecycler;
    private SportFilterAdapter sportAdapter;

    /**
     * Null-guarded so the popup and its grid are built once per activity instance.
     */
    private void initSportPopup() {
        if (sportPopup == null) {
            View v = View.inflate(getApplicationContext(), R.layout.ll_pop_select_layout, null);
            sportPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
            sportPopup.setOutsideTouchable(false);
            // A non-null background drawable is set so the PopupWindow can be dismissed by the
            // framework, for example on back press.
            sportPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            sportRecycler = (RecyclerView) v.findViewById(R.id.rv_select_sport);
            v.findViewById(R.id.view_space).setOnClickListener(this.popupClickListener);
        initSportList();
        }
    }

    /**
     * Five-column grid bound to filterNames, which is still empty here; showFilterPopup fills it
     * before each display.
     */
    private void initSportList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        sportAdapter = new SportFilterAdapter(getApplicationContext());
        sportAdapter.setListener(this);
        sportRecycler.setAdapter(sportAdapter);
        sportRecycler.setLayoutManager(gridLayoutManager);
        sportAdapter.setSports(filterNames);
        sportAdapter.notifyDataSetChanged();
    }

    /**
     * 应用搜索传过来的参数
     * @param b 搜索参数bundle
     */
    private void applySearchArgs(Bundle b) {
        // Read first because initResultAdapter and applyProjectFilter both branch on isGymSearch.
        this.isGymSearch = b.getBoolean("key_is_gym_search", false);
        initResultAdapter();
        applyProjectFilter(b);
        mTvSport.setText(projectName);
        // getInt defaults to 0, so a missing key selects the white input style in
        // updateSearchInputStyle.
        this.searchType = b.getInt("key_search_type");
        this.wheelBean = (ThreeWheelBean) b.getSerializable("wheelBean");
        bookType = b.getInt("book_type", -1);
        // Times stay as they were when no wheel is passed, so an earlier time window survives a
        // new intent without one.
        if (this.wheelBean != null) {
            this.startTime = wheelBean.getStartTimeInt();
            this.endTime = wheelBean.getEndTimeLInt();
            // getDateStr must have at least two characters or substring throws; only its first two
            // characters appear in the label.
            this.timeLabel = "预订(" + wheelBean.getDateStr().substring(0, 2) + " " + wheelBean.getStartTimeStr() + "-"
                    + wheelBean.getEndTimeStr() + ")";
        }
        // Both popups are created before updateBookTypeUi, which recolors the popup's labels and
        // would fail on null views.
        initBookPopup();
        initTimePopup();
        // A missing book_type gives -1, which matches no case, so the scope chosen in
        // applyProjectFilter stays.
        updateBookTypeUi();
        updateSearchInputStyle();
        // updateSearchInputStyle has just set isKeywordInInput, and it decides which keyword field
        // receives the passed text.
        if (this.isKeywordInInput) {
            this.inputKeyword = b.getString("key_search_keyword", "");
            this.resultKeyword = "";
        } else {
            this.resultKeyword = b.getString("key_search_keyword", "");
            this.inputKeyword = "";
        }
        // With both keywords empty the input shows a grey placeholder ("找场馆" or "找课程") and hides
        // the delete icon.
        if (StringUtils.isEmpty(inputKeyword) && StringUtils.isEmpty(resultKeyword)) {
            mIvDelete.setVisibility(View.GONE);
            mSearchEtInput.setText(isGymSearch ? "找场馆" : "找课程");
            mSearchEtInput.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        } else {
            mSearchEtInput.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            mIvDelete.setVisibility(View.VISIBLE);
            mSearchEtInput.setText(isKeywordInInput ? inputKeyword : resultKeyword);
        }
        // Starts from page 1 with the new filters.
        resetAndSearch();
    }

    /**
     * Sets map icon and type-selector visibility for the mode, then projectId/projectName from
     * extras, and the search scope when no project is passed.
     */
    private void applyProjectFilter(Bundle b) {
        // Gym searches show the map button and the booking-type selector; course searches hide
        // both.
        if (isGymSearch) {
            mIvSearchMap.setVisibility(View.VISIBLE);
            mLlSelectTypeLayout.setVisibility(View.VISIBLE);
            mTvTypeDivider.setVisibility(View.VISIBLE);
        } else {
            mIvSearchMap.setVisibility(View.INVISIBLE);
            mLlSelectTypeLayout.setVisibility(View.GONE);
            mTvTypeDivider.setVisibility(View.GONE);
            projectName = "全部";
            selectProject(projectName);
            searchScope = ApiEnums.ScopeType.Product;
        }
        // The extras override the defaults set above; a missing key gives a null projectId.
        projectId = b.getString("project_id");
        projectName = b.getString("project_name");
        // Finds the list index of the passed project so the sport grid can highlight it;
        // project_name must be non-null whenever project_id is set.
        if (!StringUtils.isEmpty(projectId)) {
            for (int i = 0; i < sportNames.size(); i++) {
                if (projectName.equals(sportNames.get(i))) {
                    sportIndex = i;
                    return;
                }
            }
        } else {
            // No project passed: scope becomes All in both modes, so a course search without
            // project_id or book_type searches with ScopeType.All, not Product.
            projectName = "全部";
            searchScope = ApiEnums.ScopeType.All;
            mTvSelectType.setText("全部");
        }

    }

    /**
     * Null-guarded; may run from both applySearchArgs and initData but builds the popup once.
     */
    private void initBookPopup() {
        if (this.bookPopup == null) {
            View headView = View.inflate(getApplicationContext(), R.layout.ll_select_book_layout, null);
            this.bookPopup = new PopupWindow(headView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false);
            // 关闭Popup
            View space = headView.findViewById(R.id.view_book_type_space);

            LinearLayout ll_layout = (LinearLayout) headView.findViewById(R.id.ll_type_layout);
            // Measuring with 0 specs (unspecified) gives the list's natural height, later used as
            // the y offset that places the time popup just below it.
            ll_layout.measure(0, 0);
            bookPopupHeight = ll_layout.getMeasuredHeight();
            // 选择类型
            bookAllText = (TextView) headView.findViewById(R.id.tv_book_all);
            bookGymText = (TextView) headView.findViewById(R.id.tv_book_gym);
            bookProductText = (TextView) headView.findViewById(R.id.tv_book_product);

            // 预订0，1场馆，2，课程
            space.setOnClickListener(popupClickListener);
            // Tags hold the bookType value (0 all, 1 venue, 2 course) that PopupClickListener
            // casts back to int.
            bookAllText.setTag(0);
            bookAllText.setOnClickListener(popupClickListener);
            bookProductText.setTag(2);
            bookProductText.setOnClickListener(popupClickListener);
            bookGymText.setTag(1);
            bookGymText.setOnClickListener(popupClickListener);
        }
    }

    /**
     * Applies bookType to the type label, searchScope and the highlighted label: 0 gives All, 1
     * gives Field with timeLabel, 2 gives Product.
     */
    private void updateBookTypeUi() {
        switch (bookType) {
            case 0:
                mTvSelectType.setText("全部");
                searchScope = ApiEnums.ScopeType.All;
                // 设置颜色
                bookAllText.setTextColor(getResources().getColor(R.color.c_0396EB));
                bookGymText.setTextColor(getResources().getColor(R.color.c_333333));
                bookProductText.setTextColor(getResources().getColor(R.color.c_333333));
                break;
            case 1:
                mTvSelectType.setText(timeLabel);
                // 设置颜色
                searchScope = ApiEnums.ScopeType.Field;
                bookAllText.setTextColor(getResources().getColor(R.color.c_333333));
                bookGymText.setTextColor(getResources().getColor(R.color.c_0396EB));
                bookProductText.setTextColor(getResources().getColor(R.color.c_333333));
                break;
            case 2:
                mTvSelectType.setText("课程");
                searchScope = ApiEnums.ScopeType.Product;
                // 设置颜色
                bookAllText.setTextColor(getResources().getColor(R.color.c_333333));
                bookGymText.setTextColor(getResources().getColor(R.color.c_333333));
                bookProductText.setTextColor(getResources().getColor(R.color.c_0396EB));
                break;
            // Any other value, such as the -1 default, leaves label, scope and colors untouched.
            default:
                break;
        }

    }

    /**
     * searchType 1 selects the blue input background and puts the keyword in inputKeyword; 0
     * selects white and resultKeyword; other values keep the previous choice.
     */
    private void updateSearchInputStyle() {
        if (1 == this.searchType) {
            mSearchEtInput.setBackgroundResource(R.drawable.sp_buy_blue_test);
            isKeywordInInput = true;
        } else if (this.searchType == 0) {
            mSearchEtInput.setBackgroundResource(R.drawable.sp_buy_white);
            isKeywordInInput = false;
        }
    }

    @Override
    protected void initExtras() {
        ActivityUtil.setTransparentStatusBar(this);
    }


    /**
     * Binds the result list to the venue or product adapter, wrapped in a HeaderFooterAdapter that
     * provides the loading footer.
     */
    private void initResultAdapter() {
        // The layout manager is reused across mode switches; only the adapter changes.
        if (listLayoutManager == null) {
            listLayoutManager = new LinearLayoutManager(context);
            listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mXvSearchLayout.setLayoutManager(listLayoutManager);
        }
        // First use of a mode creates its adapter over the shared venues or products list,
        // attaches its click listener and registers scrollListener.
        if (isGymSearch && this.gymAdapter == null) {
            this.gymAdapter = new GymsRecyclertAdapter(context, venues);
            this.gymAdapter.setListener(new SearchResultItemClickListener(this));
            HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(this.gymAdapter);
            mXvSearchLayout.setAdapter(headerFooterAdapter);
            mXvSearchLayout.addOnScrollListener(this.scrollListener);
        } else if (!isGymSearch && this.courseAdapter == null) {
            this.courseAdapter = new AllCourseRecyClerAdapter(context, this.products);
            HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(this.courseAdapter);
            mXvSearchLayout.setAdapter(headerFooterAdapter);
            mXvSearchLayout.addOnScrollListener(this.scrollListener);
            this.courseAdapter.setItemClickListener(new SearchResultTypeClickListener(this));
        } else if (isGymSearch) {
            mXvSearchLayout.setAdapter(new HeaderFooterAdapter(this.gymAdapter));
        } else {
            mXvSearchLayout.setAdapter(new HeaderFooterAdapter(this.courseAdapter));
        }
    }

    /**
     * Wires pull-to-refresh, the empty-view retry and the popups' dismiss listeners, plus a second
     * scroll listener on the result list.
     */
    @Override
    protected void initData() {
        mSearchEmpty.setUpDateClick(this);
        this.mPfSearchResult.setPtrHandler(new SearchResultRefreshHandler(this));
        // Null-guarded, so this only builds bookPopup when applySearchArgs has not run; the
        // dismiss listener below needs it to exist.
        initBookPopup();
        bookPopup.setOnDismissListener(new SearchResultTypeDismissListener(this));
        sportPopup.setOnDismissListener(new SearchResultSportAreaDismissListener(this));
        mXvSearchLayout.addOnScrollListener(new SearchResultScrollListener(this));

    }

    @Override
    protected void initListener() {
    }

    /**
     * Gym mode goes to searchProjects (VenueApi), course mode to requestVenueSearch (ProductApi);
     * the callbacks fill venues or products.
     */
    private void requestSearch() {
        if (this.isGymSearch) {
            this.searchProjects();
        } else {
            this.requestVenueSearch();
        }
    }

    /**
     * Reset to 0 by resetAndSearch along with the other list-position state.
     */
    int scrollOffset = 0;

    /**
     * Sends every current filter, including null start/end times when no window is chosen, with
     * orientation as the page counter and 10 alongside it.
     */
    private void searchProjects() {
        this.loadingDialog.show();
        // searchScope decides whether venues are searched for all, field booking or product
        // results; it is set by the type selector and onCancel.
        VenueApi.getVenueList(this, this.areaId,
                this.locationStore.longitude, this.locationStore.latitude, this.projectId,
                this.startTime, this.endTime,
                this.resultKeyword, orientation, 10, this.searchScope, this.inputKeyword, true,
                new SearchResultVenueCallback(this));
    }

    /**
     * 插入添加场馆提示
     * */
     final void insertAddVenueTip() {
        // Finds the first venue whose match condition is false and inserts a tip item (isCanAdd)
        // just before it; the loop stops after one insert.
        int venuesSize = venues.size();
        int position = -1;
        // Example: venues [match, match, no-match] gives the tip at index 2 and the str_no_happy
        // message; a first venue that doesn't match gives index 0 and str_no_have.
        for (int i = 0; i < venuesSize; i++) {
            boolean matchCondition = venues.get(i).getMatchCondition();
            if (matchCondition) {
                continue;
            }
            position = i;
            // 添加提示
            HVVenueBean tip = new HVVenueBean();
            tip.isCanAdd = true;
            venues.add(i, tip);
            hasPlaceholder = false;
            break;
        }
        // When every venue matches, position stays -1 and the str_no_happy text is used.
        if (position == 0) {
            mTvIsNoHave.setText(getResources().getText(R.string.str_no_have));
        } else {
            mTvIsNoHave.setText(getResources().getText(R.string.str_no_happy));
        }
    }

    /**
     * Course search: same location, keywords, page counter and project filter as the venue call,
     * but no time window or scope.
     */
    private void requestVenueSearch() {
        this.loadingDialog.show();
        ProductApi.fetchProductList(this, this.areaId,
                this.locationStore.longitude, this.locationStore.latitude, this.resultKeyword,
                orientation, 10, this.projectId, this.inputKeyword,
                false,
                new SearchResultProductCallback(this));
    }

    // 列表加载回来
    protected void onLoadFinished() {
        // retryCount 1 marks a next-page load: orientation is stepped back to the last page that
        // returned data, the footer shows the end state and hasMore turns false.
        if (retryCount == 1) {
            // Undoes the increment from loadNextPage so a later load-more asks for the same page
            // number again.
            orientation--;
            LoadingFooterHelper.setFooterState(mXvSearchLayout, LoadingFooter.LoadingState.TheEnd);
            AppLogger.showMessage(context, "没有更多数据了");
            hasMore = false;
        } else if (retryCount == 0) {
            // 刷新成功
            mPfSearchResult.refreshComplete();
        } else if (retryCount == -1) {
            AppLogger.showMessage(context, "暂无数据");
        }
    }

    /**
     * -1 means no venue selected; cleared on every new search.
     */
    int selectedVenuePosition = -1;
     /**
      * Set false once a next-page load finishes through onLoadFinished; resetAndSearch sets it
      * back to true.
      */
     boolean hasMore = true;




    /**
     * 重置条件并搜索
     */
    final void resetAndSearch() {
        // Clears paging and selection state and hides the floating header before asking for page
        // 1.
        hasMore = true;
        selectedVenuePosition = -1;
        scrollOffset = 0;
        // The floating layout is hidden so stale content from the previous list isn't shown over
        // the new results.
        mLlFloat.setVisibility(View.GONE);
        this.isRefreshing = true;
        // orientation 1 with retryCount 0 marks a refresh, so onLoadFinished completes the
        // pull-to-refresh.
        this.orientation = 1;
        this.retryCount = 0;
        // Issues the request in whichever mode isGymSearch selects.
        this.requestSearch();
    }

    /**
     * retryCount 1 routes the result to the end-of-list branch of onLoadFinished; isRefreshing
     * false tells that code this is an append, not a replacement.
     */
    final void loadNextPage() {
        this.isRefreshing = false;
        this.orientation++;
        this.retryCount = 1;
        this.requestSearch();
    }

    /**
     * Retry from the empty view starts over from page 1 with the current filters.
     */
    @Override
    public void onUpdateClick() {
        this.resetAndSearch();
    }


    /**
     * Position indexes the venues or products list directly, so a header or inserted tip item
     * shifts which item opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isGymSearch) {
            openGymDetail(position);
        } else {
            this.openProductDetail(position);
        }
    }

    private void openProductDetail(int position) {
        // Empty or null lists open nothing.
        if (!StringUtils.isEmpty(products)) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", products.get(position).getProductId());
            openActivityWithBundle(ProductDetailsActivity.class, bundle, false);
        }
    }

    /**
     * Opens GymDetailActivity with the venue id at the clicked position; a tip item from
     * insertAddVenueTip has no venue id set here.
     */
    private void openGymDetail(int position) {
        if (!StringUtils.isEmpty(venues)) {
            Bundle bundle = new Bundle();
            bundle.putString("venueId", venues.get(position).getVenueId());
            openActivityWithBundle(GymDetailActivity.class, bundle, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // handleTouchEvent sees every touch before normal dispatch and cannot consume it, since
        // the super result is always returned.
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.search_btn_back, R.id.tv_search_map, R.id.ll_select_sport,
            R.id.fl_result_head, R.id.ll_select_area, R.id.ll_select_type, R.id.search_iv_delete,
            2131558688
            })
    public void onClick(View view) {
        // Back, header, delete, map and the three filter tabs are handled; ids not listed in the
        // switch do nothing here.
        switch (view.getId()) {
            case R.id.search_btn_back:
                this.finish();
                break;
            // Reopens SearchActivity with the same extra keys applySearchArgs reads, so the edited
            // search comes back through onNewIntent.
            case R.id.fl_result_head:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("key_is_gym_search", isGymSearch);
                // Forwards whichever keyword is currently active.
                intent.putExtra("key_search_keyword", this.isKeywordInInput ? this.inputKeyword : this.resultKeyword);
                intent.putExtra("project_id", projectId);
                intent.putExtra("project_name", projectName);
                intent.putExtra("book_type", bookType);
                intent.putExtra("wheelBean", this.wheelBean);
                // overridePendingTransition(0, 0) turns off the open animation.
                startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                break;
            // Clears only the active keyword, restores the placeholder look and searches again
            // without a keyword.
            case R.id.search_iv_delete:
                mIvDelete.setVisibility(View.GONE);
                mSearchEtInput.setBackgroundResource(R.drawable.sp_buy_white);
                 if (isKeywordInInput) {
                     inputKeyword = "";
                 } else {
                     resultKeyword = "";
                 }
                mSearchEtInput.setText(isGymSearch ? "找场馆" : "找课程");
                mSearchEtInput.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
                resetAndSearch();
                break;
            // Opens the map with the project filter and the stored location.
            case R.id.tv_search_map:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_map_form_search", true);
                bundle.putString("project_id", projectId);
                // Coordinates are added only when both are non-null; putDouble takes a primitive,
                // and unboxing a null would throw.
                if (this.locationStore.latitude != null && this.locationStore.longitude != null) {
                    bundle.putDouble("is_latitude",this.locationStore.latitude);
                    bundle.putDouble("is_longitude", this.locationStore.longitude);
                }
                openActivityWithBundle(LocationMapActivity.class, bundle, false);
                break;
            case R.id.ll_select_sport:
                // 第0个
                sportTabColor = switchTabColor(SPORT_TAB, sportTabColor);
                // switchTabColor returns the tab's new color; the selected color means open the
                // sport grid, the normal color means close it.
                if (sportTabColor == selectedColorRes) {
                    showFilterPopup(this.sportNames, SPORT_FILTER_MODE);
                } else {
                    sportPopup.dismiss();
                }
                break;
            case R.id.ll_select_type:
                // 第1个
                typeTabColor = switchTabColor(TYPE_TAB, typeTabColor);
                // The type tab opens the booking popup when turned on; turning it off closes both
                // the type and time popups, which may not exist yet.
                if (typeTabColor == selectedColorRes) {
                    showBookPopup();
                } else {
                    if (timePopup != null) {
                        timePopup.dismiss();
                    }
                    if (bookPopup != null) {
                        bookPopup.dismiss();
                    }
                }
                break;
            case R.id.ll_select_area:
                // 第2个
                areaTabColor = switchTabColor(AREA_TAB, areaTabColor);
                // The area tab reuses sportPopup, loaded with areaNames.
                if (areaTabColor == selectedColorRes) {
                    showFilterPopup(areaNames, AREA_FILTER_MODE);
                } else {
                    sportPopup.dismiss();
                }
                break;
        }
    }

    /**
     * Tab label colors double as open/closed state in sportTabColor, typeTabColor and
     * areaTabColor.
     */
    private final int selectedColorRes = R.color.c_0396EB;
    private final int normalColorRes = R.color.c_333333;
    private final int SPORT_TAB = 0;
    private final int TYPE_TAB = 1;
    private final int AREA_TAB = 2;
    /**
     * All three tabs start closed (normal color).
     */
    int sportTabColor = normalColorRes;
    int typeTabColor = normalColorRes;
    int areaTabColor = normalColorRes;

    /**
     * Toggles one tab between normal and selected color. When it opens, the other two labels are
     * drawn in the normal color; their state fields don't change.
     */
    private int switchTabColor(int tab, int currentColor) {
        int nextColor = -1;
        // Example: SPORT_TAB with currentColor normal returns selected, paints mTvSport selected
        // and mTvSelectType/mTvArea normal.
        switch (tab) {
            case SPORT_TAB:
                if (currentColor == normalColorRes) {
                    nextColor = selectedColorRes;
                    setTextColorRes(mTvSelectType, normalColorRes);
                    setTextColorRes(mTvArea, normalColorRes);
                } else  {
                    nextColor = normalColorRes;
                }
                setTextColorRes(mTvSport, nextColor);
                break;
            case TYPE_TAB:
                if (currentColor == normalColorRes) {
                    nextColor = selectedColorRes;
                    setTextColorRes(mTvSport, normalColorRes);
                    setTextColorRes(mTvArea, normalColorRes);
                } else  {
                    nextColor = normalColorRes;
                }
                setTextColorRes(mTvSelectType, nextColor);
                break;
            case AREA_TAB:
                if (currentColor == normalColorRes) {
                    nextColor = selectedColorRes;
                    setTextColorRes(mTvSport, normalColorRes);
                    setTextColorRes(mTvSelectType, normalColorRes);
                } else  {
                    nextColor = normalColorRes;
                }
                setTextColorRes(mTvArea, nextColor);
                break;
        }
        // -1 is returned only for an unknown tab value.
        return nextColor;
    }

    /**
     * Resolves a color resource id through ContextCompat, which is needed because the tab fields
     * hold resource ids, not color ints.
     */
    void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }



    /**
     * Shows the booking-type popup under the divider, and the time popup beneath it when venue
     * booking is active.
     */
    private void showBookPopup() {
        // Closes the sport/area popup first so only one filter popup is open.
        this.sportPopup.dismiss();
        // On API 24 and above the y position comes from the divider's window coordinates plus its
        // height; older versions anchor the popup below the divider.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            mTvSelectDivider.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            bookPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY
                    , 0, location[1] + mTvSelectDivider.getHeight());
        } else {
            this.bookPopup.showAsDropDown(mTvSelectDivider);
        }
        // The time popup is offset by bookPopupHeight so it sits under the type list; bookType 1
        // requires initTimePopup to have run.
        if (this.bookType == 1) {
            this.timePopup.showAsDropDown(mTvSelectDivider, 0, this.bookPopupHeight);
        }
    }

    private List<HVProjectBean> projects;
    /**
     * Shared with the result adapters, which are built over these same list instances; the search
     * callbacks fill them.
     */
    List<HVVenueBean> venues = new ArrayList<>();
    List<HVProductInfoBean> products = new ArrayList<>();
    boolean isRefreshing = true;
    /**
     * Index 0 is "全部", so sportNames index i matches projects index i - 1.
     */
    private ArrayList<String> sportNames = new ArrayList<>();
    private ArrayList<String> areaNames = new ArrayList<>();
    private ArrayList<String> filterNames = new ArrayList<>();
    /**
     * Remembered selections the filter grid highlights when the popup reopens.
     */
    private int areaIndex = 0;
    private int sportIndex = 0;
    // 搜索类型
    private int searchType;

    /**
     * Loads the given names into filterNames, closes the booking popups, records the mode and
     * shows the shared popup under the divider.
     */
    private void showFilterPopup(ArrayList<String> list, int filterMode) {
        // filterNames is cleared and refilled rather than replaced, so the adapter keeps the list
        // it was given in initSportList.
        filterNames.clear();
        if (timePopup != null) {
            timePopup.dismiss();
        }
        if (bookPopup != null) {
            bookPopup.dismiss();
        }
        this.filterMode = filterMode;
        filterNames.addAll(list);
        // Mode 0 is AREA_FILTER_MODE, so the area index is highlighted; otherwise the sport index.
        sportAdapter.setSelectedIndex(filterMode == 0 ? areaIndex : sportIndex);
        sportAdapter.notifyDataSetChanged();
        // Dismissed before showing again so a popup already showing the other list is replaced.
        sportPopup.dismiss();
        isAreaFilter = 1 == filterMode;
        // Same placement rule as showBookPopup: window coordinates on API 24 and above, drop-down
        // anchoring below it.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            mTvSelectDivider.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            sportPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY
                    , 0, location[1] + mTvSelectDivider.getHeight());
        } else {
            this.sportPopup.showAsDropDown(mTvSelectDivider);
        }
    }

    /**
     * A new search intent reapplies all extras and searches again, switching modes and adapters
     * when needed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            applySearchArgs(bundle);
        }
    }

    /**
     * Reads the project list held by MyApplication; when it is null, only the "全部" entry exists.
     */
    private void loadProjects() {
        this.projects = ((MyApplication) getApplication()).projects;
        // Appended without clearing, so calling this twice would duplicate names.
        this.sportNames.add("全部");
        if (this.projects != null) {
            for (HVProjectBean project : this.projects) {
                this.sportNames.add(project.getProjectName());
            }
        }
    }

    /**
     * Builds area names from the selected city's areas after an "全部区域" entry at index 0.
     */
    private void loadCities() {
        city = this.locationStore.getSelectedCity();
        if (city != null) {
            areas = city.getAreas();
        }
        this.areaNames.add("全部区域");
        if (this.areas != null) {
            for (HVSubCitiesBean area : this.areas) {
                areaNames.add(area.getName());
            }
        }
    }

    /**
     * Maps a project name to projectId by matching project names; "全部" clears the filter.
     */
    private void selectProject(String selectedProjectName) {
        // Any other name requires projects to be non-null, since the loop iterates it.
        if (!selectedProjectName.equals("全部")) {
            this.projectName = selectedProjectName;
            // With no matching name projectId stays unchanged, though projectName has already
            // changed.
            for (HVProjectBean project : projects) {
                if (this.projectName.equals(project.getProjectName())) {
                    this.projectId = project.getProjectId();
                    return;
                }
            }
        } else {
            // A null projectId sends no project filter to either API.
            this.projectId = null;
            projectName = "全部";
        }
    }

    /**
     * Maps an area name to areaId; no match leaves areaId unchanged.
     */
    private void selectArea(String selectedAreaName) {
        // A specific area requires areas to be non-null, which needs a selected city.
        if (!"全部区域".equals(selectedAreaName)) {
            for (HVSubCitiesBean area : this.areas) {
                if (selectedAreaName.equals(area.getName())) {
                    this.areaId = area.getAreaid();
                    return;
                }
            }
        } else {
            // "全部区域" falls back to the city's own area id, or keeps the stored one when there is
            // no city.
            if (city != null) {
                areaId = city.getAreaid();
            }
        }
    }

    /**
     * Time-wheel result: shows the window, stores the times, and keeps the wheel so the header
     * click can pass it to SearchActivity.
     */
    @Override
    public void onSelected(String[] selectedValues, ThreeWheelBean selectedSource) {
        // getDateStr must have at least two characters, as in applySearchArgs.
        mTvSelectType.setText("预订(" + selectedSource.getDateStr().substring(0, 2) + " " +
                selectedSource.getStartTimeStr() + "-" + selectedSource.getEndTimeStr() + ")");
        this.startTime = selectedSource.getStartTimeInt();
        this.endTime = selectedSource.getEndTimeLInt();
        // searchScope is not changed here; it stays as updateBookType(1) set it.
        this.wheelBean = selectedSource;
        this.bookPopup.dismiss();
        this.resetAndSearch();
    }

    /**
     * Cancelling the wheel keeps venue booking scope (Field) but drops the time window, so the
     * next search has null start and end times.
     */
    @Override
    public void onCancel() {
        this.bookPopup.dismiss();
        mTvSelectType.setText(R.string.str_book_no_time);
        this.startTime = null;
        this.endTime = null;
        this.searchScope = ApiEnums.ScopeType.Field;
        this.resetAndSearch();
    }

    /**
     * Selection from the shared filter grid: position indexes areaNames or sportNames according to
     * filterMode, then the popup closes and the search restarts.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int position) {
        switch (filterMode) {
            case AREA_FILTER_MODE:
                // Updating areaIndex and the adapter's selection keeps the highlight when the
                // popup reopens.
                String selectedAreaName = areaNames.get(position);
                selectArea(selectedAreaName);
                mTvArea.setText(selectedAreaName);
                sportPopup.dismiss();
                areaIndex = position;
                sportAdapter.setSelectedIndex(position);
                resetAndSearch();
                break;
            case SPORT_FILTER_MODE:
                // selectProject turns the chosen name into projectId before resetAndSearch uses
                // it.
                String selectedProjectName = sportNames.get(position);
                selectProject(selectedProjectName);
                mTvSport.setText(selectedProjectName);
                sportPopup.dismiss();
                sportIndex = position;
                sportAdapter.setSelectedIndex(position);
                resetAndSearch();
                break;
        }
    }

    /**
     * Routes clicks inside both popups: type labels change the booking type, and each popup's
     * empty space closes it together with the time popup.
     */
    private class PopupClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_book_all:
                case R.id.tv_book_gym:
                case R.id.tv_book_product:
                    // The tag set in initBookPopup is the new bookType.
                    int tag = (int) v.getTag();
                    // updateBookType runs before bookType is assigned; its search reads
                    // searchScope, not bookType, so the order doesn't change the request.
                    updateBookType(tag);
                    bookType = tag;
                    break;
                // Clicking outside the type list closes it and any open time popup.
                case R.id.view_book_type_space:
                    bookPopup.dismiss();
                    if (timePopup != null) {
                        timePopup.dismiss();
                    }
                    break;
                case R.id.view_space:
                    sportPopup.dismiss();
                    if (timePopup != null) {
                        timePopup.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a type chosen in the popup: recolors labels, sets searchScope and searches again.
     * Types 0 and 2 close both popups.
     */
    private void updateBookType(int type) {
        // Example: type 2 sets the label "课程", scope Product, searches, then closes the popups.
        switch (type) {
            case 0:
                bookAllText.setTextColor(getResources().getColor(R.color.c_0396EB));
                bookGymText.setTextColor(getResources().getColor(R.color.c_333333));
                bookProductText.setTextColor(getResources().getColor(R.color.c_333333));
                mTvSelectType.setText("全部");
                bookPopup.dismiss();
                searchScope = ApiEnums.ScopeType.All;
                resetAndSearch();
                if (timePopup != null) {
                    timePopup.dismiss();
                }
                break;
            // Venue booking keeps bookPopup open and drops the time popup below the type list; the
            // search starts right away with the existing times, and onSelected later narrows it.
            case 1:
                bookAllText.setTextColor(getResources().getColor(R.color.c_333333));
                bookGymText.setTextColor(getResources().getColor(R.color.c_0396EB));
                bookProductText.setTextColor(getResources().getColor(R.color.c_333333));
                // 预订场馆
                timePopup.showAsDropDown(mTvSelectDivider, 0, bookPopupHeight);
                searchScope = ApiEnums.ScopeType.Field;
                resetAndSearch();
                break;
            case 2:
                bookAllText.setTextColor(getResources().getColor(R.color.c_333333));
                bookGymText.setTextColor(getResources().getColor(R.color.c_333333));
                bookProductText.setTextColor(getResources().getColor(R.color.c_0396EB));
                mTvSelectType.setText("课程");
                searchScope = ApiEnums.ScopeType.Product;
                resetAndSearch();
                bookPopup.dismiss();
                if (timePopup != null) {
                    timePopup.dismiss();
                }
                break;
            default:
                break;
        }
    }

    // 筛选时间
    private void initTimePopup() {
        // Built once; onSelected and onCancel receive its result through the Callback this
        // activity implements.
        if (timePopup == null) {
            timePopup = new DateTimePopup(this);
            timePopup.setOnSelectListener(this);
            timePopup.initData();
        }
    }

}
