/*
 * Starts a venue or course search. initView reads the mode and filters from the intent, loads the
 * saved history for that mode from preferences, fills the search box and shows tag tabs, fetching
 * them from the server when SelectionHolder has none. A typed submit and a tab EventMessage both
 * leave through startResultActivity, which passes the filters to SearchResultActivity and closes
 * this screen. The history, newest first, changes on submit and is written back under tabKey in
 * onPause.
 */
package com.melberex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.api.CommonApi;
import com.classic.okhttp.model.ApiEnums;
import com.google.gson.Gson;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.helper.SelectionHolder;

import adapter.SearchHistoryAdapter;
import util.SpUtils;
import util.StringUtils;
import com.classic.okhttp.http.util.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import weight.EventMessage;
import weight.SearchView;

public class SearchActivity extends MyAutoLayoutActivity implements SearchView.SearchViewListener {
    @BindView(R.id.sv_search)
    SearchView mSvSearch;
    /**
     * Newest first; a new key arriving when the list holds three entries drops the oldest.
     */
    private List<String> historyList;
    boolean isGymSearch;
    private int bookType;
    SelectionHolder searchData;//存储筛选器数据
    private SearchHistoryAdapter historyAdapter;
    /**
     * Preferences key for the history, the same key loadHistory reads for the current mode.
     */
    private String tabKey;//历史记录
    private String keyword;//传入的搜索关键字
    private Gson gson = new Gson();
    private String projectId;// 项目id
    private String projectName;// 项目名称
    private ThreeWheelBean wheelBean;//三级列表选中的数据

    @BindView(R.id.bl_search)
    BGARefreshLayout mBlSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        showLoadingDialog(getResources().getString(R.string.str_loading), true);
        initRefreshLayout(mBlSearch);

        mSvSearch.setSearchViewListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            isGymSearch = intent.getBooleanExtra("key_is_gym_search", false);
            keyword = intent.getStringExtra("key_search_keyword");
            tabKey = isGymSearch ? "search_gym_tab" : "search_product_tab";
            // -1 when no "book_type" extra is given; it is passed on to the results screen
            // unchanged.
            bookType = intent.getIntExtra("book_type", -1);
            mSvSearch.setSearchHint(isGymSearch ? "找场馆" : "找课程");
            projectId = intent.getStringExtra("project_id");
            projectName = intent.getStringExtra("project_name");
            wheelBean = (ThreeWheelBean) intent.getSerializableExtra("wheelBean");
        }
        //加载记录
        loadHistory();
        //初始化历史绑定adapter
        initHistoryAdapter();
        //填充搜索框
        fillKeyword();
        // Must be set before loadTabData reads it, just as loadHistory must run before
        // initHistoryAdapter hands the list to the adapter.
        searchData = SelectionHolder.getInstance();
        //加载tab数据
        loadTabData();
    }

    private void loadTabData() {
        List<String> tabList;
        // Venue search uses the holder's selected ids as tabs, course search its selected items.
        if (isGymSearch) {//场馆tab
            tabList = searchData.getSelectedIds();
        } else {
            tabList = searchData.getSelectedItems();
        }
        // Nothing cached in the holder means the tabs are fetched from the server instead.
        if (StringUtils.isEmpty(tabList)) {
            requestData();
        } else {
            mSvSearch.setSearchTabData(tabList);
        }
    }

    private void requestData() {
        loadingDialog.show();
        // The tag list is requested for venues or products to match the mode.
        CommonApi.getTagList(this, isGymSearch ? ApiEnums.TargetType.Field : ApiEnums.TargetType.Product, false, new SearchHistoryCallback(this));
    }

    private void fillKeyword() {
        if (!StringUtils.isEmpty(keyword)) {
            mSvSearch.setEtInput(keyword);
        }
    }

    private void initHistoryAdapter() {
        historyAdapter = new SearchHistoryAdapter(getApplicationContext());
        mSvSearch.setHistoryAdapter(historyAdapter);
        // The adapter gets the same list object that onSubmit later changes before calling setData
        // again.
        historyAdapter.setData(historyList);
    }

    private void loadHistory() {
        // The stored value is a JSON string list; a missing or empty entry can parse to null,
        // which the next line turns into an empty list.
        String jsonList = (String) SpUtils.get(context, isGymSearch ? "search_gym_tab" : "search_product_tab", "");
        historyList = gson.fromJson(jsonList, new SearchHistoryTypeToken(this).getType());
        historyList = historyList == null ? new ArrayList<String>() : historyList;
    }

    @Override
    protected void initData() {
        mSvSearch.setBackmListener(new SearchBackClickListener(this));//回退
        // Paired with the unregister in onDestroy; it lets getTabCall receive tab events.
        EventBus.getDefault().register(this);//注册eventBus
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initExtras() {
        super.initExtras();
    }

    @Override
    public void onTextChange(String key) {
    }

    @Override
    public void onSubmit(String key) {
        // A blank or whitespace-only key shows a toast and leaves the history untouched.
        if (StringUtils.isEmpty(key.trim())) {
            AppLogger.showToast(context, "请输入关键字");
        } else {
            // Type 0 marks a typed search, while tab searches pass 1. This screen finishes, but
            // the history update below still runs and onPause saves it.
            startResultActivity(key, 0);//手动
            if (historyList.size() != 0) {
                boolean flag = false;
                // An existing key moves to the front: ["a","b","c"] plus "b" gives ["b","a","c"].
                for (int i = 0; i < historyList.size(); i++) {
                    if (key.equals(historyList.get(i))) {
                        historyList.remove(i);
                        historyList.add(0, key);
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    // A new key with three entries drops the last: ["a","b","c"] plus "d" gives
                    // ["d","a","b"]; with fewer entries it is simply prepended.
                    if (historyList.size() == 3) {//去除最后一个
                        historyList.remove(2);
                        historyList.add(0, key);
                    } else {
                        historyList.add(0, key);
                    }
                }
            } else {
                // The first key in an empty history becomes its only entry.
                historyList.add(key);
            }
            historyAdapter.setData(historyList);
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void startResultActivity(String key, int i) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        // Every filter this screen received is forwarded so the results screen searches in the
        // same context.
        intent.putExtra("book_type", bookType);
        intent.putExtra("key_search_type", i);
        intent.putExtra("key_search_keyword", key);
        intent.putExtra("key_is_gym_search", isGymSearch);
        intent.putExtra("wheelBean", wheelBean);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onPause() {
        //保存数据
        String jsonStr = gson.toJson(historyList);
        SpUtils.put(context, tabKey, jsonStr);

        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The base class's handleTouchEvent sees each touch before normal dispatch.
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getTabCall(EventMessage eventMessage) {//点击tab筛选后，执行搜索调用
        // Only "flag_tab_call" events start a search; their data is used as the keyword with
        // search type 1.
        if ("flag_tab_call".equals(eventMessage.getKey())) {
            startResultActivity((String) eventMessage.getData(), 1);
        }
    }
}
