/*
 * Lists the seats that have been picked, one row per HVVenueItemBean, showing the field name, a
 * start-end time and a line with the weekday and date. Tapping a row's close icon does not change
 * the list here. Instead, the tap posts an EventMessage named cancel_seat with the row position on
 * the default EventBus. The list itself changes only through setItems. The adapter is its own
 * click listener and reads the position back from the icon's tag.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.okhttp.beans.HVVenueItemBean;
import com.melberex.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import util.DateFormatter;
import weight.EventMessage;

public class SelectedSeatAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * Set by setItems; a null list gives no rows.
     */
    private List<HVVenueItemBean> items;

    public SelectedSeatAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public SeatOrderViewHolder createSeatOrderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.seat_order_item, parent, false);
        SeatOrderViewHolder holder = new SeatOrderViewHolder(view);
        // Views are looked up once, when the holder is created, and reused on every bind.
        holder.closeView = (ImageView) view.findViewById(R.id.iv_close);
        holder.nameView = (TextView) view.findViewById(R.id.tv_seat_name);
        holder.timeView = (TextView) view.findViewById(R.id.tv_seat_time);
        holder.dateView = (TextView) view.findViewById(R.id.tv_seat_date);
        return holder;
    }

    public void bindSeatOrder(SeatOrderViewHolder holder, int position) {
        HVVenueItemBean item = items.get(position);
        holder.nameView.setText(item.getVenueFieldName());
        int itemStartTime = item.getItemStartTime();
        int itemEndTime = item.getItemEndTime();
        // formatTime turns the int start and end values into text joined as "start-end". The
        // date line reads "week（date）" with full-width brackets.
        String startTime = DateFormatter.formatTime(itemStartTime);
        String endTime = DateFormatter.formatTime(itemEndTime);
        holder.timeView.setText(startTime + "-" + endTime);
        // The weekday and the date both come from the start time, so each item is dated by when it
        // begins.
        String date = DateFormatter.formatWeek(item.getItemStartTime()) + "（" + DateFormatter.formatDate(item.getItemStartTime()) + "）";
        holder.dateView.setText(date);

        // The position is written on every bind; otherwise a recycled holder's icon would carry
        // the position of an earlier row.
        holder.closeView.setTag(position);
        holder.closeView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<HVVenueItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSeatOrder((SeatOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createSeatOrderHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.iv_close:
                // Example: tapping the close icon in the third row posts cancel_seat with position
                // 2.
                EventBus.getDefault().post(new EventMessage("cancel_seat", position));
                break;
        }
    }

    /**
     * createSeatOrderHolder fills these fields, not this constructor.
     */
    public class SeatOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView closeView;
        TextView nameView;
        TextView timeView;
        TextView dateView;

        public SeatOrderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
