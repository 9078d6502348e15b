/*
 * Builds the home tab. It first settles on a current city, then requests the venue list, the
 * homepage items, the header content and the banner, and shows them in one RecyclerView. That list
 * also holds an inflated extra view containing the banner, the paged project grid, the sport tabs
 * and the date row. initListener and initRequest rely on views, adapters, gson and cityManager
 * that initData creates. resetAndLoad, loadMore and onLoadFailed share the venue paging state
 * (pageNumber, loadType), so a failed load-more can step back one page. City and profile changes
 * arrive as EventBus messages between registration in initListener and unregistration in
 * onDestroyView.
 */
package com.melberex.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.CommonApi;
import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVClickInfoBean;
import com.classic.okhttp.beans.HVHomePageItemBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.model.ApiEnums;
import com.google.gson.Gson;
import com.melberex.R;
import com.melberex.activity.LocationMapActivity;
import com.melberex.activity.MainActivity;
import com.melberex.activity.SearchActivity;
import com.melberex.activity.SearchResultActivity;
import com.melberex.adapter.GymsRecyclertAdapter;
import com.melberex.adapter.SportItemAdapter;
import com.melberex.adapter.ViewListPagerAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.CityManager;
import com.melberex.helper.DialogHelper;
import com.melberex.helper.ProjectRegistry;
import com.melberex.helper.WebNavigator;
import com.melberex.view.bottomview.RecommendDialog;
import com.melberex.view.wheel.DateTimeWheelDialog;

import app.listeners.ClickUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.DensityUtil;
import util.FileUtil;
import util.ActivityUtil;
import util.StringUtils;
import util.DateFormatter;

import weight.ContactDialog;
import weight.EventMessage;
import weight.FastScrollLinearLayoutManager;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;
import weight.head_foot_recyclerView.HeaderFooterAdapter;

/**
 * Home tab: the banner, the project pager, the tabs and the date row sit in one header view inside
 * the venue RecyclerView, which pages venues through pull-to-refresh and load-more. Banner clicks
 * arrive through onItemClick(int).
 */
