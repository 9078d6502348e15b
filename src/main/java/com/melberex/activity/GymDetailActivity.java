/*
 * Displays the detail screen of one venue, whose id arrives in the launching intent's extras under
 * "venueId". initView prepares the photo strip, the course list and the dial intent. initData
 * registers for EventBus messages and for scroll, click and layout callbacks, and initListener
 * starts the venue request through VenueApi with a callback object that is given this activity.
 * showVenueInfo then fills every section from the venueInfo field, hides sections whose data is
 * empty, and builds one order tab and OrderFragment per project. Scrolling fades the title bar
 * from transparent to opaque over half the header image height, and the collect, back and share
 * icons switch to match; an "s_myinfo" event reloads the venue.
 */
package com.melberex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVHistoryUserInfoBean;
import com.classic.okhttp.beans.HVHistoryUsersBean;
import com.classic.okhttp.beans.HVProjectInfoBean;
import com.classic.okhttp.beans.HVVenueInfoBean;
import com.classic.okhttp.beans.HVVenueLabelBean;
import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.adapter.GymImageAdapter;
import com.melberex.adapter.OlineCourseAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.DialogHelper;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.SessionManager;
import com.melberex.fragment.OrderFragment;
import com.melberex.view.bottomview.ShareDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import com.melberex.adapter.TabFragmentPagerAdapter;
import image.ImageLoader;
import listener.OnItemClickListener;
import share.ImageUrlUtils;
import util.ActivityUtil;
import util.DensityUtil;
import util.StringUtils;
import weight.ContactDialog;
import weight.CustomViewPager;
import weight.EventMessage;
import weight.ExpandableTextView;
import weight.FullyLinearLayoutManager;
import weight.GradationScrollView;
import weight.MyListView;
import weight.XCFlowLayout;

public class GymDetailActivity extends MyAutoLayoutActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnItemClickListener, GradationScrollView.ScrollViewListener {
    /**
     * Holds one OrderFragment per project, in the same order as projectNames; setupOrderFragments
     * empties and refills it on each load.
     */
    private List<Fragment> orderFragments = new ArrayList<>();//课程类型
    private List<ImageView> labelViews = new ArrayList<>();//标签类型
    private GymImageAdapter picAdapter;
    private OlineCourseAdapter courseAdapter;
    /**
     * Names of venueInfo's projects in their list order; they are also the page titles given to
     * TabFragmentPagerAdapter.
     */
    private List<String> projectNames;

    /**
     * Holds the most recently loaded venue; showVenueInfo and the click handlers that read it
     * expect it to be set, and the address and collect handlers check it for emptiness first.
     */
    HVVenueInfoBean venueInfo;  //场馆信息

    //历史购买标签样式
    private int historyItemPadding = 10;
    /**
     * The size fields here are in dp and are turned into pixels with DensityUtil.dp2px only when
     * the history row is laid out; reservedWidth is width kept free at the right of that row.
     */
    private int reservedWidth = 80;//RecycleView预留的右边宽度
    private int historyItemSize = 48; // item的宽高
    private int edgePadding = 15;//ScrollVie左右两边的边距
    /**
     * In pixels, the result of calculateHistorySpacing, applied as the left margin of every
     * history item except the first.
     */
    private int itemSpacing;  //item之间的横向距离
    /**
     * Recomputed from the screen width on every showHistoryUsers call and then clamped to the
     * number of users.
     */
    private int visibleHistoryCount; //最大可显示的历史购买条目
    private int screenWidth; //屏幕宽度

    /**
     * Mirrors venueInfo.getIsCollect() as of the last display; onScrollChanged reads it to pick
     * the star icon for each title bar state.
     */
    boolean isCollected;  //收藏按钮显示标识
    Animation applaudAnimation;

    /**
     * The title bar reaches full opacity at half this scroll distance; while it is 0, any positive
     * scroll jumps straight to the opaque state.
     */
    int imageHeight;//顶部图片高度
    private String shortAddress;
    private String venueName; //场馆名称，标题显示
    public String venueId;
    /**
     * Set true in the opaque branch of onScrollChanged and false in the other two; setCollectIcon
     * reads it so a collect change keeps the icon style matching the bar.
     */
    private boolean titleShown;//标题显示标识
    /**
     * Built on the first share tap and reused for later taps.
     */
    private ShareDialog shareDialog;

