/*
 * Handles the report submission response, and every outcome hides the loading dialog. Success and
 * error log the server message, and only success leaves the screen through onBackPressed.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class ReportSubmitCallback extends JsonCallback<Boolean> {
    final ReportActivity activity;

    ReportSubmitCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(Boolean result, String message) {
        this.activity.hideLoadingDialog();
        AppLogger.log(this.activity.context, message);
        this.activity.onBackPressed();
    }

    @Override
	public void onError(int code, Boolean result, String message) {
        this.activity.hideLoadingDialog();
        AppLogger.log(this.activity.context, message);
    }

    @Override
	public void onFailure(int statusCode) {
        // A transport failure brings no message, so only the dialog is closed and the screen stays
        // open.
        this.activity.hideLoadingDialog();
    }
}
