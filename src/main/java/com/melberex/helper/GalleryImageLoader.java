/*
 * Adapts GalleryFinal's image loading to Glide, loading a local file path into a GFImageView at
 * the requested size with both disk and memory caching off.
 */
package com.melberex.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 第三方，图片展示
 */
public class GalleryImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
       Glide.with(activity).load("file://"+path).placeholder(defaultDrawable).error(defaultDrawable).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new GalleryFitTarget(this, imageView, imageView)); //不缓存
    }

    @Override
    public void displayCropImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // Same as displayImage plus centerCrop, delivered through GalleryCropTarget.
        Glide.with(activity).load("file://"+path).placeholder(defaultDrawable).error(defaultDrawable).override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(new GalleryCropTarget(this, imageView, imageView));//不缓存
    }

    @Override
    public void clearMemoryCache() {

    }
}
