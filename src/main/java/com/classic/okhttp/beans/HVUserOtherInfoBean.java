/*
 * Bundles four int counters: unreadMessageNum, unusedCardNum, collectionNum and orderPayCountdown.
 * Each is a public field with a plain getter and setter, and each reads 0 until set.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseUserOtherInfo;

import java.io.Serializable;

public class HVUserOtherInfoBean extends BaseUserOtherInfo implements Serializable {

    public int unreadMessageNum;
    public int unusedCardNum;
    public int collectionNum;
    /**
     * orderPayCountdown is a plain stored int. Nothing here counts it down, so it changes only
     * when it is set or the public field is written.
     */
    public int orderPayCountdown;

    public void setUnreadMessageNum(int unreadMessageNum){
         this.unreadMessageNum = unreadMessageNum;
     }
     public int getUnreadMessageNum(){
         return this.unreadMessageNum;
     }
    public void setUnusedCardNum(int unusedCardNum){
         this.unusedCardNum = unusedCardNum;
     }
     public int getUnusedCardNum(){
         return this.unusedCardNum;
     }
    public void setCollectionNum(int collectionNum){
         this.collectionNum = collectionNum;
     }
     public int getCollectionNum(){
         return this.collectionNum;
     }
    public void setOrderPayCountdown(int orderPayCountdown){
         this.orderPayCountdown = orderPayCountdown;
     }
     public int getOrderPayCountdown(){
         return this.orderPayCountdown;
     }
}
