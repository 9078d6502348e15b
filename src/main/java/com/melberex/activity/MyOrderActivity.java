/*
 * Lists the user's orders five per page in a ListView inside a BGARefreshLayout, and opens the
 * order detail screen when a row is tapped. Pull-down, pull-up, the empty-view retry and an
 * EventBus refresh message all reach requestOrders with page and refreshMode set first. A refresh
 * resets to page 1 and mode 0, and a load-more advances the page and sets mode 1.
 * onRequestFinished then uses the mode to stop the matching animation or, after a load-more, step
 * the page back. The EventBus registration in initView is paired with unregistering in onDestroy,
 * which also clears pending handler messages.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.adapter.MyOrderAdapter;
import com.melberex.base.BaseActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.RefreshHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import weight.CommonEmptyView;
import weight.EventMessage;

public class MyOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate , CommonEmptyView.UpdateClickListener{
  @BindView(R.id.lv_my_order)
  ListView mLvMyOrder;
  @BindView(R.id.bl_order)
  BGARefreshLayout mBlOrder;
  @BindView(R.id.search_empty)
  CommonEmptyView searchEmpty;

  MyOrderAdapter adapter;

  List<HVMyOrderInfoBean> orders = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mine_order;
  }

  @Override
  protected void initExtras() {
    titleStyle = NavigationBarHolder.Style.White;
  }

  protected static final int PAGE_SIZE2 = 5;
  /**
   * A 1-based page number sent with each request; it is changed only by refreshOrders,
   * loadMoreOrders and the rollback in onRequestFinished.
   */
  protected int page = 1;
  // -1：第一次请求数据；0：下拉刷新；1：上拉加载更多
  protected int refreshMode = -1;
  /**
   * A handler built around this activity; its pending messages are removed in onDestroy so none
   * are handled after the screen is gone.
   */
  Handler handler = new MyOrderCountdownHandler(this);
  @Override
  protected void initView() {
    searchEmpty.setUpDateClick(this);
    showLoadingDialog("正在加载中",true);
    setTitle("我的订单");
    bindBackButton();
    initAdapter();
    mBlOrder.setDelegate(this);
    initRefreshLayout(mBlOrder);
    // 延迟1秒发送消息
    handler.sendEmptyMessageDelayed(0, 1000L);
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initData() {
    mLvMyOrder.setOnItemClickListener(this);
  }

  @Override
  protected void initListener() {
    requestOrders();
  }

  private void requestOrders() {
    loadingDialog.show();
    UserApi.getMyOrderInfo(this, page, PAGE_SIZE2, false, new MyOrderListCallback(this));
  }



  private void initAdapter() {
    adapter = new MyOrderAdapter(this);
    mLvMyOrder.setAdapter(adapter);
  }



  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (parent == mLvMyOrder) {
      // Reads from orders, not from the adapter, so position must match this list's order; the
      // order id, the order type code and a marker string are passed to OrderDetailActivity.
      HVMyOrderInfoBean bean = orders.get(position);
      Bundle bundle = new Bundle();
      bundle.putString("gym_order_id",orders.get(position).getOrderId());
      bundle.putInt("product_tag",bean.getOrderType().code);
      bundle.putString("form_my_order","form_my_order");
      openActivityWithBundle(OrderDetailActivity.class, bundle, false);
    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    refreshOrders();
  }
  private void refreshOrders() {
    page = 1;
    refreshMode = 0;
    requestOrders();
  }
  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    loadMoreOrders();
    // Returning true tells BGARefreshLayout that a load-more is under way; it is stopped later
    // through RefreshHelper in onRequestFinished.
    return true;
  }
  private void loadMoreOrders() {
    page++;
    refreshMode = 1;
    requestOrders();
  }



  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }

  protected void onRequestFinished(String message) {
    if (refreshMode == 1) {
      // Undoes the advance from loadMoreOrders, e.g. page 3 back to 2, so the next pull-up asks
      // for page 3 again.
      page--;
      RefreshHelper.getInstance().stopLoadingMore(mBlOrder);
      AppLogger.show(context,message);
    } else if (refreshMode == 0) {
      RefreshHelper.getInstance().stopRefreshing(mBlOrder);
    }
    else if (refreshMode == -1) {
      // Mode -1 means the first load, so only the no-data notice is shown and no refresh animation
      // needs stopping.
      AppLogger.show(context,"暂无数据");
    }
  }
  @Subscribe
  public void doRefreshList(EventMessage event) {
    // Only events keyed refresh_my_order reload the list; a null event is ignored.
    if (null != event && "refresh_my_order".equals(event.getKey())) {

      refreshOrders();

    }
  }

  @Override
  public void onUpdateClick() {
    refreshOrders();
  }
}
