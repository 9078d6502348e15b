/*
 * Backs a `ListView` of the user's orders. Each row shows the venue name, status, the amount paid
 * after coupon deduction, a mm:ss payment countdown for unpaid orders, and a detail list built by
 * order type. `getView` stores the row's holder in `currentHolder` and `bindOrder` reads it from
 * there, so binding must happen right after that assignment. Tapping the venue name opens the
 * venue detail screen when the venue is still listed.
 */
package com.melberex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVProductOrderFieldBean;
import com.classic.okhttp.beans.HVVenueOrderFieldBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.activity.GymDetailActivity;
import com.melberex.helper.OrderHelper;

import java.util.List;

import util.DateFormatter;
import util.PriceFormatter;
import util.StringUtils;

/***
 *
 * 支持场馆订单和商品订单。顾添加 {@link #TYPE_VENUE}和@{@link #TYPE_PRODUCT} 两种类型
 *
 *
 *
 */

public class MyOrderAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Null until `setOrders` is called; `getCount` then reports 0 rows.
     */
    private List<HVMyOrderInfoBean> orders;
    private Context context;
    private LayoutInflater inflater;
    private boolean flag;

    static class ViewHolder {
        @butterknife.BindView(R.id.tv_gym_name)
        TextView mTvGymName;
        @butterknife.BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @butterknife.BindView(R.id.tv_order_staue)
        TextView mTvOrderStaue;
        @butterknife.BindView(R.id.ll_order_list)
        LinearLayout mLlOrderList;
        @butterknife.BindView(R.id.tv_order_price)
        TextView mTvOrderPrice;
        @butterknife.BindView(R.id.tv_pay)
        TextView mTvPay;
        @butterknife.BindView(R.id.tv_left_time)
        TextView mTvLeftTime;

        ViewHolder(View view) {
            butterknife.ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder of the row currently being bound. It is shared state between `getView` and
     * `bindOrder` and is replaced on every `getView` call.
     */
    private ViewHolder currentHolder;

    public MyOrderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets its holder stored as the view tag and its name click listener attached
        // once. A recycled row reuses both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order, parent, false);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
            currentHolder.mTvGymName.setOnClickListener(this);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        // The position is re-tagged on every bind, because a recycled name view may have belonged
        // to another position.
        currentHolder.mTvGymName.setTag(position);
        HVMyOrderInfoBean order = orders.get(position);
        bindOrder(order);
        return convertView;
    }

    /**
     * Compared against `order.getOrderType().code` to choose how the detail list is built.
     */
    private static final int TYPE_VENUE = 1;//场馆预订
    private static final int TYPE_PRODUCT = 2;//商品
    private View lastView;

    private void bindOrder(HVMyOrderInfoBean order) {

       //==========动态获取订单实付============
        double payPrice  = OrderHelper.deductCoupon(order.getActualPrice(), order.getCard());

        currentHolder.mTvOrderPrice.setText(new SpannableStringBuilder("实付：").append(PriceFormatter.format(
                context, payPrice, R.dimen.price_text_size_13, R.dimen.price_text_size_11, true)));
        final int orderStatusCode = order.getOrderState().code;
        final int orderTypeCode = order.getOrderType().code;
        //====================倒计时===============================
        boolean showCountDown = order.getOrderState() == ApiEnums.OrderStatus.Nopay;
        // The pay-over time is multiplied by 1000 and passed as milliseconds. The text is set even
        // when the countdown is hidden.
        updateCountdown(order.getPayOverTime() * 1000L, currentHolder, showCountDown);
        currentHolder.mTvGymName.setText(order.getVenueName());
        currentHolder.mTvOrderStaue.setText(OrderHelper.getStatusText(orderStatusCode));
        // Relies on `updateCountdown` having just written the text. An unpaid order whose
        // countdown shows "已超时" gets no pay button.
        if (order.getOrderState() == ApiEnums.OrderStatus.Nopay && !currentHolder.mTvLeftTime.getText().equals("已超时")) {
            currentHolder.mTvPay.setVisibility(View.VISIBLE);
        } else {
            currentHolder.mTvPay.setVisibility(View.GONE);
        }

        currentHolder.mTvProjectName.setText(order.getProjectName());
        // The project name is hidden when empty, so orders without one take no space.
        currentHolder.mTvProjectName.setVisibility(StringUtils.isEmpty(
                order.getProjectName()) ? View.GONE : View.VISIBLE);
        //从场馆订单中获取订单详情
        List<HVVenueOrderFieldBean> venueOrder = order.getOrderField();
        //从商品订单中获取订单详情
        HVProductOrderFieldBean productOrder = order.getOrderProduct();
        //动态添加订单详情
        currentHolder.mLlOrderList.removeAllViews();
        addOrderDetails(orderTypeCode, venueOrder, productOrder, currentHolder);

    }

    private void addOrderDetails(int type, List<HVVenueOrderFieldBean> venueOrder, HVProductOrderFieldBean productOrder, ViewHolder holder) {
        // Any type other than 1 or 2 adds no details. The venue path needs a non-null field list,
        // and the product path a non-null product.
        if (type == TYPE_VENUE) {
            for (HVVenueOrderFieldBean orderFieldBean : venueOrder) {
                // A new detail view is inflated for each booked field, giving one line per field
                // slot.
                lastView = inflater.inflate(R.layout.ll_child_field, null, false);
                TextView mTvOrderWeek = (TextView) lastView.findViewById(R.id.tv_order_week);
                TextView mTvOrderDate = (TextView) lastView.findViewById(R.id.tv_order_date);
                TextView mTvOrderTime = (TextView) lastView.findViewById(R.id.tv_order_time);
                TextView mTvFieldName = (TextView) lastView.findViewById(R.id.tv_field_name);
                mTvOrderWeek.setText(DateFormatter.formatWeek(orderFieldBean.getStartTime()));
                // The formatted start date is wrapped by the `str_kuohao` format string.
                mTvOrderDate.setText(String.format(context.getResources().getString(R.string.str_kuohao), DateFormatter.formatDate(orderFieldBean.getStartTime())));
                mTvOrderTime.setText(DateFormatter.formatTime(orderFieldBean.getStartTime()) + "-" + DateFormatter.formatTime(orderFieldBean.getEndTime()));
                mTvFieldName.setText(orderFieldBean.getFieldName());
                holder.mLlOrderList.addView(lastView);
            }
        } else if (type == TYPE_PRODUCT) {
            int value = productOrder.getNumber();
            // The inflated root is cast to `TextView`, so `ll_child_product` must have a
            // `TextView` as its root. An order of two items reads "name x2".
            TextView textView = (TextView) inflater.inflate(R.layout.ll_child_product, null, false);
            textView.setText(productOrder.getProductName() + " x" + value);
            holder.mLlOrderList.addView(textView);
        }
    }

    /**
     * The list is kept by reference and every row is refreshed.
     */
    public void setOrders(List<HVMyOrderInfoBean> value) {
        this.orders = value;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Reads the position tagged in `getView`; only the venue name view has this listener.
        int position = (int) v.getTag();
        HVMyOrderInfoBean bean = orders.get(position);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_gym_name://进入场馆
                if (!StringUtils.isEmpty(bean)) {
                    // A venue whose state is false shows "该场馆已经下架" instead of opening the detail
                    // screen.
                    if (!bean.getVenueState()) {
                        AppLogger.showToast( context,"该场馆已经下架");
                    } else {
                        intent = new Intent(context, GymDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("venueId", bean.getVenueId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
                break;

        }
    }


    /**
     * Shows minutes and seconds only, each padded to two digits. For example, 125000 ms gives
     * second 5 and minute (125−5)/60 = 2, shown as "02:05". Whole hours are dropped, so 3725000 ms
     * shows "02:05" as well. Zero or negative time shows "已超时".
     */
    private void updateCountdown(long leftMillis, ViewHolder holder, boolean show) {
        holder.mTvLeftTime.setVisibility(show ? View.VISIBLE : View.GONE);
        if (leftMillis <= 0) {
            holder.mTvLeftTime.setText("已超时");
        } else {
            String s;
            long second = (leftMillis / 1000) % 60;
            s = (second < 10) ? "0" + second : "" + second;
            long minute = ((leftMillis / 1000) - second) / 60 % 60;
            String mi = (minute < 10) ? "0" + minute : "" + minute;
            holder.mTvLeftTime.setText(mi + ":" + s);
        }
    }
}
