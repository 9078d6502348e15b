package com.melberex.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Handles pull-to-refresh on the gym screen. A pull hides the title bar and reloads the gym list,
 * the home items and the header. A pull is allowed only when the content is scrolled to the top.
 */
class GymnasiumsRefreshHandler implements PtrHandler {
    final GymnasiumsFragment fragment;

    GymnasiumsRefreshHandler(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The title is hidden before reloading, so it stays out of the way of the refresh header.
        fragment.titleView.setVisibility(View.GONE);
        // The three reloads are started one after another on this thread.
        fragment.resetAndLoad();
        fragment.loadHomeItems();
        fragment.loadHeader();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
