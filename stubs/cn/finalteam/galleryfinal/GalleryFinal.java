// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.GalleryFinal), a photo picker: instead of a
// picker screen, openGallerySingle picks the first image file (in name order) of the folder named by
// the setting gallery.dir (standin.StandInSettings) and hands it to the callback on the main looper;
// an empty or missing folder, or a picker never initialised, goes to onHanlderFailure.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import standin.StandInSettings;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(final int requestCode, final OnHanlderResultCallback callback) {
        final List<PhotoInfo> photos = new ArrayList<>();
        File[] files = new File(StandInSettings.get("gallery.dir")).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoPath(file.getAbsolutePath());
                    photos.add(photo);
                    break;
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (coreConfig == null) {
                    callback.onHanlderFailure(requestCode, "GalleryFinal未初始化");
                } else if (photos.isEmpty()) {
                    callback.onHanlderFailure(requestCode, "没有可选的图片");
                } else {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
