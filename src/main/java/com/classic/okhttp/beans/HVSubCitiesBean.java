/*
 * Holds a sub-city's areaid and name as two Strings, each null until set and stored without
 * checks.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseSubCities;

import java.io.Serializable;

public class HVSubCitiesBean extends BaseSubCities implements Serializable {

    /**
     * Both fields are public, so callers can change them without going through the setters.
     */
    public String areaid;
    public String name;

    public void setAreaid(String areaid){
         this.areaid = areaid;
     }
     public String getAreaid(){
         return this.areaid;
     }
    public void setName(String name){
         this.name = name;
     }
     public String getName(){
         return this.name;
     }
}
