/*
 * Computes refund amounts for booked venue time slots from a list of refund tiers, after setConfig
 * has stored the tiers and a server/local clock pair. Each slot's tier is the last one, in list
 * order, whose dueTime fits in the time left before the slot starts, measured on the server clock.
 * The tier's ratio is a percentage applied to a price, and the result is truncated to cents.
 */
package com.melberex.helper;

import com.classic.okhttp.beans.HVRefundConfigBean;
import com.classic.okhttp.beans.HVVenueOrderFieldBean;

import java.util.ArrayList;

import util.StringUtils;

/**
 * 退款计算器
 */

public class RefundCalculator {
    private int serverTime;
    private int localTime;
    private ArrayList<HVRefundConfigBean> refundConfigs;
    private static RefundCalculator instance;

    public static RefundCalculator getInstance() {
        if(instance==null) {
            instance = new RefundCalculator();
        }
        return instance;
    }

    public void setConfig(int serverTime, int localTime, ArrayList<HVRefundConfigBean> refundConfigs) {
        this.serverTime = serverTime;
        this.refundConfigs = refundConfigs;
        this.localTime = localTime;
    }

    //找到生效的退款比例（列表中最后一个满足条件的）
    private HVRefundConfigBean findRefundConfig(HVVenueOrderFieldBean field, int clockTime) {
        HVRefundConfigBean result = null;
        int startTime = field.getStartTime();
        //换算到以服务器为基准的时间
        clockTime = serverTime + (clockTime - localTime);

        for (HVRefundConfigBean config : refundConfigs) {
            int dueTime = config.getDueTime();
            //生效
            if (startTime - clockTime >= dueTime) {
                result = config;
            }
        }
        return result;
    }

    /**
     * Returns total when no tiers are set. Returns -1 when any slot has no tier, or when the slot
     * list is empty. Otherwise the first slot's tier is applied to the whole total.
     */
    public double calculateTotalRefund(ArrayList<HVVenueOrderFieldBean> fields, double total,int clockTime) {
        double result = -1;
        //生效比例不为空
        if (!StringUtils.isEmpty(refundConfigs)) {
            ArrayList<HVRefundConfigBean> ratios = new ArrayList<>();
            boolean allRefundable = false;
            for (int i = 0; i < fields.size(); i++) {
                HVVenueOrderFieldBean field = fields.get(i);
                HVRefundConfigBean config = findRefundConfig(field,clockTime);
                if (StringUtils.isEmpty(config)) {
                    allRefundable = false;
                    break;
                } else {
                    ratios.add(config);
                    allRefundable = true;
                }
            }
            //可以退款
            if (allRefundable) {
                result = Math.floor(applyRatio(ratios.get(0), total) * 100) / 100;
            } else {
                //没有退款比例可以使用
                result = -1;
            }
        return result;
        }
        return total;
    }

    public double calculateRefund(HVVenueOrderFieldBean field, int clockTime) {
        double result = -1,
                price = field.getPrice();
        //如果退款比列为空，则不打折
        if (StringUtils.isEmpty(refundConfigs)) {
            result = price;
        } else {
            HVRefundConfigBean config = findRefundConfig(field,clockTime);
            if (StringUtils.isEmpty(config)) {
                //生效比例为空
                result = -1;
            } else {
                // Example: price 99.99 at ratio 50 gives 49.995, floored to 49.99; cents are
                // truncated, not rounded.
                result = Math.floor(applyRatio(config, price) * 100) / 100;
            }
        }
        return result;
    }

    private double applyRatio(HVRefundConfigBean config, double price) {
        // ratio is a percentage: 80 yields 80 percent of the price.
        return config.getRatio() * price / 100;
    }
}
