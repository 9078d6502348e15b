package com.melberex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.b.b_2;

import image.ImageLoader;

public class BannerImageHolder implements b_2<String> {
    private ImageView imageView;

    @Override
    public View a(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * Loads into the view made by the latest a(Context) call, since only one ImageView is held.
     */
    @Override
    public void a(Context context, int position, String data) {
        ImageLoader.display(context, imageView, data);
    }
}
