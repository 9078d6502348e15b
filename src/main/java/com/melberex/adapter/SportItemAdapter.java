/*
 * Presents one page of a project list in an AdapterView. Page p of size n maps local position i to
 * index p*n + i. For getCount, and for getItem and getItemId through that mapping, local positions
 * run from zero up to that page's item count. getView reuses row views through a holder stored as
 * the view's tag.
 */
package com.melberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.okhttp.beans.HVProjectBean;
import com.melberex.R;
import image.ImageLoader;

import java.util.List;

public class SportItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<HVProjectBean> projects;

    /**
     * Zero-based page number; with pageSize it fixes which slice of projects this adapter shows.
     */
    private int page;

    private int pageSize;

    private Context context;

    public SportItemAdapter(Context context, List<HVProjectBean> projects, int page, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.projects = projects;
        this.page = page;
        this.pageSize = pageSize;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A full page shows pageSize items; the last page shows what is left. With 10 projects and
        // pageSize 8, page 0 has 8 items and page 1 has 10 - 8 = 2.
        return projects.size() > (page + 1) * pageSize ? pageSize : projects.size() - page * pageSize;
    }

    @Override
    public Object getItem(int position) {
        return projects.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in projects, so ids stay distinct across pages.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SportViewHolder holder;
        // A new row is inflated only when there is no view to recycle; recycled views carry their
        // holder as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_all_sport, parent, false);
            holder = new SportViewHolder();
            holder.name = convertView.findViewById(R.id.tv_sp_name);
            holder.icon = convertView.findViewById(R.id.iv_sp_img);
            convertView.setTag(holder);
        } else {
            holder = (SportViewHolder) convertView.getTag();
        }
        // Converts the local position to the absolute index before reading the bean.
        position = page * pageSize + position;
        HVProjectBean bean = projects.get(position);
        holder.name.setText(bean.getProjectName());
        ImageLoader.display(context, holder.icon, bean.getIcon());
        return convertView;
    }

    class SportViewHolder {
        public TextView name;
        public ImageView icon;
    }
}
