/*
 * Pages through a list of prebuilt views, each serving as its own page key. notifyDataSetChanged
 * raises a flag around the base call, so getItemPosition answers POSITION_NONE for each page the
 * pager checks during it. That makes ViewPager drop those pages and build them again from the
 * current list; outside the call, pages keep the base answer.
 */
package com.melberex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 使用List<View>类型数据
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added as it is, so it must have no other parent when its page is created.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * True only during notifyDataSetChanged, so every cached page is rebuilt once.
     */
    private boolean refreshing = false;

    // 自定义通知更新数据的方法
    @Override
    public void notifyDataSetChanged() {
        // The flag is cleared right after the base call, so only the checks made during this
        // notification answer POSITION_NONE.
        refreshing = true;
        super.notifyDataSetChanged();
        refreshing = false;
    }

    @Override
    public int getItemPosition(Object object) {
        // 返回POSITION_NONE使ViewPager重建页面
        if (refreshing) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
