/*
 * Shows a list of HVCitiesBean entries as one text row each, holding the city name. getView
 * inflates ll_city_item or reuses convertView, keeps a ViewHolder in the view's tag, and copies it
 * into the holder field. bindCity then reads that field, so it relies on getView having set it
 * first. setCities swaps the list without notifying the adapter.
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

import com.classic.okhttp.beans.HVCitiesBean;
import com.melberex.R;

import java.util.List;

/**
 * 城市列表
 */
public class CityAdapter extends BaseAdapter {
    private List<HVCitiesBean> cities;
    private Context context;


    public CityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, while getItem and getView index the list directly.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.ll_city_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Read back from the tag for new and recycled views alike, so the field always points at
        // the holder of the row being bound.
        holder = (ViewHolder) convertView.getTag();
        HVCitiesBean cityBean = cities.get(position);
        bindCity(cityBean);
        return convertView;
    }

    /**
     * 绑定城市数据
     */
    private void bindCity(HVCitiesBean cityBean) {
        holder.mTvCity.setText(cityBean.getName());
    }

    public void setCities(List<HVCitiesBean> cities) {
        this.cities = cities;
    }

    /**
     * Shared between getView and bindCity; it only holds the right row during a single getView
     * call.
     */
    private ViewHolder holder;

    static class ViewHolder {

        @BindView(R.id.tv_city)
        TextView mTvCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
