/*
 * Builds the course tab: a ListView whose header holds a banner and a horizontal discount-course
 * row, with all courses listed below it in pages. initData inflates the header and builds the
 * adapters, initListener registers on EventBus and wires the clicks and the refresh delegate, and
 * initRequest starts queryRecyclerState with the app's city. queryRecyclerState stores cityCode,
 * fetches the home page, resets paging to page 1 and then calls requestCourseList, which every
 * page request uses. City events rerun the same path until onDestroyView unregisters.
 */
package com.melberex.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.classic.okhttp.api.ProductApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVDiscountProductBean;
import com.classic.okhttp.beans.HVHomePageItemBean;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.activity.MainActivity;
import com.melberex.activity.SearchActivity;
import com.melberex.activity.SearchResultActivity;
import com.melberex.adapter.AllCourseAdapter;
import com.melberex.adapter.LowCourseAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.CityManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import weight.EventMessage;

/**
 * 课程tab: 轮播, 优惠课程, 全部课程列表 (下拉刷新, 上拉分页)
 */
public class CourseFragment extends BaseFragment {
    @BindView(R.id.tv_city)
    TextView cityView;
    @BindView(R.id.bl_order)
    BGARefreshLayout mBlOrder;
    @BindView(R.id.lv_course)
    ListView mLvCourse;

    ConvenientBanner banner;
    View youhuiLayout;
    List<HVHomePageItemBean> homeItems = new ArrayList<>();
    List<HVDiscountProductBean> discountProducts = new ArrayList<>();
    List<HVProductInfoBean> productInfos = new ArrayList<>();
    LowCourseAdapter lowCourseAdapter;
    AllCourseAdapter allCourseAdapter;
    MainActivity mainActivity;
    CityManager cityManager;
    private View headView;
    /**
     * Set only in queryRecyclerState, so later load-more pages stay on the city of the last
     * refresh.
     */
    private String cityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) getActivity();
        cityManager = CityManager.getInstance(getActivity());
        // Inflated with no parent, because addHeaderView attaches it to the list.
        headView = View.inflate(context, R.layout.head_course, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.cb_course_banner);
        youhuiLayout = headView.findViewById(R.id.ll_youhui);
        RecyclerView lowCourseView = (RecyclerView) headView.findViewById(R.id.rv_low_course);
        // Horizontal so the discount courses scroll sideways inside the header.
        lowCourseView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        lowCourseAdapter = new LowCourseAdapter(context, discountProducts);
        lowCourseAdapter.setOnItemClickListener(new CourseItemClickListener(this));
        lowCourseView.setAdapter(lowCourseAdapter);
        allCourseAdapter = new AllCourseAdapter(context, productInfos);
        // The header is added before setAdapter, which older Android ListView versions require.
        mLvCourse.addHeaderView(headView);
        mLvCourse.setAdapter(allCourseAdapter);
        initRefreshLayout(mBlOrder);
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        cityView.setOnClickListener(new CityOpenListener(this));
        headView.findViewById(R.id.tv_all_course).setOnClickListener(new CourseClickListener(this));
        mLvCourse.setOnItemClickListener(new CourseAdapterItemClickListener(this));
        mBlOrder.setDelegate(new CourseRefreshListener(this));
    }

    @Override
    protected void initRequest() {
        queryRecyclerState(app.cities);
    }

    /**
     * 按城市重新请求首页和第一页课程; 没有城市时用城市管理里选中的城市
     */
    final void queryRecyclerState(HVCitiesBean city) {
        // With a null city, both the name and the area code come from CityManager's current
        // choice.
        cityView.setText(city == null ? cityManager.getCityName() : city.getName());
        cityCode = city == null ? cityManager.getAreaId() : city.getAreaid();
        ProductApi.fetchProductHomePage(getActivity(), cityCode, false, new CourseHomePageCallback(this));
        // Reset before requestCourseList, which reads pageNumber.
        pageNumber = 1;
        loadType = 0;
        requestCourseList();
    }

    final void requestCourseList() {
        ProductApi.fetchProductList(getActivity(), cityCode, cityManager.longitude, cityManager.latitude, null,
                pageNumber, PAGE_SIZE, null, null, false, new CourseProductCallback(this));
    }

    /**
     * pics keeps the order of items, so banner page i shows item i's picture.
     */
    final void initBanner(List<HVHomePageItemBean> items) {
        List<String> pics = new ArrayList<>();
        for (HVHomePageItemBean item : items) {
            pics.add(item.getPic());
        }
        banner.setPages(new CourseBannerHolderFactory(this), pics)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        // One picture or none: no looping and no indicator dots. Two or more pictures turn on
        // both.
        banner.setCanLoop(pics.size() > 1);
        banner.setPointViewVisible(pics.size() > 1);
    }

    /**
     * 加载更多失败时页码退回
     */
    final void onRequestError(String message) {
        // For example, a load-more on page 3 that fails sets pageNumber back to 2; a failed
        // refresh leaves it unchanged.
        if (loadType == 1) {
            pageNumber--;
        }
        AppLogger.show(context, message);
    }

    /**
     * 全部课程
     */
    final void openSearchResult() {
        // false selects course results rather than gym results; onClick sets the same flag for the
        // search page.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_gym_search", false);
        openActivityWithBundle(SearchResultActivity.class, bundle, false);
    }

    @OnClick({R.id.iv_search, R.id.tv_search})
    public void onClick(View view) {
        AnalyticsTracker.trackEvent(context, AnalyticsTracker.courseSearchClick);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_gym_search", false);
        openActivityWithBundle(SearchActivity.class, bundle, false);
    }

    /**
     * 首页切换城市后发 "s_city_course", 城市页选城市后发 "s_city" (不带城市, 城市管理里已选中)
     */
    @Subscribe
    public void onCityChanged(EventMessage msg) {
        // The constants are compared first, so a null key simply does not match.
        if ("s_city_course".equals(msg.getKey()) || "s_city".equals(msg.getKey())) {
            // The "s_city" message carries no city, so null reaches queryRecyclerState and
            // CityManager is used.
            queryRecyclerState((HVCitiesBean) msg.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