    Intent dialIntent;
    /**
     * Taken from venueInfo in showVenueInfo and passed to the call dialog.
     */
    String phoneNumber;
    private ExpandableTextView announcementText;//公告控件

    @BindView(R.id.tv_gym_phone) TextView mTvGymPhone;
    @BindView(R.id.tv_gym_phone_big) TextView mTvGymhoneBig;
    @BindView(R.id.tv_gym_name) TextView mTvGymName;
    @BindView(R.id.tv_gym_photo) TextView mTvGymPhoto;
    @BindView(R.id.tv_gym_intro) ExpandableTextView mTvGymIntro;
    @BindView(R.id.tv_gym_adress) TextView mTvGymAdress;
    @BindView(R.id.tv_service_time) TextView mTvServiceTime;
    @BindView(R.id.tv_online_course) TextView mTvOnlineCourse;
    @BindView(R.id.tl_order) TabLayout mTlOrder;

    @BindView(R.id.vp_gym_order) CustomViewPager mVpGymOrder;
    @BindView(R.id.ll_phone_order) LinearLayout mLLPhoneOrder;
    @BindView(R.id.view_online_course) View mOnlineCourse;

    @BindView(R.id.ll_gym_service) LinearLayout mLLGymService;
    @BindView(R.id.ll_order_gym) LinearLayout mLLOrderGym;

