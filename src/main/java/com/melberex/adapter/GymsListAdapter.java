/*
 * Lists HVVenueBean venues with one text per row, showing each venue's address. getView inflates
 * or reuses the row, caches a ViewHolder both in the view's tag and in the holder field, and
 * bindAddress then writes the address into that holder's text view. The list given to setVenues is
 * used as is, without notifying the adapter.
 */
package com.melberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.okhttp.beans.HVVenueBean;
import com.melberex.R;

import java.util.List;

/**
 * 场馆列表
 */
public class GymsListAdapter extends BaseAdapter {
    private List<HVVenueBean> venues;
    private Context context;
    private ViewHolder holder;

    public GymsListAdapter(Context context) {
        this.context = context;
    }

    public void setVenues(List<HVVenueBean> venues) {
        this.venues = venues;
    }

    @Override
    public int getCount() {
        // A null list yields no rows; getItem and getView assume a non-null list and a position in
        // range.
        return venues != null ? venues.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return venues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.all_gym_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The tag lookup runs for fresh and reused rows alike, so bindAddress always sees the
        // holder of the row being filled.
        holder = (ViewHolder) convertView.getTag();
        bindAddress(venues.get(position));
        return convertView;
    }

    /**
     * 绑定地址
     */
    private void bindAddress(HVVenueBean bean) {
        holder.mTvCity.setText(bean.getAddress());
    }

    static class ViewHolder {

        @BindView(R.id.tv_city)
        TextView mTvCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
