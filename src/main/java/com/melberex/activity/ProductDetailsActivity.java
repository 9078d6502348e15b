/*
 * Shows one product's details: a ListView whose header holds the cover, title, price range, venue,
 * address, validity end date, intro and first discount, with the product's type list as the rows.
 * initView builds the header and adapter, and initListener starts the detail request, whose
 * ProductTypeCallback receives this activity and the force flag. Once showProduct sets
 * productInfo, it drives the collect icon, the collect toggle and the share dialog. An EventBus
 * "s_myinfo" message triggers a forced re-request that refreshes only the collection state.
 * Picking a row in the adapter opens an order reminder dialog.
 */
package com.melberex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.okhttp.api.ProductApi;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.beans.HVProductTypeInfoBean;
import com.classic.okhttp.beans.HVProductTypeItemBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.adapter.ProductAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.DialogHelper;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.SessionManager;
import com.melberex.view.bottomview.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import share.ImageUrlUtils;
import image.ImageLoader;
import util.DateFormatter;
import util.PriceFormatter;
import util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import weight.ContactDialog;
import weight.EventMessage;
import weight.ExpandableTextView;

public class ProductDetailsActivity extends MyAutoLayoutActivity implements View.OnClickListener, ProductAdapter.OnProductSelectListener {

    @BindView(R.id.lv_product)
    ListView lvProduct;
    @BindView(R.id.iv_img_right)
    ImageView mIvImgCollect;
    @BindView(R.id.iv_img_right_right)
    ImageView mIvShare;
    /**
     * Built on the first share click and then reused, so its title, link and text keep the values
     * loaded at that moment.
     */
    private ShareDialog shareDialog;
    String venueName;
    String shortAddress;
    private String projectName;
    /**
     * initView overwrites this with the "productId" intent extra, which is null when the extra is
     * absent.
     */
    private String productId = "";
    ExpandableTextView introduceView;// 介绍
    private ImageView coverImage;// 封面
    private ImageView coverIcon;
    private ImageView discountIcon;// 优惠图标
    private TextView discountView;// 优惠visible
    private TextView titleView;// 标题
    private TextView priceView;// 价钱
    private TextView venueTitleView;// 馆名
    private TextView addressView;// 地址
    private View headerView;
    private TextView tvTimeEnd;// 结束时间
    private TextView projectNameView;// 项目名称
    /**
     * The server timestamp from the response and the local time, both captured only on the first,
     * non-forced load.
     */
    public int serverTs, currentTs;
    private LinearLayout visibleLayout;
    private LinearLayout gymAddressLayout;
    private List<String> imageList;// 场馆封面图
    private ProductAdapter adapter;// 课程适配器
    private Double minPrice, maxPrice;// 最低价钱 最高价钱
    /**
     * Stays null until a detail response passes the checks in showProduct; onCollectClick returns
     * early while it is null.
     */
    HVProductInfoBean productInfo;
    /**
     * Backing list shared with the adapter; showProduct appends to it and then notifies the
     * adapter.
     */
    private List<HVProductTypeItemBean> typeItems = new ArrayList<>();

    Animation collectAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        showLoadingDialog("加载中", true);
        productId = getIntent().getStringExtra("productId");
        bindBackButton();
        // Inflated without a parent and added as the list header below, so every header view
        // scrolls together with the type rows.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_product_details, null);
        visibleLayout = (LinearLayout) headerView.findViewById(R.id.set_visible);// 简介部分的布局
        gymAddressLayout = (LinearLayout) headerView.findViewById(R.id.ll_gym_adress);
        coverImage = (ImageView) headerView.findViewById(R.id.iv_product_cover);// 封面
        coverIcon = (ImageView) headerView.findViewById(R.id.iv_cover_icon);// 封面小图标根据是否有相册显示
        discountIcon = (ImageView) headerView.findViewById(R.id.tv_discount);// 优惠图标
        discountView = (TextView) headerView.findViewById(R.id.tv_product_hui);// 优惠visible
        titleView = (TextView) headerView.findViewById(R.id.tv_product_title);// 标题
        priceView = (TextView) headerView.findViewById(R.id.tv_product_prise);// 价钱
        venueTitleView = (TextView) headerView.findViewById(R.id.tv_address_title);// 馆名
        addressView = (TextView) headerView.findViewById(R.id.tv_address_detil);// 地址
        tvTimeEnd = (TextView) headerView.findViewById(R.id.tv_time_end);// 结束时间
        projectNameView = (TextView) headerView.findViewById(R.id.tv_project_name);// 项目名称
        introduceView = (ExpandableTextView) headerView.findViewById(R.id.expand_text_view);// 文字介绍
        // The header is added before setupAdapter sets the adapter, the order older ListView
        // versions require.
        lvProduct.addHeaderView(headerView);

        collectAnimation = AnimationUtils.loadAnimation(this, R.anim.applaud_animation);

