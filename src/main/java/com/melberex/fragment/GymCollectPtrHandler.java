/*
 * Connects the collected venues' pull-to-refresh frame to the fragment. A pull is allowed only
 * when the library's default check finds the content at its top, and starting a refresh calls
 * refreshVenues.
 */
package com.melberex.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class GymCollectPtrHandler implements PtrHandler {
    final GymCollectFragment fragment;

    GymCollectPtrHandler(GymCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.refreshVenues();
    }
}
