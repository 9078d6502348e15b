/*
 * When the type popup is dismissed, sets the type tab's colour field to c_333333 and applies it to
 * mTvSelectType. This keeps the tab's stored colour and its shown colour the same.
 */
package com.melberex.activity;

import android.widget.PopupWindow;

import com.melberex.R;

class SearchResultTypeDismissListener implements PopupWindow.OnDismissListener {
    final SearchResultActivity activity;

    SearchResultTypeDismissListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.typeTabColor = R.color.c_333333;
        this.activity.setTextColorRes(this.activity.mTvSelectType, this.activity.typeTabColor);
    }
}
