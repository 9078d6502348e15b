/*
 * Turns a tap on a project grid cell into a search. The project is found from the tap position
 * plus the current pager page, becomes selectedProject, and the search result opens with argument
 * 0. A sports-tag click event carrying the project id is then sent to analytics.
 */
package com.melberex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melberex.helper.AnalyticsTracker;

import java.util.HashMap;

class GymnasiumsProjectItemClickListener implements AdapterView.OnItemClickListener {
    final GymnasiumsFragment fragment;

    GymnasiumsProjectItemClickListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts only within the current page, so whole earlier pages are added: with
        // pageSize 8, position 2 on pageIndex 1 gives index 10.
        int index = position + fragment.pageIndex * fragment.pageSize;
        fragment.selectedProject = fragment.projects.get(index);
        fragment.openSearchResult(0);

        HashMap<String, String> params = new HashMap<>();
        params.put("projectId", fragment.selectedProject.getProjectId());
        AnalyticsTracker.trackEventWithParams(fragment.context, AnalyticsTracker.homePageSportsTagClick, params);
    }
}
