/*
 * A pull-to-refresh handler. A pull is allowed only when PtrDefaultHandler finds the content
 * scrolled to its top, and starting a refresh calls refreshData on the activity.
 */
package com.melberex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyMessagePullRefresh implements PtrHandler {
    final MyMessageActivity activity;

    MyMessagePullRefresh(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.activity.refreshData();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
