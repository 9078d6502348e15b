/*
 * Finishes the avatar upload once both success and allBytesSent hold. It parses msg as a JSON
 * ResultBean, shows the image at the host prefix plus the returned url, and on code 200 saves that
 * url through uploadPicture. Any other code hides the loading dialog. A rejected upload hides the
 * dialog and shows a failure message.
 */
package com.melberex.activity;

import com.classic.okhttp.http.util.AppLogger;
import com.google.gson.Gson;

import image.ImageLoader;
import upyun.common.ResultBean;
import upyun.listener.UpCompleteListener;

class MyInfoUploadCompleteListener implements UpCompleteListener {
    final MyInformationActivity activity;

    MyInfoUploadCompleteListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean success, String msg) {
        // Needs both upload success and allBytesSent, which the progress listener sets once all bytes
        // are sent.
        if (success && this.activity.allBytesSent) {
            ResultBean o = new Gson().fromJson(msg, ResultBean.class);
            // The image is displayed before the code check, so it appears even when the code is
            // not 200.
            ImageLoader.display(this.activity.context, this.activity.profileImage, "https://pic.photohost.example" + o.getUrl());
            if (o.getCode() == 200) {
                // The loading dialog stays up here, for the follow-up request that uploadPicture
                // makes.
                this.activity.uploadPicture("https://pic.photohost.example" + o.getUrl());
            } else {
                this.activity.hideLoadingDialog();
            }
        } else {
            this.activity.hideLoadingDialog();
            AppLogger.show(this.activity.context, "图片上传失败");
        }
    }
}
