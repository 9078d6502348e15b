/*
 * Pull-to-refresh handler for the search result screen. A pull is allowed only when the library's
 * default check says the content can be pulled down, and starting a refresh calls resetAndSearch.
 */
package com.melberex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SearchResultRefreshHandler implements PtrHandler {
    final SearchResultActivity activity;

    SearchResultRefreshHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
	public void onRefreshBegin(PtrFrameLayout frame) {
        this.activity.resetAndSearch();
    }
}
