/*
 * Base for screens: onCreate fixes portrait orientation, inflates getLayoutId(), binds views with
 * ButterKnife, then calls initExtras, builds the title bar when the layout has a NavigationBar
 * view, and runs initView, initData and initListener in that order. Shared helpers open other
 * activities with slide transitions, show a centred toast, manage one loading dialog and swap a
 * content view with a CommonEmptyView. Touch dispatch goes through a lazily created
 * SwipeBackHelper, and two helpers hide the soft keyboard when a press lands outside the focused
 * EditText. onDestroy cancels HTTP requests tagged with the activity, unbinds views and drops the
 * dialog.
 */
package com.melberex.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.classic.okhttp.base.HttpClientManager;
import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.NavigationBarHolder;

import util.StringUtils;

import weight.CommonEmptyView;
import weight.loadingview.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    /**
     * Read only once, in onCreate when the title bar is built, so a subclass must set it before
     * then, for example in a field initializer or in initExtras.
     */
    protected NavigationBarHolder.Style titleStyle = NavigationBarHolder.Style.Blue;
    public NavigationBarHolder titleBar;
    /**
     * Created on the first touch dispatch while enableKeyboardHiding returns true, then reused for
     * the life of the activity.
     */
    protected com.melberex.view.swipeback.SwipeBackHelper touchHandler;
    protected static final int PAGE_SIZE = 10;
    public ProgressDialog progressDialog;
    public Context context;
    public MyApplication app;
    /**
     * Holds only the latest dialog from showLoadingDialog; an earlier one is no longer referenced
     * here.
     */
    public Dialog loadingDialog = null;

    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public int retryCount = 0;

    //初始化显示视图
    protected abstract int getLayoutId();

    //处理控件初始化
    protected abstract void initView();

    //获取intent的Bundle的信息
    protected void initExtras() {
    }

    //获取数据
    protected abstract void initData();

    //设置监听
    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);

        MyApplication myApplication = (MyApplication) getApplication();
        // app is ready before any init hook runs, so every hook may use it.
        app = myApplication.getInstance();

        // initExtras runs before the title bar and initView so a subclass can read its intent and
        // change titleStyle first.
        initExtras();
        // titleBar stays null when the layout has no NavigationBar view, and setTitle,
        // setTitleText, bindBackButton and initTitleBar then must not be called.
        if (findViewById(R.id.NavigationBar) != null) {
            // The holder gets the first child of the content frame, which is the root of the
            // layout set above.
            View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            titleBar = new NavigationBarHolder(contentView, context, titleStyle);
        }

        // Views, data and listeners are set up in this fixed order, after binding, so each hook
        // can use the bound views.
        initView();
        initData();
        initListener();
    }

    protected void initRefreshLayout(BGARefreshLayout bgaRefreshLayout) {
        bgaRefreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, true));
    }

    protected Dialog showLoadingDialog(String title, Boolean cancel) {
        // Storing the dialog here lets hideLoadingDialog, showContentView and onDestroy dismiss it
        // later.
        loadingDialog = LoadingDialog.create(context, title, cancel);
        return loadingDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending HTTP requests registered with this activity as their tag, then
        // releases the bindings made in onCreate.
        HttpClientManager.getInstance().cancelByTag(this);
        unbinder.unbind();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared after dismissing so the dialog is not held past destruction.
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    public void bindBackButton() {
        // showBackButton may return null, in which case no listener is attached.
        View backButton = titleBar.showBackButton();
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * 跳转页面
     *
     * @param cls        跳转的class
     * @param isFinished 是否结束当前页面
     */
    public void openActivity(Class<?> cls, boolean isFinished) {
        // Same as openActivityWithBundle with no extras.
        openActivityWithBundle(cls, null, isFinished);
    }

    /**
     * A null intent is ignored; an intent whose component StringUtils.isEmpty reports as empty is
     * still started, but gets no custom transition and isFinished is ignored too.
     */
    public void openIntent(Intent intent, boolean isFinished) {
        if (intent != null) {
            startActivity(intent);
            if (!StringUtils.isEmpty(intent.getComponent())) {
                // The login screen is matched by full class name and opens with the open/stay
                // animation; every other target slides in from the right.
                if ("com.melberex.activity.CodeLoginActivity".equals(intent.getComponent().getClassName())) {
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (isFinished) {
                    // Closing goes through onBackPressed, so its reverse slide and any subclass
                    // override also run.
                    this.onBackPressed();
                }
            }
        }
    }

    /**
     * 跳转页面
     *
     * @param cls        跳转的class
     * @param bundle     数据
     * @param isFinished 是否结束当前页面
     */
    public void openActivityWithBundle(Class<?> cls, Bundle bundle, boolean isFinished) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Here the login screen is matched by simple class name only.
        if ("CodeLoginActivity".equals(cls.getSimpleName())) {
            overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (isFinished) {
            this.onBackPressed();
        }
    }

    public void hideLoadingDialog() {
        // Dismisses without clearing the field, so a later call dismisses the same dialog again.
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
     * 加载数据失败或者数据为空时调用此方法
     */
    public void showEmptyView(View v, CommonEmptyView empzyView, int status) {
        // Both views are left as they are when StringUtils.isEmpty reports empzyView as empty.
        if (!StringUtils.isEmpty(empzyView)) {
            // Status -100 only sets image 1 and keeps the view's current text; any other status,
            // such as 0 or 500, sets the text 暂无数据 and image 0.
            if (status == -100) {
                empzyView.setImgContent(1);
                empzyView.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
            } else {
                empzyView.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                empzyView.setFailText("暂无数据");
                empzyView.setImgContent(0);
            }
        }
    }

    /**
     * 隐藏空布局
     */
    public void hideEmptyView(View v, CommonEmptyView empzyView) {
        if (!StringUtils.isEmpty(empzyView)) {
            v.setVisibility(View.VISIBLE);
            empzyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a subclass returns false from enableKeyboardHiding, events skip the helper and go
        // straight to normal dispatch.
        if (!this.enableKeyboardHiding()) {
            return super.dispatchTouchEvent(ev);
        } else {
            if (this.touchHandler == null) {
                this.touchHandler = new com.melberex.view.swipeback.SwipeBackHelper(this.getWindow());
            }
            // If the helper consumes the event, normal dispatch is skipped for it.
            return this.touchHandler.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
        }
    }

    protected boolean enableKeyboardHiding() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide_in_right/slide_out_left pair used when opening a page.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * On ACTION_DOWN outside the focused EditText it clears focus and hides the soft keyboard,
     * then dispatches normally; other actions go to the window first and fall back to onTouchEvent
     * when it does not consume them.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isTouchOutside only returns true for an EditText.
                    v.clearFocus();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }

        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    private boolean isTouchOutside(
            View v,
            MotionEvent event) {
        // Only an EditText counts; any other or null view yields false. Example: an EditText at
        // window position (100, 200) sized 300x50 spans x 100 to 400 and y 200 to 250; a touch at
        // (250, 225) is inside, while (100, 225) on the left edge counts as outside because the
        // comparisons are strict.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            boolean overlapping
                    = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !overlapping;
        }
        return false;
    }

    // 旧版页面（ConfirmActivity、GymsActivity、MyCouponActivity）调用的接口
    public void setTitleText(String title) {
        // Alias for setTitle, so it also needs a title bar.
        setTitle(title);
    }

    public void initTitleBar() {
        // Only attaches the back button listener; it does not create titleBar.
        bindBackButton();
    }

    public void initLoadingDialog(String title, boolean cancel) {
        // The created dialog is kept in loadingDialog but not returned.
        showLoadingDialog(title, cancel);
    }

    public void openActivity(Class<?> cls, Bundle bundle, boolean isFinished) {
        openActivityWithBundle(cls, bundle, isFinished);
    }

    /**
     * 按下时点在输入框外就收起键盘（不分发事件）
     */
    public void checkTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // v is non-null whenever isTouchOutside is true, and the caller stays responsible for
        // dispatching ev.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(v, ev)) {
            v.clearFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
