/*
 * Generic ListView adapter over a list: getView reuses or inflates the row through ViewHolder.get
 * with one layoutId, then the subclass's convert fills that row from the item at the same
 * position.
 */
package com.melberex.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Keeps the list reference passed in, so changes to that list show up after
     * notifyDataSetChanged.
     */
    protected List<T> items;
    protected int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Defers to BaseAdapter, so there is one view type and every recycled row shares layoutId.
        return super.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, position, layoutId);
        convert(viewHolder, getItem(position));
        return viewHolder.getRootView();
    }

    /**
     * 重写此方法，进行赋值
     */
    protected abstract void convert(ViewHolder helper, T item);
}
