/*
 * One user message with title, text and creation time, and the getters return the fields as
 * stored, with the time still in seconds.
 */
package com.classic.okhttp.beans;

import java.io.Serializable;

/**
 * 我的消息
 */
public class HVMyMessageInfoBean implements Serializable {

    public String title;
    public String content;
    public int createTime; // 创建时间（秒）

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }
}
