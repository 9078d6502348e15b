/*
 * Regenerates the code bitmap on click at a fixed size of 280 by 80 rather than the view's size. A
 * null result keeps the current image.
 */
package com.melberex.activity;

import android.graphics.Bitmap;
import android.view.View;

import util.QrCodeGenerator;

class QrRefreshClickListener implements View.OnClickListener {

    final QRCodeActivity activity;

    QrRefreshClickListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap qrCode = QrCodeGenerator.createCodeBitmap(activity.context, activity.barCode, 280, 80);
        if (qrCode != null) {
            activity.ivQrcode.setImageBitmap(qrCode);
        }
    }
}
