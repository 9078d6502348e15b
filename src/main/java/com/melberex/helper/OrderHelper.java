/*
 * Static helpers that turn order status and pay type codes into display text, icons and visibility
 * for order views, and that format prices, coupon counts and refund deadlines. Status codes 1 to 7
 * drive getStatusText, applyRefundIcon and setRefundVisibility, each through its own switch table,
 * so a new status has to be added to all three. The methods keep no state and only act on the
 * views passed in.
 */
package com.melberex.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.okhttp.beans.HVOrderCardBean;
import com.classic.okhttp.beans.HVRefundConfigBean;
import com.melberex.R;

import java.util.List;

import util.StringUtils;

/**
 * 帮助显示订单时的格式化、读取
 */
public class OrderHelper {

    /**
     * These are color resource ids returned by applyRefundIcon, not resolved color values.
     */
    private static final int textColorDark = R.color.c_333333;
    private static final int textColorGray = R.color.c_999999;

    /**
     * Unknown codes and status 6 give an empty string; statuses 2 and 4 share the text "已支付".
     */
    public static String getStatusText(int status) {
        String statusText = "";
        switch (status) {
            case 1:
                statusText = "待支付";
                break;
            case 2:
                statusText = "已支付";
                break;
            case 3:
                statusText = "已完成";
                break;
            case 4:
                statusText = "已支付";
                break;
            case 5:
                statusText = "已退款";
                break;
            case 6:
                statusText = "";
                break;
            case 7:
                statusText = "退款失败";
                break;
        }
        return statusText;
    }

    /**
     * Codes other than 1 and 2 give an empty string.
     */
    public static String getPayTypeText(int payType) {
        String payTypeText = "";
        switch (payType) {
            case 1:
                payTypeText = "支付宝";
                break;
            case 2:
                payTypeText = "微信";
                break;
        }
        return payTypeText;
    }

    /**
     * True only for statuses 4 and 5, which are a subset of the statuses isOrderFinished accepts.
     */
    public static boolean isRefundState(int status) {
        //退款状态
        boolean refundStatus = false;
        if (status == 4 || status == 5) {
            refundStatus = true;
        }
        return refundStatus;
    }

    public static boolean isWechatPay(int payType) {
        return payType == 2;
    }

    public static boolean isOrderFinished(int status) {
        return status == 4 || status == 5 || status == 3;
    }

    /**
     * Stops at the first false. An empty list gives true, and a null element throws on unboxing.
     */
    public static boolean allTrue(List<Boolean> list) {
        boolean result = true;
        for (Boolean bool : list) {
            if (!bool) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Returns a color resource id for the caller's text: dark for statuses 1 and 2, gray for 3 to
     * 7. Any other status returns 0 and leaves the icon untouched. Example: status 5 shows
     * icon_refund2 and returns c_999999.
     */
    public static int applyRefundIcon(ImageView icon_refund, int status) {
        //退款状态
        int colorNow = textColorDark;
        switch (status) {
            case 1:
                icon_refund.setVisibility(View.GONE);
                break;
            case 2:
                icon_refund.setVisibility(View.GONE);
                break;
            case 3:
                icon_refund.setVisibility(View.VISIBLE);
                icon_refund.setImageResource(R.mipmap.icon_refund4);
                colorNow = textColorGray;
                break;
            case 4:
                icon_refund.setVisibility(View.VISIBLE);
                icon_refund.setImageResource(R.mipmap.icon_refund);
                colorNow = textColorGray;
                break;
            case 5:
                icon_refund.setVisibility(View.VISIBLE);
                icon_refund.setImageResource(R.mipmap.icon_refund2);
                colorNow = textColorGray;
                break;
            case 6:
                icon_refund.setVisibility(View.GONE);
                colorNow = textColorGray;
                break;
            case 7:
                icon_refund.setVisibility(View.VISIBLE);
                icon_refund.setImageResource(R.mipmap.icon_refund3);
                colorNow = textColorGray;
                break;
            default:
                colorNow = 0;
                break;
        }
        return colorNow;
    }

    /**
     * Statuses outside 1 to 7 leave both views as they were. Status 5 hides the refund layout but
     * keeps tvCheckRefundStatus visible.
     */
    public static void setRefundVisibility(int status, RelativeLayout refundLayout, TextView tvCheckRefundStatus) {
        //退款
        switch (status) {
            case 1:
                refundLayout.setVisibility(View.GONE);
                tvCheckRefundStatus.setVisibility(View.GONE);
                break;
            case 2:
                refundLayout.setVisibility(View.VISIBLE);
                tvCheckRefundStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                refundLayout.setVisibility(View.VISIBLE);
                tvCheckRefundStatus.setVisibility(View.VISIBLE);
                break;
            case 4:
                refundLayout.setVisibility(View.VISIBLE);
                tvCheckRefundStatus.setVisibility(View.VISIBLE);
                break;
            case 5:
                refundLayout.setVisibility(View.GONE);
                tvCheckRefundStatus.setVisibility(View.VISIBLE);
                break;
            case 6:
                refundLayout.setVisibility(View.GONE);
                tvCheckRefundStatus.setVisibility(View.GONE);
                break;
            case 7:
                refundLayout.setVisibility(View.VISIBLE);
                tvCheckRefundStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static double deductCoupon(double price, HVOrderCardBean couponBean) {
        // Example: price 50 with couponMoney 10 gives 40. A coupon that StringUtils.isEmpty
        // reports as empty leaves the price unchanged.
        return StringUtils.isEmpty(couponBean) ? price : price - couponBean.getCouponMoney();
    }

    public static void showAvailableCount(Context context, Integer avaiable, TextView tv_order_useableCount) {
        // null shows "请选择" and 0 shows "无可用", both in gray; a positive count such as 3 shows
        // "3张可用" in orange.
        if (avaiable == null || avaiable == 0) {
            tv_order_useableCount.setTextColor(context.getApplicationContext().getResources().getColor(R.color.c_999999));
            tv_order_useableCount.setText(avaiable != null && avaiable == 0 ? "无可用" : "请选择");
        } else {
            tv_order_useableCount.setTextColor(context.getApplicationContext().getResources().getColor(R.color.c_FF9900));
            tv_order_useableCount.setText(avaiable + "张可用");
        }
    }

    public static void showRefundHint(HVRefundConfigBean usableRefundBean, TextView tv_order_usableRefund) {
        // Expects a non-null config. dueTime is formatted as seconds, so 7200 reads "提前2小时0分钟可退款".
        tv_order_usableRefund.setText("提前" + formatDueTime(usableRefundBean.getDueTime()) + "可退款");
    }

    /**
     * Integer division truncates: 59 gives "0分钟", 5400 gives "1小时30分钟", and 90000 gives "1天1小时".
     * Minutes are dropped once the value reaches a day.
     */
    public static String formatDueTime(int dueTime) {
        String result = "";
        if (dueTime < 3600) {//小于1小时
            result = dueTime / 60 + "分钟";
        } else if (dueTime >= 3600 && dueTime < 86400) {//大于等于1小时 小于1天
            result = dueTime / 3600 + "小时" + dueTime % 3600 / 60 + "分钟";
        } else {//大于等于1天
            result = dueTime / 86400 + "天" + dueTime % 86400 / 3600 + "小时";
        }
        return result;
    }
}
