/*
 * Receives the result of a venue delete request for MyGymAdapter. On success it drops one venue
 * from the adapter's list, shows the empty state when none remain and refreshes. Success and
 * failure both toast the server message, and success, failure and finish each close the loading
 * dialog when one is set.
 */
package com.melberex.adapter;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;

class GymDeleteCallback extends JsonCallback<Object> {
    final MyGymAdapter adapter;

    GymDeleteCallback(MyGymAdapter paramMyGymAdapter) {
        this.adapter = paramMyGymAdapter;
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // The removed index is unusedCount minus the header count, e.g. unusedCount 3 with one
        // header removes venues[2].
        this.adapter.venues.remove(this.adapter.unusedCount - this.adapter.getHeaderCount());
        if (this.adapter.venues.size() == 0) {
            this.adapter.showEmptyState(this.adapter.emptyView, 1);
        }
        this.adapter.notifyDataSetChanged();
        AppLogger.showToast(this.adapter.context, msg);
        if (this.adapter.loadingDialog != null) {
            this.adapter.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int code, Object data, String msg) {
        AppLogger.showToast(this.adapter.context, msg);
        if (this.adapter.loadingDialog != null) {
            this.adapter.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFinish(int code) {
        if (this.adapter.loadingDialog != null) {
            this.adapter.loadingDialog.dismiss();
        }
    }
}
