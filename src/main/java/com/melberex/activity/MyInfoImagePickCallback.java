/*
 * Receives the photo picked in GalleryFinal. It decodes the first file, saves it as a bitmap under
 * FileUtil's save path, records that path in avatarPath, then uploads it. An IOException stops
 * before the upload, and a picker failure shows its message in a short toast.
 */
package com.melberex.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import util.FileUtil;

class MyInfoImagePickCallback implements GalleryFinal.OnHanlderResultCallback {
    final MyInformationActivity activity;

    MyInfoImagePickCallback(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // Only the first photo is used, so a non-null list must hold at least one entry or get(0)
        // throws.
        if (resultList != null) {
            try {
                Bitmap bitmap = FileUtil.decodeFile(resultList.get(0).getPhotoPath());
                // avatarPath is set before the upload call, which reads it back from the activity.
                this.activity.avatarPath = FileUtil.saveBitmap(bitmap, FileUtil.getSavePath());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Runs after the try; it is skipped when decoding or saving threw.
            this.activity.uploadAvatarFile(this.activity.avatarPath);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        Toast.makeText(this.activity.context, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
