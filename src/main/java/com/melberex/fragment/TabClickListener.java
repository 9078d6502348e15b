package com.melberex.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Handles a tap on a project tab in the gym screen. It switches between the time filter and the
 * all-projects panel, updates the selected label and moves the indicator.
 */
class TabClickListener implements View.OnClickListener {
    final GymnasiumsFragment fragment;
    final TextView tabView;
    int tabIndex;
    TabClickListener(GymnasiumsFragment fragment,TextView tabView) {
        this.fragment = fragment;
        this.tabView = tabView;
        // The tab's tag must hold an Integer index; it is read once, when the listener is built.
        tabIndex = (int) tabView.getTag();
    }
    @Override
    public void onClick(View v) {

        // Only the last child of tabContainer shows the all-projects panel; every other tab shows
        // the time filter.
        if(tabIndex!=fragment.tabContainer.getChildCount()-1){
            fragment.allProjectLayout.setVisibility(View.GONE);
            fragment.timeLayout.setVisibility(View.VISIBLE);
        }else{
            fragment.timeLayout.setVisibility(View.GONE);
            fragment.allProjectLayout.setVisibility(View.VISIBLE);
        }

        //下标4为全部
        if (tabIndex != 4) {
            // If projects is null or the index is out of range, the previously selected project
            // stays.
            if(null!=fragment.projects&&tabIndex<fragment.projects.size())fragment.selectedProject = fragment.projects.get(tabIndex);
            //更新选定的标签
            fragment.selectedIndicator.setText(fragment.selectedProject == null ? "" : fragment.selectedProject.getProjectName());
        }else{
            fragment.selectedIndicator.setText("全部");
        }
        //更新指示条位置
        fragment.moveTabIndicator(tabIndex);
    }
}
