/*
 * Styles a coupon row held in a CouponAdapter.CouponViewHolder by whether the coupon can be used.
 * bindCouponStatus maps a CouponStatus, and bindCouponAvailability maps a plain flag, onto the
 * private bindCouponViews. For unusable cases they first set the stamp icon. bindCouponViews then
 * recolours text, swaps icons and backgrounds, and toggles the share button. The other helpers set
 * the selection tick, the spend-threshold text and a frame width scaled to the screen.
 */
package com.melberex.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.adapter.CouponAdapter;

import util.ActivityUtil;
import util.PriceFormatter;

public class CouponViewBinder {
    /**
     * Index 0 is the text colour for usable coupons, 1 the grey for unusable ones, and 2 the
     * amount colour for usable coupons.
     */
    private static final int[] TEXT_COLORS = {R.color.c_333333, R.color.c_999999, R.color.white};

    /**
     * Only the user's own coupons show a tick. Others are INVISIBLE, so they keep their space and
     * rows stay aligned.
     */
    public static void setCheckIcon(ImageView imageView, boolean isSelfCoupon, boolean singleSelected) {
        if (isSelfCoupon) {
            imageView.setVisibility(View.VISIBLE);
            int icon;
            if (singleSelected) {
                icon = R.mipmap.icon_xuanze2;
            } else {
                icon = R.mipmap.icon_xuanze1;
            }
            imageView.setImageResource(icon);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public static void setCouponText(Context context, TextView conditionText, double moneyUse) {
        String text;
        // A threshold of exactly 0.01 selects the str_coupon_use_money string. Any other value is
        // formatted by PriceFormatter into the str_coupon_condition template.
        if (moneyUse == 0.01) {
            text = context.getString(R.string.str_coupon_use_money);
        } else {
            text = String.format(context.getString(R.string.str_coupon_condition), PriceFormatter.format(moneyUse));
        }
        conditionText.setText(text);
    }

    public static void bindCouponStatus(Context context, CouponAdapter.CouponViewHolder couponViewHolder,
                                        ApiEnums.CouponStatus couponStatus, boolean isSpecialCoupon) {
        // A status other than these three leaves the holder unchanged, so a recycled row keeps its
        // previous styling.
        if (couponStatus == ApiEnums.CouponStatus.Available) {
            bindCouponViews(context, couponViewHolder, true, isSpecialCoupon);
        } else if (couponStatus == ApiEnums.CouponStatus.Used) {
            // The stamp icon is set first; bindCouponViews then makes canUseIcon visible because
            // the coupon is unavailable.
            couponViewHolder.canUseIcon.setImageResource(R.mipmap.icon_yishiyong);
            bindCouponViews(context, couponViewHolder, false, isSpecialCoupon);
        } else if (couponStatus == ApiEnums.CouponStatus.Expired) {
            couponViewHolder.canUseIcon.setImageResource(R.mipmap.icon_yiguoqi);
            bindCouponViews(context, couponViewHolder, false, isSpecialCoupon);
        }
    }

    private static void setTextColorState(Context context, TextView textView, boolean isAvailable) {
        textView.setTextColor(ContextCompat.getColor(context, isAvailable ? TEXT_COLORS[0] : TEXT_COLORS[1]));
    }

    public static void bindCouponAvailability(Context context, CouponAdapter.CouponViewHolder viewHolder, boolean isAvailable, boolean isSpecialCoupon) {
        if (isAvailable) {
            bindCouponViews(context, viewHolder, true, isSpecialCoupon);
        } else {
            viewHolder.canUseIcon.setImageResource(R.mipmap.icon_bukeyong);
            bindCouponViews(context, viewHolder, false, isSpecialCoupon);
        }
    }

    /**
     * Every view is set on every branch, so a recycled holder is fully restyled whatever state it
     * had before.
     */
    private static void bindCouponViews(Context context, CouponAdapter.CouponViewHolder viewHolder, boolean isAvailable, boolean isSpecialCoupon) {
        setTextColorState(context, viewHolder.couponName, isAvailable);
        setTextColorState(context, viewHolder.moneyUse, isAvailable);
        setTextColorState(context, viewHolder.useRule, isAvailable);

        viewHolder.moneyIcon.setBackgroundResource(isAvailable ? R.mipmap.icon_rmb : R.mipmap.icon_rmb2);
        viewHolder.money.setTextColor(ContextCompat.getColor(context, isAvailable ? TEXT_COLORS[2] : TEXT_COLORS[1]));

        viewHolder.detailIcon.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        // detailIcon and canUseIcon are exclusive: one is visible and the other GONE.
        viewHolder.canUseIcon.setVisibility(isAvailable ? View.GONE : View.VISIBLE);

        viewHolder.useRulePoint.setImageResource(isAvailable ? R.drawable.sp_black_circle : R.drawable.sp_gray_circle);
        viewHolder.moneyUsePoint.setImageResource(isAvailable ? R.drawable.sp_black_circle : R.drawable.sp_gray_circle);

        // Unavailability takes precedence over the special flag, so an unusable special coupon
        // gets the same grey backgrounds as any other. The share button shows only for usable,
        // non-special coupons.
        if (!isAvailable) {
            viewHolder.moneyFrame.setBackgroundResource(R.drawable.yiyong);
            viewHolder.content.setBackgroundResource(R.drawable.yiyong2);
            viewHolder.shareButton.setVisibility(View.GONE);
        } else if (isSpecialCoupon) {
            viewHolder.moneyFrame.setBackgroundResource(R.drawable.zhuanshu);
            viewHolder.content.setBackgroundResource(R.drawable.tongyong2);
            viewHolder.shareButton.setVisibility(View.GONE);
        } else {
            viewHolder.moneyFrame.setBackgroundResource(R.drawable.tongyong);
            viewHolder.content.setBackgroundResource(R.drawable.tongyong2);
            viewHolder.shareButton.setVisibility(View.VISIBLE);
        }
    }

    public static void adjustLayoutWidth(Context context, FrameLayout frameLayout) {
        // The cast requires the frame's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams pams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // The width is 208/750 of the screen width. On a 1080 px screen, 208*1080 = 224640, and
        // /750 gives 299 px after integer division. Multiplying first keeps precision until the
        // final truncation.
        pams.width = 208 * ActivityUtil.getScreenWidth(context) / 750;
        frameLayout.setLayoutParams(pams);
    }
}
