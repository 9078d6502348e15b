/*
 * Shows a paged, pull-to-refresh list of venues that can be filtered by sport category and by
 * area. Initial filters come from the fragment arguments and CityManager. Dialog picks and
 * EventBus search messages both go through selectProject or selectArea, reset pageIndex to 1 with
 * loadMode 0 and call loadVenues. Its callback fills the shared venues list, feeds it to
 * AllGymAdapter and ends whichever refresh or load-more animation loadMode names. Tapping a venue
 * opens its detail screen with the chosen project and time range.
 */
package com.melberex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVSubCitiesBean;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.callback.BaseHVJsonElementCallback;
import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.utils.toast.ToastUtils;
import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.activity.GymsActivity;
import com.melberex.activity.GymDetailActivity;
import com.melberex.adapter.AllGymAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.helper.CityManager;
import com.melberex.view.wheel.SingleWheelDialog;
import com.melberex.view.wheel.TimeWheelDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import util.StringUtils;

import weight.CommonEmptyView;
import weight.EventMessage;

public class CourseListFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, CommonEmptyView.UpdateClickListener {

    /**
     * Page size sent with every request; pageIndex counts pages from 1.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.category)
    LinearLayout category;
    @BindView(R.id.time_quantum)
    LinearLayout timeQuantum;
    @BindView(R.id.area)
    LinearLayout area;
    @BindView(R.id.listview)
    ListView listview;
    GymsActivity activity;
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
    private String projectId, areaId;
    private String timeText = "今天(06:00－22:00)";
    private String searchKey = null;
    Handler handler = new Handler();
    /**
     * Next page to request: reset to 1 for a fresh query, incremented for load more, and
     * decremented again when that load fails.
     */
    int pageIndex = 1;
    /**
     * 0 means refresh, which replaces venues and ends refreshing; 1 means load more, which appends
     * and ends loading more; any other value only nudges the list by a scroll of 1.
     */
    int loadMode = 0;
    List<HVVenueBean> venues = new ArrayList<>();
    private int timeSelectionCode = 0;
    private final int categoryRequestCode = 2031;
    private final int timeRequestCode = 2032;
    private final int areaRequestCode = 2033;
    private String categoryLabel = "", extraLabel = "";
    private String categoryName;
    private HVCitiesBean city;
    private CityManager venueLocator;
    private List<HVProjectBean> projects;
    private AllGymAdapter gymAdapter;
    private ArrayList<HVSubCitiesBean> subAreas;
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<String> areaNames = new ArrayList<>();
    private ThreeWheelBean wheelBean;
    /**
     * Taken from the wheelBean argument; with no wheelBean both stay 0, and the item click passes
     * 0 as both times.
     */
    int startTime;
    int endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // getArguments must not be null here or getString throws, so the host has to supply a
        // Bundle; a missing "project_id" leaves projectId null.
        projectId = bundle.getString("project_id");
        // An empty or missing "project_name" falls back to "羽毛球".
        categoryName = StringUtils.isNotEmpty(bundle.getString("project_name")) ?
                bundle.getString("project_name") : "羽毛球";
        wheelBean = ((ThreeWheelBean) bundle.getSerializable("wheelBean"));
        if (wheelBean != null) {
            startTime = wheelBean.getStartTimeInt();
            endTime = wheelBean.getEndTimeLInt();
            // Keeps the first two characters of the date string plus the time range, so the date
            // string must be at least two characters long or substring throws.
            timeText = wheelBean.getDateStr().substring(0, 2) + "(" + wheelBean.getStartTimeStr() + "-" + wheelBean.getEndTimeStr() + ")";
        }
        tvGymsCategory.setText(categoryName);
        tvGymsTime.setText(timeText);
        venueLocator = CityManager.getInstance(getActivity());
        // Starts from the CityManager's area; selectArea replaces it later.
        areaId = venueLocator.getAreaId();

    }

    @Override
    public void initViews() {
        initProgressDialog("加载中", true);
        searchEmpty.setUpDateClick(this);
        // The host must be a GymsActivity or this cast throws; onUpdateClick later uses its
        // loadingDialog.
        activity = (GymsActivity) getActivity();
        gymAdapter = new AllGymAdapter(context);
        listview.setAdapter(gymAdapter);
        // The time row is hidden, so the time_quantum click branch runs only if this row is shown
        // again.
        timeQuantum.setVisibility(View.GONE);
        // Filling categoryNames and areaNames here, before any click, gives the dialogs their
        // choices, each list starting with its catch-all entry.
        initProjectData();
        initAreaData();
    }


    @Override
    protected void initListener() {
        bgRefreshLayout.setDelegate(this);
        category.setOnClickListener(this);
        timeQuantum.setOnClickListener(this);
        area.setOnClickListener(this);
        // Registered here and unregistered in onDestroyView, so setSearchContent receives search
        // messages only while the view exists.
        EventBus.getDefault().register(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, true);
        bgRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the start and end times are copied into a fresh bean for the detail screen;
                // a current wheelBean wins over the ints read in initData.
                ThreeWheelBean wheelBean2 = new ThreeWheelBean();

                wheelBean2.setStartTimeInt(wheelBean == null ? startTime : wheelBean.getStartTimeInt());
                wheelBean2.setEndTimeLInt(wheelBean == null ? endTime : wheelBean.getEndTimeLInt());
                // Position i indexes venues directly, which matches the rows because
                // refreshAdapter hands the adapter that same list.
                activityTo(GymDetailActivity.class, "venueId",
                        venues.get(i).getVenueId(), "project_id", projectId,
                        "time_quantum", wheelBean2
                );

            }
        });

    }

    @Override
    protected void initRequest() {
        loadVenues();
    }


    final void loadVenues() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        VenueApi.getVenueList(getActivity(), areaId, venueLocator.longitude, venueLocator.latitude, projectId,
                null, null, "", pageIndex, PAGE_SIZE, ApiEnums.ScopeType.Product, "", true,
                new BaseHVJsonElementCallback<HVVenueBean>() {
                    @Override
                    public void onResponse(List<HVVenueBean> list, String errorMsg) {
                        // A non-empty page refreshes the list and shows it over the empty view; an
                        // empty or missing page still refreshes the adapter and then goes through
                        // handleLoadError.
                        if (!StringUtils.isEmpty(list)) {
                            refreshAdapter();
                            if (loadMode == 0) {
                                bgRefreshLayout.endRefreshing();
                            } else if (loadMode == 1) {
                                bgRefreshLayout.endLoadingMore();
                            } else {
                                listview.smoothScrollBy(1, 1);
                            }
                            showSuccessView(searchEmpty, listview);
                        } else {
                            refreshAdapter();
                            handleLoadError(errorMsg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        handleLoadError(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        dismissDialog(progressDialog);
                    }

                    @Override
                    public void beforeHandResult(List<HVVenueBean> venueBeanList) {
                        // Clearing only on a refresh makes page 1 replace the old results while
                        // later pages append to them.
                        if (loadMode == 0) {
                            venues.clear();
                        }
                        venues.addAll(venueBeanList);
                    }
                });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    final void refreshAdapter() {
        // The same venues list is handed over each time, so changes to venues show after the next
        // notify.
        gymAdapter.setVenues(venues);
        gymAdapter.notifyDataSetChanged();
    }

    /**
     * On a failed load more, pageIndex steps back so the next attempt asks for the same page
     * again: after requesting page 3 and getting nothing it returns to 2, and the next pull asks
     * for 3. A failed refresh only stops the animation, with no toast.
     */
    private void handleLoadError(String errorMsg) {
        if (loadMode == 1) {
            pageIndex--;
            bgRefreshLayout.endLoadingMore();
            ToastUtils.show(context, errorMsg);
        } else if (loadMode == 0) {
            bgRefreshLayout.endRefreshing();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        this.pageIndex = 1;
        this.loadMode = 0;
        loadVenues();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true tells the layout that loading more is under way; endLoadingMore in the
        // callback or in handleLoadError finishes it.
        pageIndex++;
        loadMode = 1;
        loadVenues();
        return true;
    }


    @Override
    public void onClick(View v) {
        com.orhanobut.logger.Logger.d("onclick---->");
        // The keyboard is hidden before any picker opens.
        hideKeyboard();
        switch (v.getId()) {
            //运动类型选择dialog
            case R.id.category:
                SingleWheelDialog categoryDialog = new SingleWheelDialog(getActivity(), R.style.BottomToTopAnim);
                categoryDialog.setData(categoryName, categoryNames);
                categoryDialog.setOnSelectListener(new SingleWheelDialog.SingleDialogClickListener() {
                    @Override
                    public void onClick(String select) {
                        // Each pick resets to page 1 in refresh mode, so the filtered results
                        // replace the list instead of being appended to it.
                        selectProject(select);
                        tvGymsCategory.setText(categoryLabel);
                        pageIndex = 1;
                        loadMode = 0;
                        loadVenues();
                    }
                });
                categoryDialog.show();

                break;
            //时间选择dialog
            case R.id.time_quantum:
                timeSelectionCode = timeRequestCode;
                TimeWheelDialog timeDialog = new TimeWheelDialog(getActivity(), R.style.BottomToTopAnim);
                timeDialog.initViews();
                timeDialog.setOnSelectListener(new TimeWheelDialog.WheelDialogClickListener() {
                    @Override
                    public void onClick(ThreeWheelBean bean) {
                        wheelBean = bean;
                        tvGymsTime.setText(bean.getDateStr().substring(0, 2) + "(" + bean.getStartTimeStr() + "-" + bean.getEndTimeStr() + ")");
                        pageIndex = 1;
                        loadMode = 0;
                        loadVenues();
                    }
                });
                timeDialog.show();
                break;
            //区域选择dialog
            case R.id.area:
                SingleWheelDialog areaDialog = new SingleWheelDialog(getActivity(), R.style.BottomToTopAnim);
                areaDialog.setData("全部区域", areaNames);
                ArrayList<HVSubCitiesBean> areas = subAreas;
                areaDialog.setOnSelectListener(new SingleWheelDialog.SingleDialogClickListener() {
                    @Override
                    public void onClick(String select) {
                        tvGymsArea.setText(select);
                        selectArea(select);
                        pageIndex = 1;
                        loadMode = 0;
                        loadVenues();
                    }
                });
                areaDialog.show();
                break;

            default:
                break;
        }

    }

    /**
     * Retry from the empty view restarts at page 1 as a refresh and also shows the host's loading
     * dialog, alongside the progressDialog that loadVenues shows.
     */
    @Override
    public void onUpdateClick() {
        this.pageIndex = 1;
        this.loadMode = 0;
        activity.loadingDialog.show();
        loadVenues();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化空数据的地区区域
     */
    private void initAreaData() {
        // The application's city may be null; then subAreas stays unset and only "全部区域" is listed.
        city = ((MyApplication) getActivity().getApplication()).cities;
        if (city != null) {
            subAreas = city.getAreas();
        }
        areaNames.add("全部区域");
        if (subAreas != null) {
            for (HVSubCitiesBean subCity : subAreas) {
                areaNames.add(subCity.getName());
            }
        }
    }


    /**
     * 初始化提交的类型
     */
    private void initProjectData() {
        // With no projects loaded, only "全部" is offered.
        projects = ((MyApplication) getActivity().getApplication()).projects;
        categoryNames.add("全部");
        if (projects != null) {
            for (HVProjectBean project : projects) {
                categoryNames.add(project.getProjectName());
            }
        }
    }

    /**
     * 选中的区域
     *
     * @param select 点击TextView的文字
     */
    private void selectArea(String select) {
        // "全部区域" falls back to the city's own area id, or to the manager's area without a city.
        if ("全部区域".equals(select)) {
            areaId = city != null ? city.getAreaid() : venueLocator.getAreaId();
        } else {
            // The last sub-area whose name equals the pick sets areaId, and no match keeps the
            // previous one; dialog picks come from subAreas names, so they normally match.
            for (HVSubCitiesBean subCity : subAreas) {
                if (select.equals(subCity.getName())) {
                    areaId = subCity.getAreaid();
                }
            }
        }
    }

    /**
     * 判断选中的类型
     *
     * @param select 拿到选中的text 根据文字设置id
     */
    private void selectProject(String select) {
        // "全部" clears projectId and shows "所有运动"; any other pick shows its own name.
        if (select.equals("全部")) {
            projectId = null;
            categoryName = "全部";
            categoryLabel = "所有运动";
        } else {
            categoryName = select;
            categoryLabel = select;
        }
        // projects may be null here, as in initProjectData.
        if (projects != null) {
            // The last project with a matching name sets projectId; with no match a non-"全部" pick
            // keeps the previous projectId while the label changes.
            for (HVProjectBean hvProject : projects) {
                if (categoryName.equals(hvProject.getProjectName())) {
                    projectId = hvProject.getProjectId();
                }
            }
        }
    }


    @Subscribe
    public void setSearchContent(EventMessage eventMessage) {
        // For these keys the message data must be a String, or the cast throws ClassCastException;
        // both branches reset to page 1 and reload, as the dialog picks do.
        if ("flag_search_project".equals(eventMessage.getKey())) {
            selectProject((String) eventMessage.getData());
            tvGymsCategory.setText(categoryLabel);
            pageIndex = 1;
            loadMode = 0;
            loadVenues();
        } else if ("flag_search_area".equals(eventMessage.getKey())) {
            String areaText = (String) eventMessage.getData();
            tvGymsArea.setText(areaText);
            selectArea(areaText);
            pageIndex = 1;
            loadMode = 0;
            loadVenues();
        }
    }

}
