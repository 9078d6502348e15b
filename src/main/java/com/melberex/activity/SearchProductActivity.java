/*
 * Screen that searches products by keyword, keeps up to three recent queries, and pages through
 * results in a pull-to-refresh list. A submitted query updates the in-memory history and calls
 * requestProducts. Refresh and load-more resend the stored keyword, resetting or advancing
 * orientation, the value passed to ProductApi.fetchProductList. retryCount records which kind of
 * request is running so onLoadFinished can stop the matching layout state. History is read from a
 * JSON file on external storage in initView and written back in onPause.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.api.ProductApi;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.google.gson.Gson;
import com.melberex.R;
import com.melberex.adapter.AllCourseAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.CityManager;
import com.melberex.helper.RefreshHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.SearchHistoryAdapter;

import util.FileUtil;
import util.StringUtils;

import weight.CommonEmptyView;
import weight.SearchView;

public class SearchProductActivity extends MyAutoLayoutActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, CommonEmptyView.UpdateClickListener,
        SearchView.SearchViewListener {
    private CityManager locationHelper;

    @BindView(value = R.id.lv_search_results)
    ListView mLvSearchResults;// 搜索结果
    @BindView(value = R.id.sv_search)
    SearchView mSvSearch;//搜索
    @BindView(value = R.id.search_empty)
    CommonEmptyView mSearchEmpty;
    @BindView(value = R.id.bl_search)
    BGARefreshLayout mBlSearch;

    private List<String> searchHistory;
    /**
     * Set by loadHistory and written to in onPause, so loadHistory must run before the first
     * pause.
     */
    private File historyFile;// 缓存文件 搜索历史记录
    private Gson gson = new Gson();
    List<HVProductInfoBean> products = new ArrayList<>();

    private SearchHistoryAdapter historyAdapter;
    AllCourseAdapter courseAdapter;

    /**
     * Holds the most recent non-blank submitted query; requestProducts compares the requested
     * keyword against it.
     */
    private String lastKeyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        showLoadingDialog(getResources().getString(R.string.str_loading), true);
        mBlSearch.setDelegate(this);
        initRefreshLayout(mBlSearch);

        mSvSearch.setSearchViewListener(this);//搜索回调

        historyAdapter = new SearchHistoryAdapter(getApplicationContext());
        // loadHistory must come before setData, since it is what assigns searchHistory.
        loadHistory();
        mSvSearch.setHistoryAdapter(historyAdapter);
        historyAdapter.setData(searchHistory);
        initAdapter();
        mSearchEmpty.setUpDateClick(this);
        locationHelper = CityManager.getInstance(getApplicationContext());

        mSvSearch.setSearchHint("找课程");
    }

    private void loadHistory() {
        historyFile = new File(Environment.getExternalStorageDirectory(), "file_product_histroy");
        String string = FileUtil.readFile(historyFile, "UTF-8");
        // The type token gives Gson the element type of the list; if parsing yields null, as Gson
        // does for empty input, the next line replaces it with an empty list so later size and add
        // calls work.
        searchHistory = gson.fromJson(string, new SearchProductTypeToken(this).getType());
        searchHistory = searchHistory == null ? new ArrayList<String>() : searchHistory;
    }

    @Override
    protected void initListener() {
        mSvSearch.setBackmListener(new SearchProductBackClickListener(this));
        mLvSearchResults.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initExtras() {
        super.initExtras();
    }

    /**
     * Last submitted query as typed, untrimmed; refreshProducts and loadMoreProducts resend it, so
     * it is still null until the first submit.
     */
    private String keyword;

    @Override
    public void onTextChange(String text) {

    }

    @Override
    public void onSubmit(String query) {

        keyword = query;
        // Blank or whitespace-only input only shows a toast and leaves history and results
        // unchanged; otherwise the untrimmed query is what gets stored and sent.
        if (StringUtils.isEmpty(keyword.trim())) {
            AppLogger.showToast(context, "请输入关键字");
        } else {
            // A new search starts from orientation 1 in refresh mode (retryCount 0).
            orientation = 1;
            retryCount = 0;
            lastKeyword = query;
            boolean equal = false;
            // Keeps history most-recent-first. Example with [a, b, c]: submitting b moves it to
            // the front, giving [b, a, c]; submitting d drops the oldest entry c and gives [d, a,
            // b].
            if (searchHistory.size() != 0) {
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (query.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                        searchHistory.add(0, query);
                        equal = true;
                        break;
                    }
                }
                // 历史记录最多保留三条
                if (!equal) {
                    // Only a size of exactly 3 triggers eviction; with fewer entries the query is
                    // just prepended.
                    if (searchHistory.size() == 3) {
                        searchHistory.remove(2);
                        searchHistory.add(0, query);
                    } else {
                        searchHistory.add(0, query);
                    }
                }
            } else {
                searchHistory.add(query);
            }
            // The adapter is handed the same list instance again and then told to redraw.
            historyAdapter.setData(searchHistory);
            historyAdapter.notifyDataSetChanged();
            requestProducts(query);
        }
    }

    @Override
    protected void onPause() {
        // Overwrites the history file with the current list as JSON on every pause, so history
        // survives across launches.
        FileUtil.writeFile(historyFile, gson.toJson(searchHistory), false);
        super.onPause();
    }

    boolean keywordChanged;

    /**
     * Shows the loading dialog for each request, then sends the city manager's area id and
     * coordinates along with the keyword, orientation and 10; the last argument is a callback
     * built from this activity.
     */
    private void requestProducts(String keyword) {
        loadingDialog.show();
        if (!lastKeyword.equals(keyword)) {
            keywordChanged = true;
        }
        ProductApi.fetchProductList(this, locationHelper.getAreaId(), locationHelper.longitude, locationHelper.latitude, keyword, orientation, 10, "", null, false, new SearchProductListCallback(this));
    }

    private void initAdapter() {
        courseAdapter = new AllCourseAdapter(context, products);
        mLvSearchResults.setAdapter(courseAdapter);
    }

    @Override
    public void onUpdateClick() {
        refreshProducts();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mLvSearchResults) {
            // Ignores positions at or past the end of the product list, which have no product to
            // open.
            if (position < products.size()) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", products.get(position).getProductId());
                openActivityWithBundle(ProductDetailsActivity.class, bundle, false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to handleTouchEvent before normal dispatch, and the result of
        // normal dispatch is returned unchanged.
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshProducts();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMoreProducts();
        // Returning true tells BGARefreshLayout that loading more has begun; it stays in that
        // state until onLoadFinished calls stopLoadingMore.
        return true;
    }

    /**
     * 刷新数据
     */
    private void refreshProducts() {
        // Refresh restarts at orientation 1 with retryCount 0, the same state a new submit sets.
        orientation = 1;
        retryCount = 0;
        requestProducts(keyword);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreProducts() {
        // Load-more advances orientation by one, e.g. 1 to 2, and sets retryCount to 1 so
        // onLoadFinished can undo the step.
        ++orientation;
        retryCount = 1;
        requestProducts(keyword);
    }

    /**
     * 按当前加载方式结束刷新状态并给出提示
     */
    protected void onLoadFinished(String msg) {

        // In load-more mode the earlier increment is undone, e.g. 2 back to 1, so the next
        // load-more asks for the same orientation again.
        if (retryCount == 1) {//加载更多：页码回退
            --orientation;
            RefreshHelper.getInstance().stopLoadingMore(mBlSearch);
            AppLogger.showToast(context, msg);
        } else if (retryCount == 0) {//刷新
            RefreshHelper.getInstance().stopRefreshing(mBlSearch);
        } else if (retryCount == -1) {
            // retryCount -1 only shows a no-data toast and stops neither the refresh nor the
            // load-more state.
            AppLogger.showToast(context, "暂无数据");
        }

    }


}
