/*
 * Base for fragments: onCreateView inflates getLayoutId(), binds views and calls initViews, and
 * onActivityCreated then runs initExtras, builds the title bar if the layout has a tv_title view,
 * and calls initData, initListener and initRequest in order. Navigation helpers open activities
 * with the same slide transitions as BaseActivity, finishing the host activity on request, and two
 * of them send a logged-out user to CodeLoginActivity instead. Loading, progress and empty-view
 * helpers mirror BaseActivity; the loading dialog is dismissed and dropped in onStop, and bindings
 * are released in onDestroyView.
 */
package com.melberex.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.activity.CodeLoginActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.SessionManager;

import java.io.Serializable;

import util.StringUtils;

import weight.CommonEmptyView;
import weight.loadingview.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    private Unbinder unbinder;
    protected NavigationBarHolder.Style titleStyle = NavigationBarHolder.Style.Blue;
    protected NavigationBarHolder titleBar;
    protected static final int PAGE_SIZE = 10;
    public ProgressDialog progressDialog;
    public Context context;
    public MyApplication app;
    protected Dialog loadingDialog = null;
    /**
     * This class only initialises pageNumber to 1 and loadType to 0 and never reads either.
     */
    public int pageNumber = 1;
    public int loadType = 0;

    protected abstract int getLayoutId();

    protected abstract void initRequest();

    protected abstract void initListener();

    protected abstract void initData();

    public void initViews() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view is attached by the fragment manager.
        rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        // initViews runs after binding but before app is set, so it must not use app.
        initViews();
        MyApplication myApplication = (MyApplication) getActivity().getApplication();
        app = myApplication.getInstance();
        return rootView;
    }

    protected void setOnKeyListener(View.OnKeyListener listener) {
        rootView.setOnKeyListener(listener);
    }

    protected Dialog showLoadingDialog(String title, Boolean cancel) {
        loadingDialog = LoadingDialog.create(context, title, cancel);
        return loadingDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initExtras();
        // titleBar stays null unless the layout has a tv_title view, and setTitle needs it.
        if (rootView.findViewById(R.id.tv_title) != null) {
            titleBar = new NavigationBarHolder(rootView, context, this.titleStyle);
        }

        // initRequest runs last, after data and listeners are set up.
        initData();
        initListener();
        initRequest();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed and cleared on every stop, so the dialog from showLoadingDialog does not
        // outlive the fragment being on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void initExtras() {
    }

    public void openActivity(Class<?> cls, boolean isFinished) {
        openActivityWithBundle(cls, null, isFinished);
    }

    /**
     * When logged out the target class is not opened: CodeLoginActivity starts with isToMain set
     * to isFinished, and this page is never finished. When logged in the target opens and
     * isFinished is ignored.
     */
    public void openActivityRequireLogin(Class<?> cls, boolean isFinished) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, CodeLoginActivity.class);
            intent.putExtra("isToMain", isFinished);
            openIntent(intent, false);
        } else {
            openActivityWithBundle(cls, null, false);
        }
    }

    /**
     * Same as openActivityRequireLogin; bundle is used only on the logged-in path.
     */
    public void openActivityRequireLoginWithBundle(Class<?> cls, boolean isFinished, Bundle bundle) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, CodeLoginActivity.class);
            intent.putExtra("isToMain", isFinished);
            openIntent(intent, false);
        } else {
            openActivityWithBundle(cls, bundle, false);
        }
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle, boolean isFinished) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if ("CodeLoginActivity".equals(cls.getSimpleName())) {
            getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
        } else {
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (isFinished) {
            // Finishes the host activity directly, unlike BaseActivity, which goes through
            // onBackPressed.
            getActivity().finish();
        }
    }

    /**
     * The intent must name a component, since its class name is read to pick the animation.
     */
    public void openIntent(Intent intent, boolean isFinished) {
        startActivity(intent);
        if ("com.melberex.activity.CodeLoginActivity".equals(intent.getComponent().getClassName())) {
            getActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
        } else {
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (isFinished) {
            getActivity().finish();
        }
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Requires an iv_back ImageView in the layout.
     */
    public void hideBackButton() {
        ((ImageView) rootView.findViewById(R.id.iv_back)).setVisibility(View.GONE);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    protected void initRefreshLayout(BGARefreshLayout bgaRefreshLayout) {
        bgaRefreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, true));
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示内容视图
     */
    public void showContentView(View v, CommonEmptyView emptyView) {
        hideEmptyView(v, emptyView);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载数据失败调用此方法
     */
    public void showEmptyView(View v, CommonEmptyView emptyView, int status) {
        if (!StringUtils.isEmpty(emptyView)) {
            if (status == -100) {
                emptyView.setImgContent(1);
                emptyView.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                emptyView.setFailText("暂无数据");
                emptyView.setImgContent(0);
            }
        }
    }

    /**
     * 隐藏空布局
     */
    protected void hideEmptyView(View v, CommonEmptyView emptyView) {
        if (!StringUtils.isEmpty(emptyView)) {
            v.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 旧版页面（GymsListFragment、CourseListFragment、VenueFragment、MyCourseFragment）调用的接口
    protected void initProgressDialog(String title, boolean cancel) {
        // Creates and configures the dialog without showing it; each call replaces progressDialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(title);
        progressDialog.setCancelable(cancel);
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same as showContentView with the arguments in the other order.
     */
    protected void showSuccessView(CommonEmptyView emptyView, View v) {
        showContentView(v, emptyView);
    }

    /**
     * 键、值成对放进 Bundle 后打开页面
     */
    protected void activityTo(Class<?> cls, Object... keyValues) {
        Bundle bundle = new Bundle();
        // Entries are read as key/value pairs and an odd trailing key is dropped. Example:
        // activityTo(X.class, "id", 5, "tag") puts id=5 and ignores "tag". Keys must be String and
        // values Serializable or the casts throw ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putSerializable((String) keyValues[i], (Serializable) keyValues[i + 1]);
        }
        openActivityWithBundle(cls, bundle, false);
    }
}
