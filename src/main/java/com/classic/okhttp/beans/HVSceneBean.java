/*
 * Pairs an int date with an isReserve flag, both stored without checks; a new instance reads date
 * 0 and isReserve false until set.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseScene;

import java.io.Serializable;

public class HVSceneBean extends BaseScene implements Serializable {

    public int date;
    public boolean isReserve;

    public void setDate(int date){
         this.date = date;
     }
     public int getDate(){
         return this.date;
     }
    public void setIsReserve(boolean isReserve){
         this.isReserve = isReserve;
     }
     public boolean getIsReserve(){
         return this.isReserve;
     }
}