        titleBar.setRightSecondImage(R.mipmap.icon_fenxiang);

        // 初始化 配置Adapter
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter shares typeItems and the activity's loadingDialog, and registering this
        // activity as its listener routes row selections to onSelect.
        adapter = new ProductAdapter(context, typeItems, loadingDialog);
        adapter.setListener(this);
        lvProduct.setAdapter(adapter);
    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without it toReflashInfo never receives
        // EventMessage posts.
        EventBus.getDefault().register(this);
        coverImage.setOnClickListener(this);
        mIvImgCollect.setOnClickListener(this);
        mIvShare.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // 请求详情
        requestDetail(false);
    }

    /**
     * isForce travels with the callback so that showProduct can skip rebuilding the header on a
     * refresh.
     */
    private void requestDetail(boolean isForce) {
        loadingDialog.show();
        ProductApi.fetchProductTypeInfo(this, productId, false, new ProductTypeCallback(this, isForce));
    }

    /**
     * 渲染课程信息
     */
    void showProduct(HVProductTypeInfoBean productTypeInfo, boolean isForce) {

        // A missing response, missing base info or an off-shelf product shows a toast and closes
        // the screen before any view is touched.
        if (productTypeInfo == null || productTypeInfo.getBaseInfo() == null || !productTypeInfo.getBaseInfo().getOnShelf()) {
            AppLogger.showToast(context, "该课程不存在或已下架");
            finish();
            return;
        }

        if (StringUtils.isEmpty(productTypeInfo) || StringUtils.isEmpty(productTypeInfo.getBaseInfo())) {
            return;
        }

        productInfo = productTypeInfo.getBaseInfo();

        // Runs on every call, forced or not, so a refresh after logging in shows the current
        // collection state.
        updateCollectIcon();

        // This block runs only on the first load; a forced refresh skips it, so the type rows are
        // not appended a second time and the header is not rebuilt.
        if (!isForce) {
            serverTs = productTypeInfo.serverTS;
            currentTs = DateFormatter.getCurrentTime();
            tvTimeEnd.setText("有效截止日期：" + DateFormatter.formatDate(productInfo.getValidityEndTime()));
            imageList = productInfo.getImageList();
            // With no album images the small cover icon is hidden, and a cover click then shows a
            // toast instead of opening the gallery.
            if (StringUtils.isEmpty(imageList)) {
                coverIcon.setVisibility(View.GONE);
            }
            shortAddress = productInfo.getShortAddress();
            checkImageList();
            projectName = productTypeInfo.getBaseInfo().getProjectName();
            projectNameView.setText(projectName);

            titleView.setText(StringUtils.nullToEmpty(productInfo.getProductName()));
            venueName = productInfo.getVenueName();
            venueTitleView.setText(StringUtils.nullToEmpty(venueName));
            venueTitleView.setOnClickListener(new GymDetailClickListener(this));

            addressView.setText(StringUtils.nullToEmpty(productInfo.getAddress()));// 详细地址

            minPrice = productInfo.getMinPrice();// 最低价
            maxPrice = productInfo.getMaxPrice();// 最高价

            // 价钱
            if (!StringUtils.isEmpty(minPrice) && !StringUtils.isEmpty(maxPrice)) {
                // If either bound is empty the price text is left unchanged. Equal bounds show a
                // single price: min 80.0 and max 80.0 give one formatted value, while min 50.0 and
                // max 80.0 give the min, " - ", then the max, formatted with false as the last
                // argument.
                if (minPrice.compareTo(maxPrice) == 0) {
                    priceView.setText(PriceFormatter.format(context, minPrice.doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
                } else {
                    priceView.setText(PriceFormatter.format(context, minPrice.doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true)
                            .append(" - ").append(PriceFormatter.format(context, maxPrice.doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, false)));
                }
            }
            // 简介visible
            if ("".equals(StringUtils.nullToEmpty(productInfo.getIntroduce()))) {
                // A null or empty intro hides the whole intro section rather than showing an empty
                // expandable text.
                visibleLayout.setVisibility(View.GONE);
            } else {
                introduceView.setText(productInfo.getIntroduce());
            }

            // 封面
            ImageLoader.load(context, coverImage, productInfo.getProductUrl());
            // 设置优惠visible
            if (!StringUtils.isEmpty(productInfo.getDiscount())) {
                // 设置优惠 图标
                String discountIconUrl = productInfo.getDiscount().get(0).getDiscountIcon();
                // Only the first discount entry is used; its icon is shown only when it has an
                // icon URL, while its text is set either way.
                if (!StringUtils.isEmpty(discountIconUrl)) {
                    discountIcon.setVisibility(View.VISIBLE);
                    ImageLoader.loadIcon(context, discountIcon, discountIconUrl);
                } else {
                    discountIcon.setVisibility(View.GONE);
                }
                discountView.setText(StringUtils.nullToEmpty(productInfo.getDiscount().get(0).getDiscountContent()));
            } else {
                discountIcon.setVisibility(View.GONE);
            }

            // 设置课程类型列表 Adapter
            if (!StringUtils.isEmpty(productTypeInfo.getTypeList())) {
                // New rows are appended to the shared list, and the notify makes the ListView
                // redraw with them.
                typeItems.addAll(productTypeInfo.getTypeList());
                adapter.notifyDataSetChanged();
            }
            // 场馆地址
            gymAddressLayout.setOnClickListener(new LocationClickListener(this));
        }
    }

    private void checkImageList() {
        if (!StringUtils.isEmpty(imageList)) {
            int size = imageList.size();
        }
    }

    /**
     * 加载收藏图标
     */
    final void updateCollectIcon() {
        // Picks the pair of star images from the collection flag; productInfo must already be set,
        // which showProduct ensures before calling this.
        if (productInfo.getIsCollection()) {
            titleBar.setRightImagesByStyle(R.mipmap.icon_star_selected, R.mipmap.icon_star_press);
        } else {
            titleBar.setRightImagesByStyle(R.mipmap.icon_star_normal, R.mipmap.icon_starblue_normal);
        }
    }

    /**
     * 处理收藏
     */
    public void onCollectClick() {
        // A logged-out user gets a toast and the login screen, and no request is sent.
        if (!SessionManager.getInstance().isLoggedIn()) {
            AppLogger.showToast(context, "请登录后重试");
            openActivity(CodeLoginActivity.class, false);
            return;
        }

        if (StringUtils.isEmpty(productInfo)) {
            return;
        }

        // Toggles the current state: a collected product is removed and any other is added, each
        // with the loading dialog shown first.
        if (productInfo.getIsCollection()) {
            loadingDialog.show();
            UserApi.cancelMyCollection(ProductDetailsActivity.this, ApiEnums.SourceType.Product, productInfo.getProductId(), false,
                    new CollectionCancelCallback(this));
        } else {
            loadingDialog.show();
            UserApi.collect(ProductDetailsActivity.this, productInfo.getProductId(), ApiEnums.SourceType.Product, false,
                    new CollectionAddCallback(this));
        }
    }


    @Subscribe
    public void toReflashInfo(EventMessage msg) {
        // Only the "s_myinfo" key triggers a reload, and it is forced, so only productInfo and the
        // collect icon change.
        if (msg.getKey().equals("s_myinfo")) {
            requestDetail(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initData so the bus holds no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        // Releases the UMShareAPI instance used for sharing on this screen.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_product_cover:// 封面
                // imageList comes from the first load; it is sent under "venuePic" to
                // ShowImagActivity only when it is non-empty.
                if (StringUtils.isEmpty(imageList)) {
                    AppLogger.showToast(context, "暂无相册");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("venuePic", (Serializable) imageList);
                    openActivityWithBundle(ShowImagActivity.class, bundle, false);
                }
                break;
            case R.id.iv_img_right: //收藏
                onCollectClick();
                break;
            case R.id.iv_img_right_right: //分享
                // The dialog's title, link and text are fixed here, on the first click; the text
                // falls back to an empty price when minPrice is still null.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(ProductDetailsActivity.this, R.style.BottomToTopAnim);
                    shareDialog.setShareTitle(ImageUrlUtils.buildShareTitle(venueName, projectName));
                    String shareUrl = ImageUrlUtils.buildShareUrl("courseId", productId, null, null);
                    Log.e("shareUrl", shareUrl);
                    shareDialog.setShareUrl(shareUrl);
                    shareDialog.setShareText(ImageUrlUtils.buildShareText(shortAddress, minPrice == null ? "" : PriceFormatter.format(context, minPrice.doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true).toString()));
                }
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    private void showOrderRemindDialog(final String productTypeId, final int productTag) {
        // Uses the order-remind title, the must-pay message and pay and cancel button texts from
        // resources.
        ContactDialog dialogHelper = DialogHelper.showDialog(ProductDetailsActivity.this, getSupportFragmentManager(), getString(R.string.str_order_remind), context
                .getString(R.string.order_must_pay), context.getString(R.string.str_pay_sub), context.getString(R.string.str_cancel));

        // The positive listener carries the selected productTypeId and productTag; the negative
        // one gets only the dialog.
        dialogHelper.setPositiveListener(new OrderNavClickListener(this, dialogHelper, productTypeId, productTag));
        dialogHelper.setNegativeListener(new ProductDismissClickListener(this, dialogHelper));
    }

    @Override
    public void onSelect(String productTypeId, int productTag) {
        // Called by the adapter when a type row is chosen; each selection opens a new reminder
        // dialog.
        showOrderRemindDialog(productTypeId, productTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI so the share SDK receives it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
