/*
 * Handles the reply to a course cancel request from MyCourseAdapter. On success it removes the
 * course at extraCount, which CourseMenuClickListener stored, minus the header rows, shows the
 * empty view when none remain and refreshes. Every outcome dismisses the loading dialog if one
 * exists.
 */
package com.melberex.adapter;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class CourseDeleteCallback extends JsonCallback<Object> {

    final MyCourseAdapter adapter;

    CourseDeleteCallback(MyCourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object bean, String msg) {
        adapter.products.remove(adapter.extraCount - adapter.getHeaderCount());
        if (adapter.products.size() == 0) {
            adapter.showEmpty(adapter.emptyView, 1);
        }
        adapter.notifyDataSetChanged();
        AppLogger.log(adapter.context, msg);
        if (adapter.loadingDialog != null)
            adapter.loadingDialog.dismiss();
    }

    @Override
    public void onError(int code, Object bean, String msg) {
        AppLogger.log(adapter.context, msg);
        if (adapter.loadingDialog != null)
            adapter.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int e) {
        if (adapter.loadingDialog != null)
            adapter.loadingDialog.dismiss();
    }
}
