/*
 * Holds one pick from the time wheel: a date label, start and end labels, the start and end times
 * as ints, and an all-day flag. It has plain getters and setters with no checks between fields.
 */
package com.melberex.bean;

import java.io.Serializable;

/**
 * 日期 + 起止时间的选择结果（时间轮）。The Int times are Unix seconds; the Str fields are the
 * labels shown, e.g. 今天(01月05日), 09:00, 11:00.
 */
public class ThreeWheelBean implements Serializable {
    /**
     * TimePickListener shows the first two characters of this label, so a set label must be at
     * least two characters long.
     */
    private String dateStr;
    private String startTimeStr;
    private String endTimeStr;
    private int startTimeInt;
    /**
     * The getter and setter keep this exact spelling, and callers use getEndTimeLInt.
     */
    private int endTimeLInt;
    private boolean allDay;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getStartTimeInt() {
        return startTimeInt;
    }

    public void setStartTimeInt(int startTimeInt) {
        this.startTimeInt = startTimeInt;
    }

    public int getEndTimeLInt() {
        return endTimeLInt;
    }

    public void setEndTimeLInt(int endTimeLInt) {
        this.endTimeLInt = endTimeLInt;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }
}
