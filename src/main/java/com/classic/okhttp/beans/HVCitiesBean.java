/*
 * Describes one area by id, name and matchkey, together with the list of its sub-areas as
 * HVSubCitiesBean entries. The fields are public and each has a plain setter and getter.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.CitiesBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

public class HVCitiesBean extends CitiesBeanBase implements Serializable {

    public String areaid;

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaid() {
        return areaid;
    }

    public String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String matchkey;

    public void setMatchkey(String matchkey) {
        this.matchkey = matchkey;
    }

    public String getMatchkey() {
        return matchkey;
    }

    /**
     * The nested sub-areas; the list is kept as given and may be null if it was never set.
     */
    public ArrayList<HVSubCitiesBean> areas;

    public void setAreas(ArrayList<HVSubCitiesBean> areas) {
        this.areas = areas;
    }

    public ArrayList<HVSubCitiesBean> getAreas() {
        return areas;
    }

}
