/*
 * Connects the saved-courses pull-to-refresh layout to the fragment: a pull reloads the list, and
 * a pull is allowed only when the content can't scroll further up.
 */
package com.melberex.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CollectRefreshHandler implements PtrHandler {
    final MyCourseCollectFragment fragment;

    CollectRefreshHandler(MyCourseCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // CollectListCallback ends the refresh animation when the response arrives.
        fragment.refreshList();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
