package com.melberex.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import weight.PinchImageView;

/**
 * Supplies one zoomable PinchImageView per picture URL to the image pager. Each view loads its URL
 * through Glide with fitCenter and closes the viewer when tapped. Views are added to the container
 * on creation and removed when the pager discards them.
 */
class ShowImagePagerAdapter extends PagerAdapter {
    final ShowImagActivity activity;

    ShowImagePagerAdapter(ShowImagActivity showImagActivity) {
        this.activity = showImagActivity;
    }

    @Override
    public int getCount() {
        // A null picture list is treated as empty, so the pager shows no pages rather than
        // failing.
        return this.activity.pictures != null ? this.activity.pictures.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself as the page key, so a key matches a view only
        // when they are the same object.
        return arg0.equals(arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Must undo the addView in instantiateItem, or discarded pages would pile up in the
        // container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PinchImageView zoomImageView = new PinchImageView(this.activity.context);
        String url = (String) this.activity.pictures.get(position);
        // CloseClickListener is an inner class of ShowImagActivity, so it needs the activity
        // instance to be created.
        zoomImageView.setOnClickListener(this.activity.new CloseClickListener());
        Glide.with((Context) this.activity.context).load(url).fitCenter().into(zoomImageView);
        container.addView(zoomImageView);
        return zoomImageView;
    }
}
