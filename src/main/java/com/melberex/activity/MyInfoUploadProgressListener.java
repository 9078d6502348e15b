package com.melberex.activity;

import upyun.listener.UpProgressListener;

/**
 * Completion is accepted only after this sets allBytesSent; with contentLength 0, a first call at 0
 * bytes sets it.
 */
class MyInfoUploadProgressListener implements UpProgressListener {
    final MyInformationActivity activity;

    MyInfoUploadProgressListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestProgress(long bytesWrite, long contentLength) {
        // all bytes sent: the completion callback may treat the upload as done
        if (bytesWrite == contentLength) {
            this.activity.allBytesSent = true;
        }
    }
}
