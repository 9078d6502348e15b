package com.melberex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import image.ImageLoader;

public class BannerImageHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * Loads into the view made by the latest createView(Context) call, since only one ImageView is held.
     */
    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.display(context, imageView, data);
    }
}
