/*
 * Pairs a count with a list of HVHistoryUserInfoBean entries.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.HistoryUsersBeanBase;

import java.io.Serializable;
import java.util.ArrayList;

public class HVHistoryUsersBean extends HistoryUsersBeanBase implements Serializable {

    /**
     * Stored separately from users, so it need not equal users.size().
     */
    public int historyUserNumber;

    public void setHistoryUserNumber(int historyUserNumber) {
        this.historyUserNumber = historyUserNumber;
    }

    public int getHistoryUserNumber() {
        return historyUserNumber;
    }

    public ArrayList<HVHistoryUserInfoBean> users;

    public void setUsers(ArrayList<HVHistoryUserInfoBean> users) {
        this.users = users;
    }

    public ArrayList<HVHistoryUserInfoBean> getUsers() {
        return users;
    }

}
