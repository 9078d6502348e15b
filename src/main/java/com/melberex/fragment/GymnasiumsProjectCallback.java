/*
 * Loads the sports project list for the gym home screen. A non-empty response replaces the
 * fragment's projects, is shared with the app object, and rebuilds the pager pages and tab titles.
 * Unless currentTabIndex is 4, the project at that index becomes selectedProject, is saved to
 * appConfig, and is named in the selected indicator. Empty responses, errors and failures change
 * nothing.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import util.StringUtils;

class GymnasiumsProjectCallback extends JsonCallback<ArrayList<HVProjectBean>> {
    final GymnasiumsFragment fragment;

    GymnasiumsProjectCallback(GymnasiumsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode) {
        com.orhanobut.logger.Logger.d("getProjects statusCode" + statusCode);
    }

    @Override
    public void onSuccess(ArrayList<HVProjectBean> projectBeans, String response) {
        if (projectBeans == null || projectBeans.size() == 0) return;

        if (!StringUtils.isEmpty(fragment.projects)) {
            fragment.projects.clear();
        }
        fragment.projects.addAll(projectBeans);

        // The app now holds the same list object, not a copy, so later clear and addAll calls on
        // fragment.projects also show up through the app.
        fragment.app.projects = fragment.projects;

        fragment.buildPages();
        fragment.updateTabTitles();
        if (fragment.currentTabIndex != 4) {
            fragment.selectedProject = fragment.projects.get(fragment.currentTabIndex);
            fragment.appConfig.setProjects(fragment.projects);
            fragment.selectedIndicator.setText(fragment.selectedProject.getProjectName());
        }
    }

    @Override
    public void onError(int statusCode, ArrayList<HVProjectBean> hvProjectBeans, String errorMessage) {

    }

}