    @BindView(R.id.iv_gym_share) ImageView mIvGymShare;
    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.iv_collect) ImageView mIvCollect;
    @BindView(R.id.tv_buy_num) TextView mTvBuyNum;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.ll_buy_history) LinearLayout mLlBuyHistory;//购买历史布局

    @BindView(R.id.ll_history_buy_layout) LinearLayout mLlBuyHistoryLayoyt;//整个购买历史布局
    @BindView(R.id.iv_detail_ng) ImageView mIvDetailNg;
    @BindView(R.id.rv_gym_img) RecyclerView mRvGymImag;
    @BindView(R.id.ll_gym_notice) LinearLayout mLLGymNotice;//公告

    @BindView(R.id.ll_lables) XCFlowLayout mLlLables;//标签
    @BindView(R.id.tv_no_true) TextView mTvNoTrue;//验证提示
    @BindView(R.id.ll_gym_intro) LinearLayout mLlGymIntro;
    @BindView(R.id.ll_gym_adress) LinearLayout mLlGymAdress;
    @BindView(R.id.ll_service_time) LinearLayout mLlServiceTime;
    @BindView(R.id.mv_online_course) MyListView mMvOnlineCourse;//商品列表

    @BindView(R.id.ll_notice_out) LinearLayout mLLNoticeOut;//包裹公告LinearLayout
    @BindView(R.id.view_notice_line) View mViewNoticeLine;//黑线
    @BindView(R.id.sv) GradationScrollView mSv;

    @BindView(R.id.statu_bar) ImageView mStatuBar;
    @BindView(R.id.rl_tile) RelativeLayout mTitlelayout;
    @BindView(R.id.view_tile) View mViewTitle;//默认白线

    @Override protected int getLayoutId() {
        return R.layout.activity_gym_detail;
    }

    @Override protected void initView() {
        // Leaves room for the status bar, which initExtras makes fully transparent so the header
        // image shows beneath it.
        ActivityUtil.setStatusBarHeight(context, mStatuBar);
        showLoadingDialog("加载中", true);
        Bundle bundle = getIntent().getExtras();
        // When sharing is disabled in AppConfig the share icon is removed from the layout, so the
        // share case of onClick cannot be reached from it.
        if(!AppConfig.isShareEnabled)
        {
            mIvGymShare.setVisibility(View.GONE);
        }
        //根据id初始化场馆
        if (bundle != null) {
            // A missing key yields an empty string, while a missing bundle leaves venueId null;
            // venueId is sent with the venue request and used in the report and share links.
            venueId = bundle.getString("venueId", "");
        }
        //照片
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        // The photo strip scrolls horizontally; its adapter receives the image URLs later, in
        // showVenueInfo.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGymImag.setLayoutManager(layoutManager);
        picAdapter = new GymImageAdapter(this);
        mRvGymImag.setAdapter(picAdapter);

        dialIntent = new Intent(Intent.ACTION_DIAL);

        setupCourseAdapter();

        // Focus is turned off on the three embedded scrolling views so they do not take focus from
        // the outer scroll view when their content loads.
        mMvOnlineCourse.setFocusable(false);// 让listView不自动聚焦
        mVpGymOrder.setFocusable(false);// 让ViewPager不自动聚焦
        mRvGymImag.setFocusable(false);

        announcementText = (ExpandableTextView) findViewById(R.id.expand_text_view);
        applaudAnimation = AnimationUtils.loadAnimation(this, R.anim.applaud_animation);//点选动画

        // screenWidth is the basis of the history row count and spacing calculations.
        screenWidth = ActivityUtil.getScreenWidth((Context) this);
    }

    @Override protected void initExtras() {
        ActivityUtil.setTransparentStatusBar(this);//设置状态栏全透明
        titleStyle= NavigationBarHolder.Style.White;
    }

    @Override protected void initData() {
        // Paired with the unregister in onDestroy; without this registration toReflashInfo
        // receives no events.
        EventBus.getDefault().register(this);
        ViewTreeObserver viewTreeObserver = mIvDetailNg.getViewTreeObserver();
        // The layout listener on the header image is handed this activity.
        viewTreeObserver.addOnGlobalLayoutListener(new GymDetailLayoutListener(this));
        mSv.setScrollViewListener(this);
        picAdapter.setListener(this);
        mMvOnlineCourse.setOnItemClickListener(this);

        // The address row also gets a long-click handler, in addition to the tap handled in
        // onClick.
        mLlGymAdress.setOnLongClickListener(new GymDetailLongClickListener(this));
    }

    @Override protected void initListener() {
        // The initial load passes false as isUserApi; the event-driven reload in toReflashInfo
        // passes true.
        loadVenueInfo(false);
    }

    /***
     * 初始化Adapter
     ***/
    private void setupCourseAdapter() {
        courseAdapter = new OlineCourseAdapter(context);
        mMvOnlineCourse.setAdapter(courseAdapter);
    }

    /****
     * 加载场馆信息
     ****/
    private void loadVenueInfo(boolean isUserApi) {
        // The loading dialog is shown before the request; the callback receives both this activity
        // and the isUserApi flag.
        loadingDialog.show();
        VenueApi.getVenueInfo(this, venueId, true, new GymDetailVenueCallback(this, isUserApi));
    }

    /****
     * 显示场馆信息
     ****/
    final void showVenueInfo() {
        // Precondition: venueInfo is set. venueName and shortAddress are cached here because the
        // scroll handler and the share dialog read them later.
        venueName = venueInfo.getVenueName();
        shortAddress = venueInfo.getShortAddress();
        ImageLoader.load(getApplicationContext(), mIvDetailNg, venueInfo.getVenueUrl());
        isCollected = venueInfo.getIsCollect();
        // The icon depends on both the collect flag and the current titleShown state.
        setCollectIcon(isCollected);
        mTvGymName.setText(venueInfo.getVenueName());
        mTvGymAdress.setText(venueInfo.getAddress());  //地址

        // With no announcement, the notice block, its frame and its separator line are all hidden;
        // otherwise the line is made visible and the text goes to announcementText.
        if (StringUtils.isEmpty(venueInfo.getAnnouncement())) {
            mLLGymNotice.setVisibility(View.GONE);
            mLLNoticeOut.setVisibility(View.GONE);//隐藏公告黑框
            mViewNoticeLine.setVisibility(View.GONE);
        } else {
            mViewNoticeLine.setVisibility(View.VISIBLE);
            announcementText.setText(venueInfo.getAnnouncement());  //公告
        }

        mTvGymhoneBig.setText(venueInfo.getPhone());  //电话

        if(StringUtils.isEmpty(venueInfo.getIntroduce())){
            mLlGymIntro.setVisibility(View.GONE);
        }else {
            mTvGymIntro.setText(venueInfo.getIntroduce());   //简介
        }

        String time = venueInfo.getOpenTime();
        mTvServiceTime.setText(time);//服务时间
        phoneNumber = venueInfo.getPhone();
        // Unlike most sections here, the service time row is set explicitly to either visible or
        // gone.
        mLlServiceTime.setVisibility(StringUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        //标签
        ArrayList<HVVenueLabelBean> lable = venueInfo.getVenueLabel();
        showVenueLabels(lable);
        // The service block is hidden only when both the open time and the labels are empty; for
        // example, labels with no time keep the block with only the label icons.
        if (StringUtils.isEmpty(time) && StringUtils.isEmpty(lable)) {
            mLLGymService.setVisibility(View.GONE);
        }

        //图片
        picAdapter.setImageUrls(venueInfo.getVenuePic());
        picAdapter.notifyDataSetChanged();
        // The photo title and the photo strip are hidden together when the venue has no pictures.
        if(StringUtils.isEmpty(venueInfo.getVenuePic())){
            mTvGymPhoto.setVisibility(View.GONE);
            mRvGymImag.setVisibility(View.GONE);
        }
        //课程
        courseAdapter.setCourses(venueInfo.getProducts());
        if (StringUtils.isEmpty(venueInfo.getProducts())) {
            mMvOnlineCourse.setVisibility(View.GONE);
            mTvOnlineCourse.setVisibility(View.GONE);
            mOnlineCourse.setVisibility(View.GONE);  //横线
        }
        courseAdapter.notifyDataSetChanged();

        //viewPager
        projectNames = getProjectNames();
        if (StringUtils.isEmpty(venueInfo.getProjectInfo())) {
            mLLOrderGym.setVisibility(View.GONE);
        }

        //电话预约提示
        if (StringUtils.isEmpty(venueInfo.getProjectInfo()) && StringUtils.isEmpty(venueInfo.getProducts())) {
            mLLPhoneOrder.setVisibility(View.VISIBLE);
        } else {
            mLLPhoneOrder.setVisibility(View.GONE);
        }

        // The fragments must exist before setupViewPager hands the list to the pager adapter.
        setupOrderFragments();
        setupViewPager();

        //历史购买
        HVHistoryUsersBean historyUsers = venueInfo.getHistoryUsers();
        // A missing history object hides the whole history block; showHistoryUsers also hides it
        // when the user list inside is empty.
        if (!StringUtils.isEmpty(historyUsers)) {
            showHistoryUsers(historyUsers);
        } else {
            mLlBuyHistoryLayoyt.setVisibility(View.GONE);
        }
    }

    /**
     * Draws at most as many avatars as fit in the row, while the text shows the total
     * historyUserNumber with the "人" suffix; for example, 4 avatars can sit beside the text "25人".
     */
    private void showHistoryUsers(HVHistoryUsersBean historyUsers) {
        ArrayList<HVHistoryUserInfoBean> users = historyUsers.getUsers();
        if (StringUtils.isEmpty(users)) {
            mLlBuyHistoryLayoyt.setVisibility(View.GONE);
        } else {
            int historyUserNumber = historyUsers.getHistoryUserNumber();
            // Spacing is computed before the clamp below, so it divides the row by the
            // screen-fitting count rather than by the number of users.
            calculateHistoryCount();//确定能显示多少个条目
            calculateHistorySpacing();//确定间距
            int size = users.size();
            // For example, room for 4 with 2 users gives 2 views, and room for 4 with 7 users
            // gives 4.
            visibleHistoryCount = visibleHistoryCount < size ? visibleHistoryCount : size; //确定最多可显示多少个历史条目
            // Clearing first keeps a reload from stacking duplicate avatars.
            mLlBuyHistory.removeAllViews();
            for (int i = 0; i < visibleHistoryCount; i++) {
                HVHistoryUserInfoBean user = users.get(i);
                addHistoryUserView(user, i);
            }
            String buyNum = historyUserNumber + "人";
            mTvBuyNum.setText(buyNum);
        }
    }

    /**
     * The view is inflated with no parent, so its layout params are built here: each item is
     * historyItemSize dp wide with wrap height, the avatar is a historyItemSize dp square, and
     * only items after the first get itemSpacing as their left margin.
     */
    private void addHistoryUserView(HVHistoryUserInfoBean user, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.buy_history_layout, null);
        LinearLayout.LayoutParams lp_ll = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, historyItemSize), LinearLayout.LayoutParams.WRAP_CONTENT);
        if (i != 0) {
            lp_ll.setMargins(itemSpacing, 0, 0, 0);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, historyItemSize), DensityUtil.dp2px(context, historyItemSize));

        v.setLayoutParams(lp_ll);
        TextView name = (TextView) v.findViewById(R.id.tv_buy_name);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_buy_head);
        String imageUrl = user.getImageUrl();
        name.setText(user.getUserName());
        imageView.setLayoutParams(lp);
        // The avatar image is loaded with a circular crop.
        ImageLoader.loadCircle(context, imageUrl, imageView);
        mLlBuyHistory.addView(v);
    }

    /**
     * Splits the leftover width evenly using integer division: (screenWidth − edge − reserved −
     * count × item) / count. For example, with screenWidth 1080, dp2px giving 45, 240 and 144 for
     * 15, 80 and 48 dp, and a count of 4: (1080 − 45 − 240 − 576) / 4 = 219 / 4 = 54 px.
     */
    private void calculateHistorySpacing() {
        itemSpacing = (screenWidth - DensityUtil.dp2px(context, edgePadding) - DensityUtil.dp2px(context, reservedWidth) - visibleHistoryCount * DensityUtil.dp2px(context, historyItemSize)) / visibleHistoryCount;
        Logger.d("actDis--->" + itemSpacing);
    }

    /**
     * Counts how many items fit by dividing the available width by the item size plus
     * historyItemPadding, rounding down. With the same screen and 58 dp mapping to 174 px: (1080 −
     * 45 − 240) / 174 = 795 / 174 = 4. historyItemPadding enters only this count, not the margins.
     */
    private void calculateHistoryCount() {
        visibleHistoryCount = (screenWidth - DensityUtil.dp2px(context, edgePadding) - DensityUtil.dp2px(context, reservedWidth)) / DensityUtil.dp2px(context, historyItemSize + historyItemPadding);
        Logger.d("mCount--->" + visibleHistoryCount);
    }

    /***
     * 获取所有项目名称
     ***/
    private List<String> getProjectNames() {
        // Names keep the getProjectInfo() order, so index i in projectNames, in the tabs and in
        // orderFragments refers to the same project.
        List<String> names = new ArrayList<>();
        for (HVProjectInfoBean venueProject : venueInfo.getProjectInfo()) {
            names.add(venueProject.getProjectName());
        }
        return names;
    }

    /***
     * 显示标签
     ***/
    private void showVenueLabels(List<HVVenueLabelBean> venueLabels) {
        // A null or empty list hides the flow layout; addLabelImages repeats the emptiness check
        // on its own.
        if (venueLabels != null && venueLabels.size() != 0) {
            addLabelImages(venueLabels);
        } else {
            mLlLables.setVisibility(View.GONE);
        }
    }

    private void addLabelImages(List<HVVenueLabelBean> venueLabels) {
        // 添加标签
        if (!StringUtils.isEmpty(venueLabels)) {
            // Cleared before adding so a reload does not duplicate the icons.
            mLlLables.removeAllViews();
            for (int i = 0; i < venueLabels.size(); i++) {
                // Each label icon is 15 dp tall with its natural width and a 5 dp top margin;
                // every label except the first also gets a 5 dp left margin, so the first sits
                // flush at the start.
                LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 15));
                ImageView imageView = new ImageView(context);
                if (i == 0) {
                    lp_img.setMargins(0, DensityUtil.dp2px(context, 5), 0, 0);
                } else {
                    lp_img.setMargins(DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 5), 0, 0);
                }
                imageView.setLayoutParams(lp_img);
                // Glide loads the label's discount icon URL into the view, scaled with fitCenter.
                Glide.with(context)
                        .load(venueLabels.get(i).getDiscountIcon())
                        .fitCenter()
                        .into(imageView);
                mLlLables.addView(imageView);
            }
        }
    }

    /**
     * Works in three bands of y. At y ≤ 0 the bar is transparent with white icons and no title.
     * For 0 < y ≤ imageHeight/2 the icons stay the same while the background alpha rises linearly.
     * Beyond that the bar is opaque, with dark icons, the separator line and the venue name as the
     * title.
     */
    @Override public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 根据y值获取到滑动的实时距离 ，实现比例渐变
        if (y <= 0) {//完全透明
            mTitlelayout.setBackgroundColor(Color.argb((int) 0, 250, 250, 250));//透明色
            mIvBack.setImageResource(R.drawable.close_w_selector);
            mIvGymShare.setImageResource(R.mipmap.icon_fenxiang_w);
            if (!isCollected) {
                mIvCollect.setImageResource(R.mipmap.icon_star_normal);
            } else {
                mIvCollect.setImageResource(R.mipmap.icon_shoucang_yixuan);
            }
            mViewTitle.setVisibility(View.GONE);//隐藏黑线
            mTvTitle.setText("");
            titleShown = false;
        } else if (y > 0 && y <= imageHeight / 2) {//半透明
            // imageHeight / 2 is integer division done before the float cast: with imageHeight 600
            // and y 150, 150 / 300 = 0.5, so alpha is 127.5, which becomes 127 when cast.
            float scale = (float) y / (imageHeight / 2);
            float alpha = (255 * scale);
            mTvTitle.setText("");
            mIvBack.setImageResource(R.drawable.close_w_selector);
            if (!isCollected) {
                mIvCollect.setImageResource(R.mipmap.icon_star_normal);
            } else {
                mIvCollect.setImageResource(R.mipmap.icon_shoucang_yixuan);
            }
            mIvGymShare.setImageResource(R.mipmap.icon_fenxiang_w);

            mTitlelayout.setBackgroundColor(Color.argb((int) alpha, 250, 250, 250));//透明色渐变
            mViewTitle.setVisibility(View.GONE);//隐藏黑线
            titleShown = false;
        } else  {//完全不透明
            mTitlelayout.setBackgroundColor(Color.argb((int) 255, 250, 250, 250));
            if (!isCollected) {
                mIvCollect.setImageResource(R.mipmap.icon_starblue_normal);
            } else {
                mIvCollect.setImageResource(R.mipmap.icon_star_press);
            }
            mIvGymShare.setImageResource(R.mipmap.icon_fenxiang);
            mIvBack.setImageResource(R.drawable.close_b_selector);
            mViewTitle.setVisibility(View.VISIBLE);//显示黑线
            // The title colour is set only in the opaque branch; the other branches clear the text
            // instead.
            mTvTitle.setTextColor(Color.argb((int) 255, 51, 51, 51));
            mTvTitle.setText(venueName);
            titleShown = true;
        }
    }

    @OnClick({R.id.tv_gym_phone, R.id.ll_gym_adress,R.id.iv_gym_share, R.id.tv_gym_phone_big}) @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gym_phone:
            case R.id.tv_gym_phone_big:
                // Both phone labels open the same confirm dialog with phoneNumber and the call and
                // cancel buttons; the positive listener receives this activity and the dialog.
                ContactDialog phoneDialCancel =
                        DialogHelper.showDialog(this, getSupportFragmentManager(), getString(R.string.str_call), phoneNumber, getString(R.string.str_call), "取消");
                phoneDialCancel.setPositiveListener(new GymDetailCallDialogListener(this, phoneDialCancel));
                break;
            case R.id.ll_gym_adress:
                // Runs only once the venue is loaded, and passes its coordinates, short address
                // and name to the map screen.
                if (!StringUtils.isEmpty(venueInfo)) {
                    Intent intent = new Intent(context, LocationMapActivity.class);
                    intent.putExtra("is_latitude", venueInfo.getLatitude());
                    intent.putExtra("is_longitude", venueInfo.getLongitude());
                    intent.putExtra("is_address", shortAddress);
                    intent.putExtra("is_gym_name", venueInfo.getVenueName());
                    openIntent(intent, false);
                }
                break;
            case R.id.iv_gym_share:
                // The title, url and text are fixed at the first tap from venueName, venueId and
                // shortAddress as they are at that moment; a later reload does not rebuild them.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, R.style.BottomToTopAnim);
                    shareDialog.setShareTitle(ImageUrlUtils.buildShareTitle(venueName));
                    String url = ImageUrlUtils.buildShareUrl("venueId", venueId, null, null);
                    shareDialog.setShareUrl(url);
                    shareDialog.setShareText(ImageUrlUtils.buildShareText(shortAddress));
                }
                shareDialog.show();
                break;
        }
    }

    /***
     * 添加Fragment
     **/
    private void setupOrderFragments() {
        // Both lists are emptied on every call, so a reload starts clean; when there are no
        // projects, the method returns with no tabs and no fragments.
        orderFragments.clear();
        mTlOrder.removeAllTabs();
        if (projectNames == null || projectNames.size() == 0) {
            return;
        }
        for (int i = 0; i < projectNames.size(); i++) {
            mTlOrder.addTab(mTlOrder.newTab().setText(projectNames.get(i)));
        }
        for (int i = 0; i < projectNames.size(); i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // The same index i is used into getProjectInfo(), which matches the tab order; each
            // fragment gets its project as the serializable argument "intent_project".
            bundle.putSerializable("intent_project", venueInfo.getProjectInfo().get(i));
            fragment.setArguments(bundle);
            orderFragments.add(fragment);
        }
    }

    /**
     * On a photo tap, the position becomes the start page for ShowImagActivity, which is passed
     * the whole picture list.
     */
    @Override public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pagerNumber", position);
        bundle.putSerializable("venuePic", venueInfo.getVenuePic());
        openActivityWithBundle(ShowImagActivity.class, bundle, false);
    }

    private void setupViewPager() {
        FragmentManager manager = getSupportFragmentManager();
        // A new adapter is built on each call over the current fragment and name lists, and
        // setupWithViewPager links tab selection to the pages.
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(manager, orderFragments, projectNames);
        mVpGymOrder.setAdapter(mAdapter);
        mTlOrder.setupWithViewPager(mVpGymOrder);
    }

    @OnClick(R.id.tv_no_true) public void doReport() {
        // Reporting requires login; a logged-out user is sent to the code login screen without the
        // venueId.
        if (!SessionManager.getInstance().isLoggedIn()) {
            openActivity(CodeLoginActivity.class, false);
        } else {
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("venueId", venueId);
            openIntent(intent, false);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_collect})
    public void onClickTitle(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_collect://收藏
                onCollectClick();
                break;
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only course list rows are handled; position is used directly as an index into
        // venueInfo.getProducts(), the list handed to courseAdapter.
        if (parent == mMvOnlineCourse) {
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            intent.putExtra("productId", venueInfo.getProducts().get(position).getProductId());
            startActivity(intent);
        }
    }

    //收藏点击事件
    public void onCollectClick() {
        // A logged-out user sees a toast and then the login screen; otherwise the choice between
        // collect and cancel follows venueInfo.getIsCollect(), not the isCollected field.
        if (!SessionManager.getInstance().isLoggedIn()) {
            AppLogger.showToast(context, "请登录后重试");
            openActivity(CodeLoginActivity.class, false);
        } else if (!StringUtils.isEmpty(venueInfo)) {
            if (venueInfo.getIsCollect()) {
                cancelCollectVenue();
            } else {
                collectVenue();
            }
        }
    }

    /***
     * 收藏场馆
     */
    private void collectVenue() {
        // Both the collect and the cancel request show the loading dialog first and pass this
        // activity to their callback.
        loadingDialog.show();
        UserApi.collect(this, venueInfo.getVenueId(), ApiEnums.SourceType.Venue, false, new GymDetailCollectCallback(this));
    }

    /***
     * 取消收藏
     ***/
    private void cancelCollectVenue() {
        loadingDialog.show();
        UserApi.cancelMyCollection(this, ApiEnums.SourceType.Venue, venueInfo.getVenueId(), false, new GymDetailCancelCollectCallback(this));
    }

    /**
     * Picks one of four icons from two flags; for example, collected with the opaque bar gives
     * icon_star_press, the same icon the opaque branch of onScrollChanged uses.
     */
    public void setCollectIcon(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setImageResource(titleShown ? R.mipmap.icon_star_press : R.mipmap.icon_shoucang_yixuan);
        } else {
            mIvCollect.setImageResource(titleShown ? R.mipmap.icon_starblue_normal : R.mipmap.icon_star_normal);
        }
    }

    @Subscribe public void toReflashInfo(EventMessage eventMessage) {
        // The "s_myinfo" key reloads the venue with isUserApi set to true; other keys are ignored.
        if (eventMessage.getKey().equals("s_myinfo")) {
            loadVenueInfo(true);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData, then releases the UMShareAPI instance tied to this
        // activity.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows started from the share dialog
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
