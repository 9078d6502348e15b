/*
 * Orders HVVenueItemBean objects by ascending getItemStartTime value.
 */
package com.classic.okhttp.sorting;

import com.classic.okhttp.beans.HVVenueItemBean;

import java.util.Comparator;

/**
 * 根据开始时间排序
 */
public class VenueItemTimeComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {

        // This is a raw Comparator, so any other element type throws ClassCastException here.
        HVVenueItemBean e1 = (HVVenueItemBean) lhs;
        HVVenueItemBean e2 = (HVVenueItemBean) rhs;

        final int startTime1 = e1.getItemStartTime();
        final int startTime2 = e2.getItemStartTime();

        // Explicit comparisons avoid subtraction overflow: start times 900 and 1330 give -1, and
        // equal times give 0.
        return startTime1 < startTime2 ? -1 : startTime1 > startTime2 ? 1 : 0;
    }
}
