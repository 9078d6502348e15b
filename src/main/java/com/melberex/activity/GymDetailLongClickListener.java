/*
 * Long-press handler that copies the gym address text to the clipboard and shows a confirmation
 * toast.
 */
package com.melberex.activity;

import android.content.Context;
import android.view.View;

import com.classic.okhttp.http.util.AppLogger;

class GymDetailLongClickListener implements View.OnLongClickListener {
    final GymDetailActivity activity;

    GymDetailLongClickListener(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        android.text.ClipboardManager cmb = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(activity.mTvGymAdress.getText().toString());
        AppLogger.showToast(activity.context, "复制成功");
        // Returning true consumes the long press, so no ordinary click is dispatched after it.
        return true;
    }
}
