/*
 * Shows a paged list of venues filtered by sport project, time window and area. initData takes the
 * starting project and time window from the fragment arguments and the area id from CityManager.
 * initViews builds the picker label lists from the project and city data held by MyApplication. A
 * filter change updates projectId or areaId through onProjectSelected or onAreaSelected, and
 * EventBus search messages then call resetAndReload, which returns to page 1 in refresh mode and
 * calls requestGymList with the current filters. Responses go to GymsListCallback, which is handed
 * this fragment, and onRequestError uses refreshMode to decide whether a failed page must be
 * rolled back.
 */
package com.melberex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView;

import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVSubCitiesBean;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.utils.toast.ToastUtils;
import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.activity.GymsActivity;
import com.melberex.adapter.GymsRecyclertAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.CityManager;
import com.melberex.view.wheel.SingleWheelDialog;
import com.melberex.view.wheel.TimeWheelDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;
import weight.CommonEmptyView;
import weight.EventMessage;

public class GymsListFragment extends BaseFragment implements View.OnClickListener, CommonEmptyView.UpdateClickListener {
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.category)
    LinearLayout category;
    @BindView(R.id.time_quantum)
    LinearLayout timeQuantum;
    @BindView(R.id.area)
    LinearLayout area;
    @BindView(R.id.bg_refresh_layout)
    XRecyclerView bgRefreshLayout;
    @BindView(R.id.tv_gyms_category)
    TextView tvGymsCategory;
    @BindView(R.id.tv_gyms_time)
    TextView tvGymsTime;
    @BindView(R.id.tv_gyms_area)
    TextView tvGymsArea;
    /**
     * Time-window selection passed in the arguments. When it is null, startTime and endTime stay 0
     * and timeText keeps its default label.
     */
    private ThreeWheelBean wheelBean;
    private String timeText = "今天(06:00－22:00)";
    private String searchText = null;

    private CityManager cityManager;
    private HVCitiesBean cities;
    private ArrayList<HVSubCitiesBean> subCities;
    private List<HVProjectBean> projects;
    String projectId;
    String projectName;
    String areaId;
    Handler handler = new Handler();
    private int timeQuantumCode = 0;
    GymsActivity activity;
    @BindView(R.id.search_empty)
    CommonEmptyView searchEmpty;
    /**
     * One-based page number sent with each request. It is reset to 1 whenever the filters change
     * or the empty view is tapped.
     */
    int pageIndex = 1;
    List<HVVenueBean> venues = new ArrayList<>();
    GymsRecyclertAdapter adapter;
    /**
     * onRequestError treats 1 as a load-more request and 0 as a full refresh. resetAndReload and
     * onUpdateClick both set it back to 0.
     */
    int refreshMode = 0;
    private final int categoryCode = 2031;
    private final int timeCode = 2032;
    private final int areaCode = 2033;
    int startTime, endTime;
    private String categoryLabel = "";
    private String areaLabel = "";
    /**
     * Labels for the two wheel dialogs. Each list starts with an all-entries label, followed by
     * one name per project or area in the order the application data lists them.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<String> areaNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gyms_list;
    }

    @Override
    public void initData() {
        // getArguments() must return a Bundle here. The fragment has to be created with one
        // carrying project_id, project_name and, optionally, wheelBean.
        Bundle arguments = getArguments();
        projectId = arguments.getString("project_id");
        // An empty or missing project_name falls back to a fixed default project label. project_id
        // is taken as given and may be null.
        projectName = StringUtils.isNotEmpty(arguments.getString("project_name")) ? arguments.getString("project_name") : "羽毛球";
        wheelBean = (ThreeWheelBean) arguments.getSerializable("wheelBean");
        if (wheelBean != null) {
            startTime = wheelBean.getStartTimeInt();
            endTime = wheelBean.getEndTimeLInt();
            // The label is built from the first two characters of the date string, so getDateStr()
            // must return at least two characters or substring throws. The start and end time
            // strings follow in parentheses, joined by a hyphen.
            timeText = wheelBean.getDateStr().substring(0, 2) + "(" + wheelBean.getStartTimeStr() + "-" + wheelBean.getEndTimeStr() + ")";
        }
        tvGymsCategory.setText(projectName);
        tvGymsTime.setText(timeText);
        cityManager = CityManager.getInstance(getActivity());
        // The area filter starts from the area stored in CityManager and changes only when an area
        // is picked.
        areaId = cityManager.getAreaId();

    }


    @Override
    public void initViews() {
        initProgressDialog("加载中", true);
        searchEmpty.setUpDateClick(this);
        // The host must be GymsActivity, because onUpdateClick later uses its loadingDialog.
        activity = (GymsActivity) getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bgRefreshLayout.setLayoutManager(manager);
        adapter = new GymsRecyclertAdapter(context, venues);
        bgRefreshLayout.setAdapter(adapter);
        // Both label lists are filled here, before any dialog can open. They are appended to and
        // never cleared, so these calls must run once per fragment instance.
        loadProjects();
        loadCities();

    }

    private void loadCities() {
        cities = ((MyApplication) getActivity().getApplication()).cities;
        if (cities != null) {
            subCities = cities.getAreas();
        }
        // The all-areas entry always comes first, so the list has it even when the application
        // holds no city data.
        areaNames.add("全部区域");
        if (subCities != null) {
            for (HVSubCitiesBean subCity : subCities) {
                areaNames.add(subCity.getName());
            }
        }

    }

    /**
     * Reads the shared project data from MyApplication rather than requesting it. If projects is
     * null, only the all entry is offered.
     */
    private void loadProjects() {
        projects = ((MyApplication) getActivity().getApplication()).projects;
        categoryNames.add("全部");
        if (projects != null) {
            for (HVProjectBean hvProjectBean : projects) {
                categoryNames.add(hvProjectBean.getProjectName());
            }
        }

    }

    @Override
    protected void initListener() {
        category.setOnClickListener(this);
        timeQuantum.setOnClickListener(this);
        area.setOnClickListener(this);
        // This registration is undone in onDestroyView. EventBus throws when the same subscriber
        // is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        bgRefreshLayout.setLoadingListener(new GymsListLoadingListener(this));
        adapter.setListener(new GymsItemClickListener(this));
    }


    @Override
    protected void initRequest() {
        requestGymList();
    }

    final void requestGymList() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Sends the current filters with pageIndex and a page size of 10. A null projectId, which
        // is set when all projects are chosen, is passed through as is.
        VenueApi.getVenueList(getActivity(), areaId, cityManager.longitude, cityManager.latitude, projectId, startTime, endTime, "", pageIndex, 10, ApiEnums.ScopeType.Field, null, true, new GymsListCallback(this));
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View localView = getActivity().getCurrentFocus();
        if (localView != null)
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * For load-more, the page index is rolled back so the next load-more asks for the same page
     * again. For example, a failed request for page 3 leaves pageIndex at 2. The null checks cover
     * a response that arrives after the view bindings are cleared.
     */
    void onRequestError(String msg) {
        if (refreshMode == 1) {
            pageIndex--;
            if (bgRefreshLayout != null) {
                bgRefreshLayout.loadMoreComplete();
            }
            // Only load-more failures show the message. A failed refresh just stops the pull
            // indicator.
            ToastUtils.show(context, msg);
        } else if (refreshMode == 0 && bgRefreshLayout != null) {
            bgRefreshLayout.refreshComplete();
        }
    }


    @Override
    public void onClick(View v) {
        // Every click dismisses the soft keyboard before any dialog opens.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.category:
                SingleWheelDialog wheelDialog = new SingleWheelDialog(getActivity(), R.style.BottomToTopAnim);
                // The current projectName is passed in as the preselected entry.
                wheelDialog.setData(projectName,categoryNames);
                wheelDialog.setOnSelectListener(new CategoryPickListener(this));
                wheelDialog.show();
                break;
            case R.id.time_quantum:
                AnalyticsTracker.trackEvent(context, AnalyticsTracker.venueListTimeSelectClick);
                timeQuantumCode = timeCode;

                TimeWheelDialog threeWheelDialog = new TimeWheelDialog(getActivity(), R.style.BottomToTopAnim);
                threeWheelDialog.initViews();
                threeWheelDialog.setOnSelectListener(new TimePickListener(this));
                threeWheelDialog.show();
                break;
            case R.id.area:
                SingleWheelDialog areaWheelDialog = new SingleWheelDialog(getActivity(), R.style.BottomToTopAnim);
                // The area dialog always opens on the all-areas label, not on the last area
                // chosen.
                areaWheelDialog.setData("全部区域", areaNames);
                areaWheelDialog.setOnSelectListener(new AreaPickListener(this));
                areaWheelDialog.show();
                break;
        }
    }

    /**
     * Maps a chosen area label to an id. The all-areas label selects the city's own area id, and
     * any other name is matched against subCities, with the last match winning if names repeat. A
     * name with no match, or missing city data, leaves areaId unchanged.
     */
    private void onAreaSelected(String areaName) {
        if ("全部区域".equals(areaName)) {
            if (cities != null) {
                areaId = cities.getAreaid();
            }
        } else if (subCities != null) {
            for (HVSubCitiesBean subCity : subCities) {
                if (areaName.equals(subCity.getName())) {
                    areaId = subCity.getAreaid();
                }
            }
        }
    }

    /**
     * Maps a chosen category label to projectName, projectId and the displayed categoryLabel.
     * Picking the all entry clears projectId and shows a broader label; any other name is
     * displayed as is.
     */
    private void onProjectSelected(String category) {
        if (category.equals("全部")) {
            projectId = null;
            projectName = "全部";
            categoryLabel = "所有运动";
        } else {
            projectName = category;
            categoryLabel = category;
        }
        // This loop runs for both branches. A project whose name equals the chosen label sets
        // projectId, and the last match wins.
        if (projects != null) {
            for (HVProjectBean project : projects) {
                if (projectName.equals(project.getProjectName())) {
                    projectId = project.getProjectId();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Retry from the empty view. It restarts from page 1 in refresh mode and shows the host
     * activity's loading dialog in addition to the progressDialog that requestGymList shows.
     */
    @Override
    public void onUpdateClick() {
        pageIndex = 1;
        refreshMode = 0;
        activity.loadingDialog.show();
        requestGymList();
    }


    /**
     * EventBus delivers search choices here, and the message data must be a String or the cast
     * throws. The project key updates the category label, the area key shows the raw area name,
     * and both reload from page 1.
     */
    @Subscribe
    public void setSearchContent(EventMessage eventMessage) {
        if ("flag_search_project".equals(eventMessage.getKey())) {
            onProjectSelected((String) eventMessage.getData());
            tvGymsCategory.setText(categoryLabel);
            resetAndReload();
        } else if ("flag_search_area".equals(eventMessage.getKey())) {
            String areaName = (String) eventMessage.getData();
            tvGymsArea.setText(areaName);
            onAreaSelected(areaName);
            resetAndReload();
        }
    }

    /**
     * Returns to the first page in refresh mode, so a failure takes the refresh branch of
     * onRequestError and no page is rolled back.
     */
    final void resetAndReload() {
        pageIndex = 1;
        refreshMode = 0;
        requestGymList();
    }
}
