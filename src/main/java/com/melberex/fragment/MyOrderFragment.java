/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more on scroll.
 * refreshList and loadMore set isRefreshing and pageIndex, then requestOrders fetches one page of
 * PAGE_SIZE items. The callback uses isRefreshing to decide whether to end the pull header or
 * update the list footer, and it rolls pageIndex back when a load-more page fails or comes back
 * empty. orderList is the data handed to the adapter: a refresh replaces it and a load-more
 * appends to it. An EventBus message can trigger a refresh, and tapping a row opens the order
 * detail screen.
 */
package com.melberex.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import listener.OnRecyclerItemClickListener;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.callback.JsonCallback;
import com.melberex.R;
import com.melberex.activity.OrderDetailActivity;
import com.melberex.adapter.MyOrderAdapter;
import com.melberex.base.BaseFragment;
import com.melberex.utils.OrderTypeUtils;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import weight.CommonEmptyView;
import weight.EventMessage;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.HeaderFooterAdapter;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

public class MyOrderFragment extends BaseFragment implements OnRecyclerItemClickListener, CommonEmptyView.UpdateClickListener {
	@BindView(R.id.rv_my_order)
	RecyclerView mRvMyOrder;
	@BindView(R.id.pf_my_order)
	PtrClassicFrameLayout mPtrMyOrder;
	@BindView(R.id.search_empty)
	CommonEmptyView searchEmpty;