public class GymnasiumsFragment extends BaseFragment implements View.OnClickListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /**
     * Default date text for dateWheel and the start of the day row; initData colours and enlarges
     * the first two characters of that row.
     */
    private static final String TODAY_LABEL = "今天";

    private static final String ALL_LABEL = "全部";
    /**
     * Read by openSearchResult; null sends an empty project id and name.
     */
    HVProjectBean selectedProject;
    private ViewListPagerAdapter pageAdapter;
    private List<View> pageViews;
    @BindView(R.id.rl_tile)
    RelativeLayout mLlCommonTitle;
    @BindView(R.id.lv_all_gym)
    RecyclerView mLvAllGym;
    @BindView(R.id.pf_home)
    PtrClassicFrameLayout mPfHome;
    List<HVProjectBean> projects = new ArrayList<>();
    /**
     * Number of projects per grid page in buildPages; loadVenues passes its own literal page size
     * of 10, not this field.
     */
    int pageSize = 10;
    int pageIndex = 0;
    /**
     * Index of the highlighted tab; moveTabIndicator animates from this value and then overwrites
     * it.
     */
    int currentTabIndex = 0;
    List<HVVenueBean> gyms = new ArrayList<>();
    List<HVCitiesBean> cities = new ArrayList<>();
    List<HVHomePageItemBean> homeItems = new ArrayList<>();
    /**
     * These load modes are stored in loadType. onLoadFailed reads them to choose between rolling
     * back a page and restoring the refresh state.
     */
    private static final int LOAD_REFRESH = 0;
    private static final int LOAD_MORE = 1;
    private static final int LOAD_ERROR = 2;
    boolean resetList = true;
    GymsRecyclertAdapter gymsAdapter;
    private View headView;
    ThreeWheelBean dateWheel;
    MainActivity mainActivity;
    CityManager cityManager;
    Gson gson;
    private int selectedIndexUnused;
    private WebNavigator actionHandler;
    /**
     * 课程选项
     */
    ProjectRegistry appConfig;

    ViewPager projectPager;
    LinearLayout dotContainer;
    LinearLayout allProjectLayout;
    TextView selectedIndicator;

    ConvenientBanner banner;
    LinearLayout tabContainer;
    LinearLayout timeLayout;
    TextView dayView;
    TextView dayTimeView;
    TextView findPlaceView;
    RelativeLayout tabLayout;
    private FastScrollLinearLayoutManager layoutManager;
    int scrollOffset;
    private HVCitiesBean currentCity;
    private ImageView rightIcon;
    private ImageView searchIcon;
    /**
     * Both files sit at the external storage root; loadCityFromFile reads the chosen city from
     * selectCityFile as JSON.
     */
    File cityFile;
    File selectCityFile;

    TextView cityView;

    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.search_gymnasiums;
    }

    @Override
    protected void initData() {
        // The cast requires the host to be MainActivity; its progressDialog is shown by
        // initRequest and refreshAll.
        mainActivity = (MainActivity) getActivity();
        // 获取状态栏高度
        ActivityUtil.getStatusBarHeight(getActivity());
        cityView = (TextView) rootView.findViewById(R.id.tv_city);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        searchIcon = (ImageView) rootView.findViewById(R.id.iv_search);
        // 初始化头部view
        initHeadView();
        titleView.setText(AppConfig.APP_TITLE);
        initCityIcon();
        // 初始化recycler
        initRecyclerView();
        mLvAllGym.setFocusable(false);
        // 计算分类宽度
        computeItemWidth();
        // 指定分类选中的宽度
        ViewGroup.LayoutParams layoutParams = selectedIndicator.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        selectedIndicator.setLayoutParams(layoutParams);
        String nowTime = new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis()));
        // 设置第一个日期的颜色和字体大小
        SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.formatDay(TODAY_LABEL + "(" + nowTime + "）"));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_333333));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(context, 16.0F), false);
        // The colour and the 16dp size (converted to pixels, hence the false dip flag) cover only
        // characters 0 to 2.
        builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dayView.setText(builder);
        // 获取时间选择轮子
        if (dateWheel == null) {
            dateWheel = new ThreeWheelBean();
            dateWheel.setDateStr(TODAY_LABEL);
            dateWheel.setStartTimeStr(DateTimeWheelDialog.MIN_TIME);
            dateWheel.setEndTimeStr(DateTimeWheelDialog.MAX_TIME);
            int startDiff = DateFormatter.getStartTime();
            int endDiff = DateFormatter.getEndTime() - 1;
            dateWheel.setStartTimeInt(startDiff);
            dateWheel.setEndTimeLInt(endDiff);
        }

        // gson has to exist before initRequest calls loadCityFromFile.
        gson = new Gson();
        // 课程场地数据
        appConfig = ProjectRegistry.getInstance();
        // 城市管理
        cityManager = CityManager.getInstance(getActivity());
        actionHandler = new WebNavigator(getContext());
        // 轮播初始化
        initBanner();
        // 初始化pager
        initPagerAdapter();
    }

    /**
     * Inflates the header layout without a parent and caches its children; every view used by the
     * tabs, pager, banner and date row comes from here.
     */
    private void initHeadView() {
        headView = View.inflate(context, R.layout.ll_home_head, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.cb_Banner);
        tabContainer = (LinearLayout) headView.findViewById(R.id.view_tab);
        dayTimeView = (TextView) headView.findViewById(R.id.tv_day_time);
        findPlaceView = (TextView) headView.findViewById(R.id.tv_find_place);
        allProjectLayout = (LinearLayout) headView.findViewById(R.id.rl_sp_all);
        projectPager = (ViewPager) headView.findViewById(R.id.vp_sp_all);
        dotContainer = (LinearLayout) headView.findViewById(R.id.ll_sp_dos);
        tabLayout = (RelativeLayout) headView.findViewById(R.id.rl_tab_layout);
        timeLayout = (LinearLayout) headView.findViewById(R.id.ll_Time);
        selectedIndicator = (TextView) headView.findViewById(R.id.view_selected);
        dayView = (TextView) headView.findViewById(R.id.tv_day);
    }

    final void showRecommendDialog(HVHomePageItemBean item) {
        RecommendDialog recommendDialog = new RecommendDialog(getActivity());
        recommendDialog.show();
        recommendDialog.setItem(item);
    }


    /**
     * buildPages clears and refills this same list and then notifies pageAdapter, which was
     * constructed with it.
     */
    private void initPagerAdapter() {
        // 初始化适配器
        pageViews = new ArrayList<>();
        pageAdapter = new ViewListPagerAdapter(pageViews);
        projectPager.setAdapter(pageAdapter);
    }

    @Override
    protected void initListener() {
        cityView.setOnClickListener(new GymnasiumsCityClickListener(this));
        findPlaceView.setOnClickListener(this);
        // Each tab is tagged with its child index (0, 1, 2 …), and its TextView is handed to
        // TabClickListener.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            final TextView textView = (TextView) tabContainer.getChildAt(i);
            textView.setTag(i);
            textView.setOnClickListener(new TabClickListener(this, textView));
        }
        // Paired with the unregister in onDestroyView; getCity receives the posted messages.
        EventBus.getDefault().register(this);
        // // 设置模式
        mPfHome.disableWhenHorizontalMove(true);
        mPfHome.setPtrHandler(new GymnasiumsRefreshHandler(this));
        dayView.setOnClickListener(dayClickListener);
        dayTimeView.setOnClickListener(dayClickListener);
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
        ClickUtils.setDebouncedClickListener(mLlCommonTitle, new ScrollToTopListener(this));
        // 轮播点击
        banner.setOnItemClickListener(this);
        // 注册全局滚动监听
        mLvAllGym.addOnScrollListener(new TitleScrollListener(this));
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initRequest() {
        cityFile = new File(Environment.getExternalStorageDirectory(), "file_city");
        selectCityFile = new File(Environment.getExternalStorageDirectory(), "file_select_city");
        // 查看用户城市是否已切换 切换过进行显示
        currentCity = cityManager.selectedCity;
        // The city comes first from memory, then from the JSON file, and only then from a network
        // fetch of all cities; applyCity runs only when a city was found locally.
        if (currentCity == null) {
            // 从本地文件中获取选择城市数据
            loadCityFromFile();
            if (currentCity == null) {
                // 获取全部城市
                fetchCities();
            } else {
                applyCity();
            }
        } else {
            applyCity();
        }
        // The dialog is shown before the four requests, and each request reads
        // cityManager.getAreaId() at the moment it is made.
        mainActivity.progressDialog.show();
        // 获取体育馆数据
        loadVenues();
        loadHomeItems();
        loadHeader();
        loadProjects();
    }

    /**
     * 获取轮播
     */
    private void loadProjects() {
        // Asks for the home banner of the current area through BannerCallback.
        CommonApi.getHomeBanner(getActivity(), cityManager.getAreaId(), false, new BannerCallback(this));
    }

    private void applyCity() {
        cityView.setText(currentCity.getName());
        // cityManager.selectedCity is updated here, so the next initRequest skips reading the file.
        EventBus.getDefault().post(new EventMessage("s_city_course", currentCity));
        cityManager.selectedCity = currentCity;
        checkCityChange(currentCity);
    }

    /**
     * Offers to switch when the located city differs from the chosen one. For example, a chosen
     * city "X" and a location of "X City" contain each other, so no dialog appears; a location of
     * "Y City" with hasLocation true shows the switch/cancel dialog.
     */
    private void checkCityChange(HVCitiesBean city) {
        String cn = city.getName();
        String ln = cityManager.getLocationCity();
        if (!ln.contains(cn) && cityManager.hasLocation()) {
            ContactDialog bottomDialog = DialogHelper.showDialog(getActivity(), getFragmentManager(), getString(R.string.str_change_city), "定位到当前城市" + ln + "，是否切换当前城市？", "切换", "取消");
            bottomDialog.setPositiveListener(new CitySelectListener(this, bottomDialog, ln));
            bottomDialog.setNegativeListener(new DialogDismissListener(this, bottomDialog));
        }
    }

    /**
     * Restarts venue paging at page 1 and reloads the homepage items and header; loadProjects is
     * not called, so the banner is not re-requested.
     */
    final void refreshAll() {
        mainActivity.progressDialog.show();
        resetAndLoad();
        loadHomeItems();
        loadHeader();
    }

    final void loadHeader() {
        CommonApi.getHomepageContent(getActivity(), cityManager.getAreaId(), false, new GymnasiumsHomepageCallback(this));
    }

    /**
     * Pictures are added in list order, so banner position i matches homeBodyList index i. With
     * exactly one picture, looping and the dots are turned off.
     */
    final void showBanners(List<HVHomePageItemBean> homeBodyList) {
        List<String> banners = new ArrayList<>();
        for (HVHomePageItemBean item : homeBodyList) {
            String pic = item.getPic();
            banners.add(pic);
        }
        banner.setPages(new GymnasiumsBannerHolderFactory(this), banners)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        banner.setCanLoop(banners.size() == 1 ? false : true);
        banner.setPointViewVisible(banners.size() == 1 ? false : true);
    }

    final void loadHomeItems() {
        CommonApi.getProjects(getActivity(), cityManager.getAreaId(), true, new GymnasiumsProjectCallback(this));
    }

    private void loadVenues() {
        // Sends the current pageNumber with a page size of 10 and the All scope, plus the location
        // coordinates held by cityManager.
        VenueApi.getVenueList(getActivity(), cityManager.getAreaId(), cityManager.longitude, cityManager.latitude, null, null, null, "", pageNumber, 10, ApiEnums.ScopeType.All, "", true,
                new GymnasiumsVenueCallback(this));
    }

    final void updateTabTitles() {
        // The last tab child is skipped. With 5 children and 2 projects, tabs 0 and 1 get names,
        // tabs 2 and 3 are blanked, and tab 4 keeps its own text.
        for (int i = 0; i < tabContainer.getChildCount() - 1; i++) {
            TextView sportTypeView = (TextView) tabContainer.getChildAt(i);
            HVProjectBean projectBean = projects != null && i < projects.size() ? projects.get(i) : null;
            String sportTypeName = projectBean == null ? "" : projectBean.getProjectName();
            sportTypeView.setText(sportTypeName);
        }
    }


    final void moveTabIndicator(int tabIndex) {
        // Selecting the tab that is already current starts no animation.
        if (tabIndex == currentTabIndex) return;

        selectedIndicator.clearAnimation();

        // Both ends of the indicator move are the tab's x minus 10dp, and the move takes 200 ms.
        ObjectAnimator indicatorMove = ObjectAnimator.ofFloat(selectedIndicator,
                "translationX",
                new float[]{tabContainer.getChildAt(currentTabIndex).getX() - DensityUtil.dip2px(context, 10.0F),
                        tabContainer.getChildAt(tabIndex).getX() - DensityUtil.dip2px(context, 10.0F)});
        indicatorMove.setDuration(200);
        indicatorMove.start();

        // This is the starting offset: -1 makes the time row start one width to the left when
        // moving to a higher tab, 1 makes it start from the right, and both slide to 0.
        float toXDelta = currentTabIndex < tabIndex ? -1 : 1;
        TranslateAnimation transDown = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, toXDelta, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        transDown.setDuration(200);

        timeLayout.clearAnimation();
        timeLayout.startAnimation(transDown);
        currentTabIndex = tabIndex;
    }

    /**
     * Created with the fragment, before initListener attaches the same listener to both day views.
     */
    private View.OnClickListener dayClickListener = new GymnasiumsTimeClickListener(this);

    private int itemWidth;

    /**
     * For example, a 1080px screen where 50dp is 150px gives (1080 − 150) / 5 = 186px per tab.
     */
    private void computeItemWidth() {
        int outerWidth = ActivityUtil.getScreenWidth((Context) getActivity());
        int totalMarginWidth = DensityUtil.dip2px(context, 50.0F);
        itemWidth = (outerWidth - totalMarginWidth) / 5;
    }

    /**
     * Looping and the dots start on, and showBanners may turn them off; pages turn every 3000 ms,
     * with the indicator aligned right and given 15dp and 43dp margins.
     */
    public void initBanner() {
        banner.setCanLoop(true);
        banner.setPointViewVisible(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT, 0, 0,
                com.bigkoo.convenientbanner.utils.ScreenUtil.dip2px(getActivity(), 15.0F),
                com.bigkoo.convenientbanner.utils.ScreenUtil.dip2px(getActivity(), 43.0F));
        banner.startTurning(3000L);
    }

    private int projectPageCount;

    /**
     * 计算分页
     */
    final void buildPages() {
        projectPager.removeAllViews();
        // For example, 23 projects with pageSize 10 gives ceil(2.3) = 3 grid pages, each
        // SportItemAdapter receiving its page index.
        projectPageCount = (int) Math.ceil(projects.size() * 1.0 / pageSize);
        pageViews.clear();
        for (int i = 0; i < projectPageCount; i++) {
            GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.gridview, projectPager, false);
            gridView.setAdapter(new SportItemAdapter(context, projects, i, pageSize));
            pageViews.add(gridView);
            gridView.setOnItemClickListener(new GymnasiumsProjectItemClickListener(this));
        }

        pageAdapter.notifyDataSetChanged();
        projectPager.setCurrentItem(0);

        // 分页小圆点
        buildDots();

    }

    /**
     * 分页小圆点
     */
    public void buildDots() {
        dotContainer.removeAllViews();
        for (int i = 0; i < projectPageCount; i++) {
            dotContainer.addView(LayoutInflater.from(context).inflate(R.layout.dot, null));
        }
        // Exactly one page hides the dots; zero pages leaves the container visible but empty.
        if (1 == projectPageCount) {
            dotContainer.setVisibility(View.GONE);
        } else {
            dotContainer.setVisibility(View.VISIBLE);
        }
        if (projectPageCount > 0) {
            dotContainer.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_focused_blue);
        }
        // Each call replaces the pager's page-change listener, so rebuilding pages never stacks
        // listeners.
        projectPager.setOnPageChangeListener(new GymnasiumsPageChangeListener(this));
    }

    /**
     * 体育馆列表
     */
    public void initRecyclerView() {
        layoutManager = new FastScrollLinearLayoutManager(context);
        mLvAllGym.setLayoutManager(layoutManager);
        gymsAdapter = new GymsRecyclertAdapter(context, gyms);
        // headView goes to the adapter before wrapping, so initHeadView must already have run.
        gymsAdapter.setFooterView(headView);
        gymsAdapter.setListener(new GymnasiumsVenueItemClickListener(this));
        // 添加头部
        HeaderFooterAdapter headFootAdapter = new HeaderFooterAdapter(gymsAdapter);
        mLvAllGym.setAdapter(headFootAdapter);
        // 添加滚动监听
        mLvAllGym.addOnScrollListener(scrollListener);
    }

    /**
     * Built with the fragment and attached in initRecyclerView to drive loadMore.
     */
    private EndlessScrollListener scrollListener = new GymnasiumsLoadMoreListener(this);


    /**
     * The hours argument is sent as book_type; the find-place button passes 1.
     */
    final void openSearchResult(int hours) {
        Bundle bundle = new Bundle();
        bundle.putString("project_id", selectedProject == null ? "" : selectedProject.getProjectId());
        bundle.putString("project_name", selectedProject == null ? "" : selectedProject.getProjectName());
        bundle.putSerializable("wheelBean", dateWheel);
        bundle.putInt("book_type", hours);
        bundle.putBoolean("key_is_gym_search", true);
        openActivityWithBundle(SearchResultActivity.class, bundle, false);
    }

    private void openLocationMap() {
        Intent intent = new Intent(getActivity(), LocationMapActivity.class);
        intent.putExtra("map_list_gyms", (Parcelable) gyms);
        startActivity(intent);
    }

    @OnClick(R.id.iv_search)
    public void onImgRightClick() {
        AnalyticsTracker.trackEvent(context, AnalyticsTracker.homePageSearchClick);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_gym_search", true);
        openActivityWithBundle(SearchActivity.class, bundle, false);
    }

    /**
     * "s_city" updates the label and reloads everything through refreshAll; "s_myinfo" only
     * restarts the venue list.
     */
    @Subscribe
    public void getCity(EventMessage eventMessage) {
        if (eventMessage.getKey().equals("s_city")) {
            cityView.setText(cityManager.getCityName());
            refreshAll();
        } else if ("s_myinfo".equals(eventMessage.getKey())) {
            resetAndLoad();
        }
    }

    /**
     * 设置城市选择图标
     */
    public void initCityIcon() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.city_other);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        cityView.setCompoundDrawables(null, null, drawable1, null);
    }

    /**
     * Parses the saved city with gson; a null result sends initRequest on to fetchCities.
     */
    private void loadCityFromFile() {
        String json = FileUtil.readFile(selectCityFile, "UTF-8");
        currentCity = gson.fromJson(json, HVCitiesBean.class);
    }

    private void fetchCities() {
        CommonApi.getCities(getActivity(), true, new GymnasiumsCitiesCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timeLayout != null) {
            timeLayout.clearAnimation();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A failed load-more steps pageNumber back and shows a network error in the footer. A failed
     * refresh shows the title again and ends the pull gesture. LOAD_ERROR takes no action here.
     */
    protected void onLoadFailed(String throwable) {
        if (loadType == LOAD_MORE) {
            pageNumber--;
            LoadingFooterHelper.setFooterState(mLvAllGym, LoadingFooter.LoadingState.NetWorkError);
            com.classic.okhttp.http.util.AppLogger.show(context, throwable);
        } else if (loadType == LOAD_REFRESH) {
            titleView.setVisibility(View.VISIBLE);
            mPfHome.refreshComplete();
        }
    }

    /**
     * 下拉刷新重置页码
     */
    public void resetAndLoad() {
        // Page numbering starts at 1 here, and LOAD_REFRESH tells onLoadFailed not to roll back a
        // page.
        pageNumber = 1;
        loadType = LOAD_REFRESH;
        loadVenues();
    }

    /**
     * 上拉加载更多
     */
    public void loadMore() {
        // The page number rises before the request. If page 3 fails, onLoadFailed returns it to 2,
        // and the next loadMore asks for 3 again.
        resetList = true;
        pageNumber += 1;
        loadType = LOAD_MORE;
        loadVenues();
    }

    @Override
    public void onItemClick(int position) {
        onBannerClick(position);
    }

    private void onBannerClick(int position) {
        // The banner position indexes homeItems, so that list must hold items in the order of the
        // pictures given to showBanners.
        HVClickInfoBean clickInfoBean = homeItems.get(position).getClickInfo();
        if (!StringUtils.isEmpty(clickInfoBean)) {
            ApiEnums.JumpTarget target = clickInfoBean.getAction();
            String eventLabel = AnalyticsTracker.homePageBannerClick;
            HashMap<String, String> params = new HashMap<>();
            params.put("bannerId", "" + clickInfoBean.getBannerId());
            AnalyticsTracker.trackEventWithParams(context, eventLabel, params);
            if (!StringUtils.isEmpty(clickInfoBean.getUrl())) {
                // The URL may hold several targets separated by ';'. For example, "a;b" gives two
                // strings, both passed to actionHandler.open with the action and title.
                String[] sourceStrArr = clickInfoBean.getUrl().split(";");
                if (sourceStrArr != null && sourceStrArr.length > 0) {
                    actionHandler.open(target, clickInfoBean.getTitle(), sourceStrArr);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_place:
                AnalyticsTracker.trackEvent(context, AnalyticsTracker.homePageFindClick);
                openSearchResult(1);
                break;
        }
    }

    /**
     * The offset assumes every row above has the height of the first visible child. For example,
     * position 3 with a height of 200 and a top of −50 gives 600 + 50 = 650.
     */
    public int getScrollOffset() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        return position * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
    }
}
