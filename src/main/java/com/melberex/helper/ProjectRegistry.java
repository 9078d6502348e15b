/*
 * Process-wide holder for the sports project list, used to look up a project name by ID.
 */
package com.melberex.helper;

import com.classic.okhttp.beans.HVProjectBean;

import java.util.List;

/**
 * 场地运动类别工具类
 */
public class ProjectRegistry {
    private static ProjectRegistry instance = null;
    private List<HVProjectBean> projects;
    private ProjectRegistry() {

    }

    public static ProjectRegistry getInstance() {
        if (instance == null) {
            instance = new ProjectRegistry();
        }
        return instance;
    }

    /**
     * Scans the whole list, so if IDs repeat the last match wins, and an unknown ID yields an
     * empty string. setProjects must run first, because the loop iterates the stored list.
     */
    public String getProjectName(String projectId){
        String msg="";
        for (HVProjectBean item : projects) {
            if(projectId.equals(item.getProjectId())){
                msg=item.getProjectName();
            }
        }
        return msg;
    }

    public void setProjects(List<HVProjectBean> projects) {
        this.projects = projects;
    }

    public List<HVProjectBean> getProjects() {
        return projects;
    }
}
