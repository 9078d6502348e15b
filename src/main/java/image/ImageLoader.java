/*
 * Static helpers that load a URL into an ImageView with Glide in a few fixed styles:
 * centre-cropped, fitted whole, circular, or with rounded corners. The round styles chain Glide's
 * CenterCrop with RoundTransform, which draws the cropped bitmap through a shader into a rounded
 * rectangle of the same size. Several methods are plain aliases that forward to load or loadIcon.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import util.DensityUtil;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 列表图、封面：居中裁剪
     */
    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * display, displayImage and loadImage all forward to load unchanged.
     */
    public static void display(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    /**
     * 优惠小图标：完整显示，不裁剪
     */
    public static void loadIcon(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /**
     * Alias that forwards to loadIcon unchanged.
     */
    public static void displayIcon(Context context, ImageView imageView, String url) {
        loadIcon(context, imageView, url);
    }

    /**
     * 圆形头像
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        // CenterCrop runs first so RoundTransform receives a bitmap already cut to the view's
        // shape; radius -1 asks for a circle. Note the argument order is context, url, imageView.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    /**
     * 圆角图片，半径 radiusDp
     */
    public static void load(Context context, String url, ImageView imageView, int radiusDp) {
        // The dp radius goes through DensityUtil.dip2px, and the result is used as the corner
        // radius in pixels.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, DensityUtil.dip2px(context, radiusDp))).into(imageView);
    }

    /**
     * Draws the bitmap inside a rounded rectangle; a negative radius makes a circle.
     */
    static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // A negative radius becomes half the shorter side; for example, 200x150 gives 75, so a
            // square input comes out as a full circle.
            float r = radius < 0 ? Math.min(width, height) / 2f : radius;
            // Reuses a bitmap of the same size from Glide's pool when one is free, and otherwise
            // allocates a new one.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The result has the source's size, so the shader maps source pixels one to one; CLAMP
            // only repeats edge pixels.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so each radius is cached separately; the circle
            // form ends in -1.
            return "image.ImageLoader.RoundTransform" + radius;
        }
    }
}
