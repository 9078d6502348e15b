/*
 * On each global layout pass, renders barCode as a bitmap sized to the QR image view's laid-out
 * width and height. A null bitmap leaves the previous image in place.
 */
package com.melberex.activity;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import util.QrCodeGenerator;

class QrLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final QRCodeActivity activity;

    QrLayoutListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Bitmap qrCode = QrCodeGenerator.createCodeBitmap(activity.context, activity.barCode,
                activity.ivQrcode.getWidth(), activity.ivQrcode.getHeight());
        if (qrCode != null) {
            activity.ivQrcode.setImageBitmap(qrCode);
        }
    }
}
