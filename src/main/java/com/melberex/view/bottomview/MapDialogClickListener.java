package com.melberex.view.bottomview;

import android.view.View;

import com.melberex.R;

/**
 * Dispatches clicks from the three rows of MapNavigationDialog by view id. Each map row launches
 * its navigation app and then dismisses the dialog. The cancel row only dismisses it, and other
 * ids are ignored.
 */
class MapDialogClickListener implements View.OnClickListener {
    final MapNavigationDialog dialog;

    MapDialogClickListener(MapNavigationDialog ref) {
        this.dialog = ref;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_baidu:
                dialog.openBaiduMap();
                dialog.dismiss();
                break;
            case R.id.llayout_gaode:
                dialog.openGaodeMap();
                dialog.dismiss();
                break;
            case R.id.llayout_cancle:
                dialog.dismiss();
                break;
        }
    }
}
