/*
 * Works out how big an image is and how big a view wants it, so that a caller can choose a
 * BitmapFactory sample size before decoding. decodeImageSize reads only the bounds from a stream,
 * getViewSize resolves a view's target size through a chain of fallbacks, and computeInSampleSize
 * compares the two sizes. The methods share no state and pass only ImageSize values.
 */
package com.classic.okhttp.base.image;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Provides calculations with image sizes, scales, dimensions etc.
 *
 * @see ImageSize
 */
public class ImageSizeUtils {

    public static ImageSize decodeImageSize(InputStream stream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no pixels, but it still reads from the stream's current position.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);
        return new ImageSize(options.outWidth, options.outHeight);
    }

    /**
     * Returns 1 unless the image is larger than the target in both width and height; otherwise
     * each side ratio is rounded and the larger one wins. For 4000x3000 into 1000x1000 that is
     * max(4, 3) = 4; for 1500x900 into 1000x800 it is max(round 1.5 = 2, round 1.125 = 1) = 2; for
     * 1500x600 into 1000x800 it stays 1.
     */
    public static int computeInSampleSize(ImageSize imageSize, ImageSize targetSize) {
        final int width = imageSize.width;
        final int height = imageSize.height;
        final int reqWidth = targetSize.width;
        final int reqHeight = targetSize.height;

        int inSampleSize = 1;

        if (width > reqWidth && height > reqHeight) {
            inSampleSize = Math.max(Math.round((float) width / (float) reqWidth),
                    Math.round((float) height / (float) reqHeight));
        }
        return inSampleSize;
    }

    /**
     * 获取目标图片大小
     */
    public static ImageSize getViewSize(View view) {
        final ImageSize imageSize = new ImageSize();
        imageSize.width = getViewWidth(view);
        imageSize.height = getViewHeight(view);
        return imageSize;
    }

    /**
     * Keeps the first positive value it finds, in this order: the laid-out height (skipped for
     * WRAP_CONTENT), the layout-param height, the ImageView maximum height, and then the screen
     * height. MATCH_PARENT and WRAP_CONTENT are negative, so they fall through the <= 0 checks,
     * and a null view gives 0.
     */
    private static int getViewHeight(View view) {
        int height = 0;
        if(view != null){
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = view.getHeight();
            }
            if (height <= 0 && params != null){
                height = params.height;
            }
            if (height <= 0){
                height = getReflectedInt(view, "mMaxHeight");
            }
            if (height <= 0){
                height = view.getContext().getResources().getDisplayMetrics().heightPixels;
            }
        }
        return height;
    }

    /**
     * Same fallback chain as getViewHeight, on the horizontal axis, ending at the screen width.
     */
    private static int getViewWidth(View view) {
        int width = 0;
        if(view != null){
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = view.getWidth();
            }
            if (width <= 0 && params != null){
                width = params.width;
            }
            if (width <= 0){
                width = getReflectedInt(view, "mMaxWidth");
            }
            if (width <= 0) {
                width = view.getContext().getResources().getDisplayMetrics().widthPixels;
            }
        }
        return width;
    }

    // Reads a private int field of ImageView by reflection; 0 if missing or out of range
	private static int getReflectedInt(Object obj, String fieldName){
        int value = 0;
        try{
            // The field is looked up on ImageView, so for any other kind of view getInt throws and
            // the catch returns 0.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = field.getInt(obj);
            if (0 < fieldValue && fieldValue < Integer.MAX_VALUE){
                value = fieldValue;
            }
        }catch (Exception e){}
        return value;
    }

    /**
     * View 的一些参数
     */
    public static class ImageSize {

        int width;
        int height;

        public ImageSize() {
        }

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "ImageSize{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
