/*
 * Holds one time window as separate start and end hour and minute ints, with no range checks; a
 * window from 9:30 to 21:00 would be stored as 9, 30, 21 and 0. It extends PositionClickListener
 * rather than a bean base type, and it is Serializable.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.PositionClickListener;

import java.io.Serializable;

/**
 * 使用时间段
 */
public class HVCardWorkTimeBean extends PositionClickListener implements Serializable {

    public int startTimeHour;

    public void setStartTimeHour(int startTimeHour) {
        this.startTimeHour = startTimeHour;
    }

    public int getStartTimeHour() {
        return startTimeHour;
    }

    public int startTimeMinute;

    public void setStartTimeMinute(int startTimeMinute) {
        this.startTimeMinute = startTimeMinute;
    }

    public int getStartTimeMinute() {
        return startTimeMinute;
    }

    public int endTimeHour;

    public void setEndTimeHour(int endTimeHour) {
        this.endTimeHour = endTimeHour;
    }

    public int getEndTimeHour() {
        return endTimeHour;
    }

    public int endTimeMinute;

    public void setEndTimeMinute(int endTimeMinute) {
        this.endTimeMinute = endTimeMinute;
    }

    public int getEndTimeMinute() {
        return endTimeMinute;
    }
}
