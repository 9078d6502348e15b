// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.ImageLoader): how the app draws the picker's
// thumbnails, fitted or center-cropped. The stand-in picker has no screens, so it draws none.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void displayCropImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