	private List<HVMyOrderInfoBean> orderList = new ArrayList<>();
	private MyOrderAdapter adapter;
	private ApiEnums.SourceType orderType; // 我的订单类型
	private boolean isRefreshing; // 是否处于刷新状态
	protected int pageIndex = 1;
	protected static final int PAGE_SIZE = 10;
	/**
	 * Turns false once a load-more page comes back empty and is reset only by refreshList; while
	 * false, scrolling to the end only shows the end footer.
	 */
	private boolean hasMore = true;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_order;
	}

	@Override
	protected void initViews() {
		initArguments();
		searchEmpty.setUpDateClick(this);
		initLoadingDialog("正在加载中", true);
		initRecyclerView();
		// Registered here and unregistered in onDestroyView, so each view creation pairs with one
		// unregister.
		EventBus.getDefault().register(this);
	}

	private void initArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Reads back the int stored by newInstance; if there are no arguments, orderType stays
			// null.
			orderType = OrderTypeUtils.toMyOrderType(arguments.getInt("my_order_type"));
		}
	}

	public static MyOrderFragment newInstance(int type) {
		MyOrderFragment fragment = new MyOrderFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("my_order_type", type);
		// The type travels in the arguments bundle, so initArguments can still read it when the
		// fragment is recreated.
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initListeners() {
		/**
		 * 配置下拉刷新的东西
		 */
		mPtrMyOrder.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				refreshList();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}
		});
		mRvMyOrder.addOnScrollListener(loadMoreListener);
		// adapter is only assigned in initRecyclerView, so this needs initViews to have run first.
		adapter.setOnItemClickListener(this);
	}

	@Override
	protected void loadData() {
		refreshList(); // 加载首页
	}

	private void requestOrders() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		UserApi.getMyOrderInfo(getActivity(), pageIndex, PAGE_SIZE, false, new JsonCallback<ArrayList<HVMyOrderInfoBean>>() {
			@Override
			public void onSuccess(ArrayList<HVMyOrderInfoBean> orders, String msg) {
				showContentView(mPtrMyOrder, searchEmpty);
				// Either branch ends the indicator that started the request before the result is
				// examined, so it stops even when the page is empty.
				if (!isRefreshing) { // 结束加载更多
					LoadingFooterHelper.setFooterState(mRvMyOrder, LoadingFooter.LoadingState.Normal);
				} else { // 结束下拉刷新
					mPtrMyOrder.refreshComplete();
				}
				if (orders == null || orders.size() == 0) { // 返回的数据为空
					if (isRefreshing) { // 下拉刷新返回为空的处理
						// 刷新的时候如果拿到的数据为空就显示没有数据界面
						showEmptyView(mPtrMyOrder, searchEmpty, 1);
					} else { // 加载更多返回为空的处理
						// Example: a load-more for page 3 returns nothing, so pageIndex goes back
						// to 2 and the footer shows the end state.
						pageIndex--;
						LoadingFooterHelper.setFooterState(mRvMyOrder, LoadingFooter.LoadingState.TheEnd);
						hasMore = false;
					}
				} else {
					// A refresh replaces the shown list with page 1; a load-more appends to what
					// is already shown.
					if (isRefreshing) {
						orderList.clear();
					}
					orderList.addAll(orders);
					adapter.notifyDataSetChanged();
				}
				dismissLoadingDialog();
			}

			@Override
			public void onError(int code, ArrayList<HVMyOrderInfoBean> orders, String msg) {
				dismissLoadingDialog();
				if (isRefreshing) { // 刷新报错的处理
					mPtrMyOrder.refreshComplete();
				} else { // 加载更多报错的处理
					// Stepping back lets the next scroll request the same page again: a failed
					// page 3 leaves pageIndex at 2, and loadMore asks for 3 once more.
					pageIndex--;
					LoadingFooterHelper.setFooterState(mRvMyOrder, LoadingFooter.LoadingState.NetWorkError);
				}
			}

			@Override
			public void onFailure(int status) {
				dismissLoadingDialog();
				if (isRefreshing) { // 当前处于正在刷新的状态
					mPtrMyOrder.refreshComplete();
				} else {
					pageIndex--;
					LoadingFooterHelper.setFooterState(mRvMyOrder, LoadingFooter.LoadingState.NetWorkError);
				}
			}
		});
	}

	/**
	 * 初始化RecyclerView控件，设置其布局管理器以及Adapter
	 */
	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRvMyOrder.setLayoutManager(manager);
		adapter = new MyOrderAdapter(getActivity()); // 加载我的订单列表
		adapter.setData(orderList);
		HeaderFooterAdapter wrapperAdapter = new HeaderFooterAdapter(adapter);
		mRvMyOrder.setAdapter(wrapperAdapter);
	}

	private void refreshList() {
		isRefreshing = true;
		hasMore = true;
		pageIndex = 1;
		requestOrders();
	}

	private void loadMore() {
		isRefreshing = false;
		pageIndex += 1;
		requestOrders();
	}

	private EndlessScrollListener loadMoreListener = new EndlessScrollListener() {
		@Override
		public void onLoadNextPage(View view) {
			super.onLoadNextPage(view);
			// 正在加载时不重复加载
			if (!StringUtils.isEmpty(mRvMyOrder)
					&& LoadingFooterHelper.getFooterState(mRvMyOrder) != LoadingFooter.LoadingState.Loading) {
				if (hasMore) {
					LoadingFooterHelper.setFooterState(getActivity(), mRvMyOrder, PAGE_SIZE,
							LoadingFooter.LoadingState.Loading, null);
					loadMore();
				} else {
					LoadingFooterHelper.setFooterState(getActivity(), mRvMyOrder, PAGE_SIZE,
							LoadingFooter.LoadingState.TheEnd, null);
				}
			}
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		// Guarded because adapter is only assigned in initRecyclerView.
		if (adapter != null) {
			adapter.release();
		}
	}

	@Subscribe
	public void doRefreshList(EventMessage event) {
		if (event != null && "refresh_my_order".equals(event.getKey())) {
			// Starts the pull-to-refresh header as if the user had pulled it, so the refresh runs
			// through the handler's onRefreshBegin and ends in refreshComplete.
			mPtrMyOrder.autoRefresh(true);
		}
	}

	@Override
	public void onUpdateClick() {
		refreshList();
	}

	@Override
	public void onItemClick(RecyclerView parent, int position) {
		if (parent == mRvMyOrder) {
			// position is used directly as an index into orderList; the detail screen gets the
			// order id, the order type's code and a flag marking that it was opened from this
			// list.
			HVMyOrderInfoBean bean = orderList.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("gym_order_id", orderList.get(position)
					.getOrderId());
			bundle.putInt("product_tag", bean.getOrderType().code);
			bundle.putString("form_my_order", "form_my_order");
			openActivity(OrderDetailActivity.class, bundle, false);
		}
	}
}
