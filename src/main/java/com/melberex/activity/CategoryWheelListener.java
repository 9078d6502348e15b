/*
 * Handles a single-column category wheel selection on the all-products screen. It updates the
 * category label, areaName and projectId from the chosen name, then restarts product loading.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVProjectBean;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.WheelDialogBase;

import java.util.List;

class CategoryWheelListener implements WheelDialogBase.Callback {

    final AllProductActivity activity;
    final List projects;

    CategoryWheelListener(AllProductActivity activity, List projects) {
        this.activity = activity;
        this.projects = projects;
    }

    @Override
    public void onSelected(String[] selectedStr, ThreeWheelBean selectedBean) {

        // Only a one-column selection is handled; a null or multi-column result does nothing.
        if (selectedStr != null && selectedStr.length == 1) {
            if (selectedStr[0].equals("全部")) {
                activity.projectId = "";
                activity.tvGymsCategory.setText("所有运动");
                activity.areaName = "全部";
            } else {
                activity.tvGymsCategory.setText(selectedStr[0]);
                activity.areaName = selectedStr[0];
            }
            // Matches the chosen name against projects. A match overwrites projectId, and with
            // duplicate names the last match wins. A name other than "全部" with no match leaves
            // projectId as it was.
            for (HVProjectBean project : (List<HVProjectBean>) projects) {
                if (selectedStr[0].equals(project.getProjectName())) {
                    activity.projectId = project.getProjectId();
                }
            }
            // Resets paging to page 1 before the request, so the list starts over with the new
            // filter.
            activity.pageNumber = 1;
            activity.loadMode = 0;
            activity.loadingDialog.show();
            activity.requestProducts();
        }
    }

    @Override
    public void onCancel() {

    }
}
