/*
 * Lists a venue's days in a RecyclerView, one row per HVVenueWeekTimesBean, showing the weekday
 * and date from its timestamp. Rows marked bookable get blue colours and a clickable order button.
 * Tapping that button starts SeatChoseActivity with the day's bean, the venue and project ids, the
 * project name and the row position. Other rows are greyed out and their button does nothing. The
 * list arrives through setWeekTimes, and until then the adapter shows no rows.
 */
package com.melberex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.okhttp.beans.HVVenueWeekTimesBean;
import com.melberex.R;
import com.melberex.activity.SeatChoseActivity;
import com.melberex.base.BaseActivity;

import java.util.List;

import util.ActivityUtil;
import util.DateFormatter;
import util.DensityUtil;

/**
 * The adapter itself is the click listener for every bookable order button; onClick tells rows
 * apart by the position stored in the button's tag.
 */
public class OrderGymAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<HVVenueWeekTimesBean> weekTimes;
    private LayoutInflater inflater;
    private Context context;
    private String venueId;
    private String projectId;
    private String projectName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderItem((OrderGymViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public OrderGymAdapter(Context context, String venueId, String projectId, String projectName) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.venueId = venueId;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Only swaps the list reference; nothing here refreshes the view, so a caller notifies the
     * adapter after setting it.
     */
    public void setWeekTimes(List<HVVenueWeekTimesBean> weekTimes) {
        this.weekTimes = weekTimes;
    }

    /**
     * The second argument is the view type passed through from onCreateViewHolder, not a row
     * position; each holder's views are looked up once here.
     */
    public OrderGymViewHolder createHolder(ViewGroup parent, int position) {
        View convertView = this.inflater.inflate(R.layout.order_gym_item, parent, false);
        OrderGymAdapter.OrderGymViewHolder holder = new OrderGymAdapter.OrderGymViewHolder(convertView);
        holder.day = (TextView) convertView.findViewById(R.id.tv_order_day);
        holder.time = (TextView) convertView.findViewById(R.id.tv_order_time);
        holder.orderButton = (TextView) convertView.findViewById(R.id.tv_order);
        holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_order_gym);
        return holder;
    }


    public void bindOrderItem(OrderGymViewHolder holder, int position) {
        HVVenueWeekTimesBean marks = this.weekTimes.get(position);
        // The bean's time is in seconds and is scaled to milliseconds for DateFormatter, e.g.
        // 86,400 s becomes 86,400,000 ms; the long literal keeps the product in long arithmetic.
        long time = marks.getVenueTime() * 1000L;
        holder.day.setText(DateFormatter.formatDay(time));
        holder.time.setText(DateFormatter.formatDate(time));
        if (marks.getIsBook()) {
            holder.day.setTextColor(this.context.getResources().getColor(R.color.c_333333));
            holder.time.setTextColor(this.context.getResources().getColor(R.color.c_999999));
            holder.orderButton.setTextColor(this.context.getResources().getColor(R.color.c_0396EB));
            holder.orderButton.setBackgroundResource(R.drawable.sp_order_blue);
            holder.orderButton.setTag(position);
            holder.orderButton.setOnClickListener(this);
        } else {
            // The listener and tag are cleared as well as the colours, because a recycled holder
            // may still carry the click setup of a bookable row.
            holder.orderButton.setBackgroundResource(R.drawable.sp_order_dddddd);
            holder.orderButton.setOnClickListener(null);
            holder.orderButton.setTag(null);
            holder.day.setTextColor(this.context.getResources().getColor(R.color.c_DDDDDD));
            holder.time.setTextColor(this.context.getResources().getColor(R.color.c_DDDDDD));
            holder.orderButton.setTextColor(this.context.getResources().getColor(R.color.c_DDDDDD));
        }
        // Only the last row gets these margins, 12dp on the left and 15dp on the right, converted
        // to pixels for the screen density.
        if (position == this.weekTimes.size() - 1) {
            ActivityUtil.setMargins(holder.layout, DensityUtil.dp2px(context, 12.0F), 0, DensityUtil.dp2px(context, 15.0F), 0);
        }

    }


    public int getItemCount() {
        return this.weekTimes == null ? 0 : this.weekTimes.size();
    }


    public void onClick(View v) {
        // The tag is an Integer here, since only bookable rows register this listener and they set
        // the position tag together with it.
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.tv_order:
                HVVenueWeekTimesBean marks = this.weekTimes.get(position);
                Intent it = new Intent(context, SeatChoseActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels whole as a Serializable extra alongside the ids, name and
                // position.
                bundle.putSerializable("order_gym", marks);
                bundle.putString("venueId", this.venueId);
                bundle.putString("intent_project_id", this.projectId);
                bundle.putInt("intent_select_pos", position);
                bundle.putString("project_name_seat", this.projectName);
                it.putExtras(bundle);
                ((BaseActivity) context).openIntent(it, false);
                break;
        }
    }

    public class OrderGymViewHolder extends RecyclerView.ViewHolder {
        TextView day;
        TextView time;
        TextView orderButton;
        RelativeLayout layout;

        public OrderGymViewHolder(View itemView) {
            super(itemView);
        }
    }
}
