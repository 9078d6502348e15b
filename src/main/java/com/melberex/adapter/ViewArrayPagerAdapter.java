/*
 * Pages through a fixed array of prebuilt views. Each view is its own page key: it is added to the
 * container when its page is created, removed when destroyed, and matched by identity. A view can
 * have only one parent, so an element must not be attached elsewhere when its page is created.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ViewArrayPagerAdapter extends PagerAdapter {
    private Context context;
    private View[] views;

    public ViewArrayPagerAdapter(View[] views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views[position];
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
