/*
 * Holds one lottery record entry: a user name, a prize name and a boxed creation time, which,
 * unlike a primitive long, can be null when absent. The fields are public and also exposed through
 * plain getters and setters, and the class extends BaseBean.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.base.BaseBean;

import java.io.Serializable;

public class HVLotteryLogBean extends BaseBean implements Serializable { // 抽奖记录
	/**
	 * 用户名
	 */
	public String userName;
	/**
	 * 奖品名称
	 */
	public String prizeName;
	/**
	 * 创建时间
	 */
	public Long createTime;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getCreateTime() {
		return createTime;
	}
}
