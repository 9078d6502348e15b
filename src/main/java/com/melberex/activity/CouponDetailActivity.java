/*
 * Shows one coupon, passed as a serialized HVCardBean under key_card_bean, with its name,
 * description, formatted amount and a colour scheme. Exclusive coupons get teal colours and no
 * share button. Other coupons get orange colours and a title-bar share icon that opens a
 * ShareDialog. UMShareAPI receives activity results and is released on destroy so that the share
 * flows it starts are handled.
 */
package com.melberex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.okhttp.beans.HVCardBean;
import com.melberex.R;
import com.melberex.base.BaseActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.view.bottomview.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import share.ImageUrlUtils;
import util.PriceFormatter;
import util.StringUtils;

/**
 * 卡卷详情
 */

public class CouponDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_coupon_detail_name)
    TextView mTvCouponDetailName;
    @BindView(R.id.tv_coupon_detail_money)
    TextView mTvCouponDetailMoney;
    @BindView(R.id.tv_coupon_content)
    TextView mTvCouponContent;
    @BindView(R.id.ll_coupon_bg)
    LinearLayout mLlCouponBg;
    /**
     * Built on the first share click and reused after that.
     */
    private ShareDialog shareDialog;
    /**
     * Set only when a card bean is present, and the share icon is only added on that same path, so
     * any share URL uses the id that the bean carried.
     */
    private String couponId, couponName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected void initView() {
        setTitle("卡卷详情");
        bindBackButton();
        readExtras();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            HVCardBean cardBean = (HVCardBean) extras.getSerializable("key_card_bean");
            // Without a bean nothing is filled in and no share icon appears.
            if (!StringUtils.isEmpty(cardBean)) {
                couponId = cardBean.couponId;
                showCoupon(cardBean);
            }
        }
    }


    private void setShareListener() {
        // onClick opens the share dialog only if this view's id is iv_img_right_right.
        titleBar.setRightSecondImage(R.mipmap.icon_fenxiang).setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void showCoupon(HVCardBean bean) {
        couponName = bean.getCouponName();
        mTvCouponDetailName.setText(couponName);
        mTvCouponContent.setText(bean.getCouponDescription());
        // The amount is formatted with two text sizes, price_text_size_50 and price_text_size_36.
        mTvCouponDetailMoney.setText(PriceFormatter.formatPrice(context, bean.getMoney(), R.dimen.price_text_size_50, R.dimen.price_text_size_36, true));
        // Exclusive coupons skip setShareListener, so they cannot be shared.
        if (bean.exclusive) {
            mLlCouponBg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_06C1AE));
            mTvCouponDetailMoney.setTextColor(ContextCompat.getColor(context, R.color.c_06C1AE));
        } else {
            mLlCouponBg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FF9E00));
            mTvCouponDetailMoney.setTextColor(ContextCompat.getColor(context, R.color.c_FF9E00));
            setShareListener();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_right_right:
                // Title, URL and text are fixed when the dialog is first created; couponId goes
                // into the URL under the couponId parameter.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, R.style.BottomToTopAnim);
                    shareDialog.setShareTitle(ImageUrlUtils.buildShareTitle(couponName));
                    String shareUrl = ImageUrlUtils.buildShareUrl("couponId", couponId, null, null);
                    shareDialog.setShareUrl(shareUrl);
                    Log.e("shareUrl", shareUrl);
                    shareDialog.setShareText("我正在#星跃运动#订场运动，订场地找课程上星跃运动优惠多多！");
                }
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity, after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that share flows returning through activity results reach UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
