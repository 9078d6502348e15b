/*
 * Shows the user's message list in a RecyclerView, with pull-to-refresh on top and page-by-page
 * loading when the list is scrolled to its end. A pull handler and a scroll listener, both built
 * around this activity, call refreshData and loadMore. These set the page counter held in
 * orientation and the mode held in retryCount, then requestMessages asks for ten items of that
 * page. The reply goes to a callback built around this activity, and onRequestFinished uses the
 * mode to undo the page step or stop the refresh animation.
 */
package com.melberex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVMyMessageInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.adapter.MyMessageAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import weight.CommonEmptyView;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.HeaderFooterAdapter;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

public class MyMessageActivity extends MyAutoLayoutActivity implements CommonEmptyView.UpdateClickListener{
  @BindView(R.id.rv_message)
  RecyclerView mRvMessage;
  @BindView(R.id.pf_message)
  PtrClassicFrameLayout mPtrMessage;
  @BindView(R.id.search_empty)
  CommonEmptyView searchEmpty;
  MyMessageAdapter messageAdapter;

  @Override
  protected void initExtras() {
    titleStyle = NavigationBarHolder.Style.White;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_message;
  }

  List<HVMyMessageInfoBean> messages = new ArrayList<>();

  @Override
  protected void initView() {
    showLoadingDialog("加载中",true);
    setTitle("我的消息");
    bindBackButton();
    setupRecyclerView();
    searchEmpty.setUpDateClick(this);
  }

  private void setupRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRvMessage.setLayoutManager(manager);
    // The adapter is wrapped in HeaderFooterAdapter; LoadingFooterHelper later sets the footer
    // state through this RecyclerView in onRequestFinished.
    messageAdapter = new MyMessageAdapter(context, messages);
    HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter(messageAdapter);
    mRvMessage.setAdapter(headerAdapter);
    mRvMessage.addOnScrollListener(scrollListener);
  }

  @Override
  protected void initData() {
    mPtrMessage.setPtrHandler(new MyMessagePullRefresh(this));
  }

  boolean refreshing = true;

  // 下拉刷新：从第一页重新请求
  final void refreshData() {
    refreshing = true;
    // Resets to page 1; retryCount 0 marks a refresh, so onRequestFinished only ends the pull
    // animation.
    orientation =1;
    retryCount=0;
    requestMessages();
  }

  // 上拉加载下一页
  final void loadMore() {
    // Moves to the next page before asking for it, e.g. from 2 to 3; with retryCount 1, a call to
    // onRequestFinished steps back to 2, so the next scroll asks for 3 again.
    orientation++;
    retryCount=1;
    requestMessages();
  }

  private EndlessScrollListener scrollListener = new MyMessageLoadMore(this);


  @Override
  protected void initListener() {
    // Shows the dialog and asks for the current page directly, without resetting orientation or
    // retryCount first.
    loadingDialog.show();
    requestMessages();
  }


  private void requestMessages() {
    UserApi.getMyMessageList(this,orientation,10,false,new MyMessageDataCallback(this));

  }

  void onRequestFinished(String message) {
    // Load-more mode undoes the page step and sets the footer to its end state; the null checks
    // cover a call that arrives after the views were cleared.
    if (retryCount==1) {
      orientation--;
      if (mRvMessage!=null)
        LoadingFooterHelper.setFooterState(mRvMessage, LoadingFooter.LoadingState.TheEnd);
      AppLogger.show(context,message);
    }
    else if (retryCount == 0) {
      if (mPtrMessage!=null)
        mPtrMessage.refreshComplete();
    }

  }

  @Override
  public void onUpdateClick() {//点击刷新数据
    loadingDialog.show();
    requestMessages();
  }
}
