/*
 * Carries a text-message request: a list of phone numbers, the message content, an int message
 * type and a nullable Integer app value. Each is a public field and also has a plain getter and
 * setter.
 */
package com.classic.okhttp.RequestBeans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 短信消息请求类
 */
public class HVSMSMessageRequestBean implements Serializable {


    /**
     * setPhone keeps the caller's list itself, not a copy, so later edits to that list show up
     * here.
     */
    public ArrayList<String> Phone;
    public String Content;

    /**
     * 短信类型
     */
    public int Type;

    /**
     * To differentiate the application
     */
    public Integer app;

    public void setPhone(ArrayList<String> phone) {
        Phone = phone;
    }

    public ArrayList<String> getPhone() {
        return Phone;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContent() {
        return Content;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setApp(Integer app) {
        this.app = app;
    }

    public Integer getApp() {
        return app;
    }
}
