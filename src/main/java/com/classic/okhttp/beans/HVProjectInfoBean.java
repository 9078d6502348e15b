/*
 * Groups a project's id and name with a list of HVVenueWeekTimesBean entries named scene, each
 * stored as given.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseProjectInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HVProjectInfoBean extends BaseProjectInfo implements Serializable {

    public String projectid;
    public String projectName;
    /**
     * The setter keeps the caller's ArrayList itself and the getter returns that same object, so
     * later edits to the list on either side show here; the list reads null until set.
     */
    public ArrayList<HVVenueWeekTimesBean> scene;

    public void setProjectid(String projectid){
         this.projectid = projectid;
     }
     public String getProjectid(){
         return this.projectid;
     }
    public void setProjectName(String projectName){
         this.projectName = projectName;
     }
     public String getProjectName(){
         return this.projectName;
     }
    public void setScene(ArrayList<HVVenueWeekTimesBean> scene){
         this.scene = scene;
     }
     public ArrayList<HVVenueWeekTimesBean> getScene(){
         return this.scene;
     }
}
