/*
 * Lets the user pick a city from a three-column grid or take the located city shown above it.
 * initListener fills cityList from the JSON cached under ALL_CITY_BEANS, and it asks the server
 * through CityListCallback only when that cache yields nothing. showCities then hands the list to
 * the grid adapter. Choosing the located city refreshes CityManager, posts an EventBus message and
 * closes the screen with a slide-out animation.
 */
package com.melberex.activity;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.api.CommonApi;
import com.classic.okhttp.beans.HVCitiesBean;
import com.google.gson.Gson;
import com.melberex.R;
import com.melberex.adapter.CityAdapter;
import com.melberex.base.BaseActivity;
import com.melberex.constants.IntentKeys;
import com.melberex.helper.CityManager;

import com.classic.okhttp.callback.CacheManager;
import org.greenrobot.eventbus.EventBus;
import util.ActivityUtil;
import util.DensityUtil;
import weight.EventMessage;
import weight.MyGridView;

import java.io.File;
import java.util.ArrayList;

public class CityActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.gv_city)
    MyGridView mGvCity;
    @BindView(R.id.tv_l_city)
    TextView mTvLCity;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.bg_refresh_layout)
    BGARefreshLayout mBgRefreshLayout;

    private CityAdapter adapter;
    private int itemWidth;
    Gson gson;
    File cityFile;
    File selectedCityFile;

    CityManager locationHelper;
    ArrayList<HVCitiesBean> cityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initView() {
        setTitle("选择城市");
        mIvBack.setImageResource(R.drawable.city_close_selector);
        mIvBack.setVisibility(View.VISIBLE);
        adapter = new CityAdapter(getApplicationContext());
        mGvCity.setAdapter(adapter);
        // Must run before the layout params below, which read itemWidth.
        computeItemWidth();
        ViewGroup.LayoutParams layoutParams = mTvLCity.getLayoutParams();
        // Sizes the located-city label to one grid column wide and 35dp tall so it lines up with
        // the grid items.
        layoutParams.width = itemWidth;
        layoutParams.height = DensityUtil.dp2px(getApplicationContext(), 35);
        mTvLCity.setLayoutParams(layoutParams);
        locationHelper = CityManager.getInstance(getApplicationContext());
        mTvLCity.setText(locationHelper.getLocationCity());
    }

    @Override
    protected void initData() {
        mGvCity.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void initListener() {
        gson = new Gson();
        cityFile = new File(Environment.getExternalStorageDirectory(), "file_city");
        selectedCityFile = new File(Environment.getExternalStorageDirectory(), "file_select_city");
        loadCachedCities();
        if (cityList == null || cityList.size() == 0) {
            // An empty cache falls back to a network request; otherwise the cached list is shown
            // without one.
            requestCities();
        } else {
            showCities();
        }
    }

    private void loadCachedCities() {
        String cachedJson = CacheManager.getInstance(context).get(IntentKeys.ALL_CITY_BEANS);
        // Gson returns null for null or empty input, for example when nothing is cached yet; the
        // next line turns that into an empty list.
        cityList = gson.fromJson(cachedJson, new CityListTypeToken(this).getType());
        cityList = cityList == null ? new ArrayList<HVCitiesBean>() : cityList;
    }

    private void requestCities() {
        CommonApi.getCities(this, true, new CityListCallback(this));
    }

    final void showCities() {
        adapter.setCities(cityList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 计算表格view的宽度
     */
    private void computeItemWidth() {
        // The horizontal margins are 20 + 16 + 16 = 52dp. On a 1080px-wide screen at 3x density
        // that is 156px, giving (1080 - 156) / 3 = 308px per item, and the integer division drops
        // any remainder.
        int allMarginWidth = DensityUtil.dp2px(context, 20 + 16 + 16);
        int screenWidth = ActivityUtil.getScreenWidth((Context) this);
        itemWidth = (screenWidth - allMarginWidth) / 3;
    }

    /**
     * The refresh delegate loads nothing; the city list only comes from the cache or from the
     * single request made in initListener.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    @OnClick(R.id.tv_l_city)
    public void onLocationClick() {
        locationHelper.refreshCity();
        // Posted right after refreshCity is called. The message carries null data, so a subscriber
        // to "s_city" gets no city value from it.
        EventBus.getDefault().post(new EventMessage("s_city", null));
        onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
    }
}
