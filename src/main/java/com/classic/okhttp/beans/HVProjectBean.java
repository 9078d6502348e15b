/*
 * One sport project with its id, display name and icon, returned by plain getters with no
 * conversion.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 运动项目
 */
public class HVProjectBean implements Serializable {

    public String projectId;
    public String projectName;
    public String icon;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getIcon() {
        return icon;
    }
}
