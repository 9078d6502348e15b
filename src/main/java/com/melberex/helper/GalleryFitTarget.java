/*
 * Glide target that puts the loaded drawable into a GalleryFinal image view and stores the Glide
 * request on that view under a keyed tag; GalleryImageLoader uses it for loads without cropping.
 */
package com.melberex.helper;

import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.melberex.R;

class GalleryFitTarget extends ImageViewTarget {
    final GalleryImageLoader owner;
    final GFImageView imageView;

    GalleryFitTarget(GalleryImageLoader loader, ImageView view, GFImageView imageView) {
        super(view);
        this.owner = loader;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Object resource) {
        this.showDrawable((GlideDrawable) resource);
    }

    protected void showDrawable(GlideDrawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public void setRequest(Request request) {
        // Storing the request on the view, not on this short-lived target, lets a new load on the
        // same view find and clear the previous request.
        this.imageView.setTag(R.id.activity_login, request);
    }

    @Override
    public Request getRequest() {
        return (Request) this.imageView.getTag(R.id.activity_login);
    }
}
