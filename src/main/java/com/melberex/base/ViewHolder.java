package com.melberex.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row cache of child views, stored as the row root's tag so recycled rows can find it again.
 */
public class ViewHolder {
    /**
     * 存放基调里面的控件
     */
    private SparseArray<View> views;
    private View convertView;

    /**
     * 位置
     */
    private int position;

    /**
     * 构造一个view，并设置在inflater布局中存储tag的值
     *
     * @param context     Context
     * @param parent      ViewGroup
     * @param layoutResId 布局文件id
     * @param position    位置
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // get() casts the root's tag back to ViewHolder, so the root's tag must not be replaced.
        convertView.setTag(this);
    }

    /**
     * 保存convertView的引用，当ViewHolder的convertView==null时，构造
     * 一个view，否则复用convertView
     *
     * @param context     Context
     * @param convertView View
     * @param parent      ViewGroup
     * @param position    位置
     * @param layoutId    布局文件id
     * @return ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int position,
                                 int layoutId) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // For a recycled row, layoutId is not checked. The row keeps its original layout and
            // cached views.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    /**
     * 根据id,从item布局中获取相对应的控件
     *
     * @param viewId id
     * @param <T>    泛型
     * @return T 泛型
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // The first lookup of an id searches the tree; later calls hit the SparseArray. An id that
        // is not found stays null and is searched again each time.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast. A wrong target type throws ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * 获取根布局
     *
     * @return View
     */
    public View getRootView() {
        return convertView;
    }

    /**
     * 为TextView设置值
     *
     * @param viewId viewid
     * @param text   值
     * @return ViewHolder
     */
    public ViewHolder setText2(int viewId, String text) {
        TextView tv = findView(viewId);
        // Null or empty text is shown as "".
        tv.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId     viewid
     * @param drawableId 数据
     * @return ViewHolder
     */
    public ViewHolder setImageResource2(int viewId, int drawableId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(drawableId);
        return this;
    }

    /**
     * 设置tag
     */
    public View setTag(Object data, int viewId) {
        View view = findView(viewId);
        // Null data leaves the view's existing tag unchanged.
        if (data != null) view.setTag(data);
        return view;
    }
}
