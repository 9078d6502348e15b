/*
 * Submits the text typed on the report screen, choosing feedback or report mode by whether label
 * is set.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.http.util.AppLogger;

import util.StringUtils;

class ReportSubmitClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.etReport.getText().toString();
        // Empty input shows a prompt that matches the mode and submits nothing.
        if (StringUtils.isEmpty(content)) {
            if (activity.label != null) {
                AppLogger.showToast(activity.context, "请输入您的意见或建议！");
            } else {
                AppLogger.showToast(activity.context, "请输入举报内容！");
            }
        } else {
            // A non-null label means feedback and a null label means report, for both the prompt
            // and the submit type.
            if (activity.label != null) {
                activity.submitReport(content, ApiEnums.FeedbackType.Feedback);
            } else {
                activity.submitReport(content, ApiEnums.FeedbackType.Report);
            }
        }
    }
}
