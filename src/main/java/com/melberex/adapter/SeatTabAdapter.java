/*
 * Draws a row of date tabs, one per HVVenueWeekTimesBean, each showing a date and a weekday
 * derived from the bean's venue time. Bookable days use c_666666 and the others use c_DDDDDD. The
 * tab at selectedPosition overrides either colour with c_0396EB and shows its bottom line.
 * setItems and setSelectedPosition only store values, so the caller has to refresh the list before
 * a change appears.
 */
package com.melberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.okhttp.beans.HVVenueWeekTimesBean;
import com.melberex.R;

import java.util.List;

import util.DateFormatter;

public class SeatTabAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts at 0, so the first tab is highlighted until another position is set.
     */
    private int selectedPosition = 0;
    private List<HVVenueWeekTimesBean> items;

    public SeatTabAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seat_tab, parent, false);
            holder = new TabViewHolder();
            holder.dayView = (TextView) convertView.findViewById(R.id.tv_tab_seat_day);
            holder.weekView = (TextView) convertView.findViewById(R.id.tv_tab_seat_week);
            holder.bottomLine = convertView.findViewById(R.id.view_bottom);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_tab_layout);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }

        HVVenueWeekTimesBean bean = items.get(position);
        boolean isBook = bean.getIsBook();
        // 秒转毫秒
        long venueTime = bean.getVenueTime() * 1000L;
        // The L suffix makes the multiplication long arithmetic, so the seconds value cannot wrap
        // as it would in int before the formatters receive milliseconds.
        String day = DateFormatter.formatDate(venueTime);
        String week = DateFormatter.formatWeek(venueTime);
        holder.dayView.setText(day);
        holder.weekView.setText(week);

        // Colours are set on every bind, not only when the view is inflated, because a recycled
        // view keeps the colours of the tab it last showed.
        if (isBook) {
            holder.weekView.setTextColor(context.getResources().getColor(R.color.c_666666));
            holder.dayView.setTextColor(context.getResources().getColor(R.color.c_666666));
        }else {
            holder.weekView.setTextColor(context.getResources().getColor(R.color.c_DDDDDD));
            holder.dayView.setTextColor(context.getResources().getColor(R.color.c_DDDDDD));
        }

        // This check comes after the booking colours so that the selection colour wins on the
        // selected tab, whether or not that day is bookable.
        if (position == selectedPosition) {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.weekView.setTextColor(context.getResources().getColor(R.color.c_0396EB));
            holder.dayView.setTextColor(context.getResources().getColor(R.color.c_0396EB));

        } else {
            // The line is made invisible rather than gone, so it still takes up space and every
            // tab keeps the same height.
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setItems(List<HVVenueWeekTimesBean> items) {
        this.items = items;
    }

    /**
     * The views of one tab, stored as the view's tag so that recycled views skip the lookups.
     */
    class TabViewHolder {
        TextView weekView;
        TextView dayView;
        View bottomLine;
        LinearLayout layout;
    }
}
