/*
 * Holder with setters only; its two strings are read by JSON conversion, not by code here.
 */
package com.melberex.bean;

/**
 * 退款规则一行，转成 JSON 交给退款说明网页：time 为期限，ratio 为退款比例
 */
public class RevertRuleBean {
    private String ratio;
    private String time;

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
