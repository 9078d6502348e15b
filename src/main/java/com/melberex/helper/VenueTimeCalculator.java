/*
 * Works out the hour bounds of a venue booking timetable. getVenueItem picks one item by sort type
 * and index. getTimeRange finds the earliest start and latest end among the items and turns them
 * into whole hours. The hours come from DateFormatter.formatTime strings read by parseHour. An end
 * time with nonzero minutes rounds up, and an end at or before the start moves to the next day.
 */
package com.melberex.helper;

import android.util.Log;

import com.classic.okhttp.beans.HVVenueItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.DateFormatter;
import util.StringUtils;

public class VenueTimeCalculator {
    /**
     * Tell parseHour whether to keep a partial hour as is (start) or round it up (end).
     */
    final private static int START_FLAG = 0;
    final private static int END_FLAG = 1;

    private static VenueTimeCalculator instance = null;

    private VenueTimeCalculator() {
    }

    public static VenueTimeCalculator getInstance() {
        if (instance == null) {
            instance = new VenueTimeCalculator();
        }
        return instance;
    }

    //根据choosedItemIndex取出选中的场地条目
    public HVVenueItemBean getVenueItem(int sortType, int choosedItemIndex,
                                        HashMap<Integer, List<HVVenueItemBean>> venueItemMap) {
        // Map.get returns null for a missing sortType, so the next line throws
        // NullPointerException; a bad index throws IndexOutOfBoundsException.
        List<HVVenueItemBean> venueItems = venueItemMap.get(sortType);
        HVVenueItemBean choosedItem = venueItems.get(choosedItemIndex);
        return choosedItem;
    }

    //获取所有场地条目中最早的开始小时和最晚的结束小时
    public ArrayList<Integer> getTimeRange(ArrayList<HVVenueItemBean> venueItems) {
        // Returns an empty list for null or empty input, otherwise exactly [startHour, endHour].
        int startTime = 0;
        int endTime = 0;
        boolean first = true;
        int timeHourStart = 0;
        int timeHourEnd = 0;
        ArrayList<Integer> timeRnage = new ArrayList<>();
        if (!StringUtils.isEmpty(venueItems)) {
            for (int i = 0, size = venueItems.size(); i < size; i++) {
                HVVenueItemBean hiVenueItemBean = venueItems.get(i);
                int itemStartStamp = hiVenueItemBean.getItemStartTime();
                int itemEndStamp = hiVenueItemBean.getItemEndTime();
                // The first item seeds both bounds, so the min/max comparisons start from real
                // values rather than zero.
                if (first) {
                    first = !first;
                    startTime = itemStartStamp;
                    endTime = itemEndStamp;
                }
                int timeStart = (startTime <= itemStartStamp) ? startTime : itemStartStamp;
                int timeEnd = (endTime >= itemEndStamp) ? endTime : itemEndStamp;
                startTime = timeStart;
                endTime = timeEnd;
            }
            String timeStart = DateFormatter.formatTime(startTime);
            String timeEnd = DateFormatter.formatTime(endTime);
            //结束时间分钟不为00时向后进一小时,结束不晚于开始时视为次日
            timeHourStart = parseHour(timeStart, START_FLAG);
            timeHourEnd = parseHour(timeEnd, END_FLAG);
            // Example: items from 22:00 to 02:30 give start 22 and end 3 after rounding up. Since
            // 3 <= 22, end becomes 27. Equal hours such as 08:00 to 08:00 become 8 and 32.
            if (timeHourEnd <= timeHourStart) {
                timeHourEnd += 24;
            }
            timeRnage.add(timeHourStart);
            timeRnage.add(timeHourEnd);
        }
        return timeRnage;
    }

    /**
     * Reads the hour before the first colon. Nonzero minutes leave a start hour unchanged but add
     * one to an end hour, so "09:15" gives 9 as a start and 10 as an end.
     */
    private int parseHour(String time, int flag) {
        int hour = 0;
        try {
            String[] split = time.split(":");
            hour = Integer.parseInt(split[0]);
            if (!split[1].equals("00")) {
                switch (flag) {
                    case START_FLAG:
                        break;
                    case END_FLAG:
                        hour++;
                        break;
                }
            }
        } catch (NumberFormatException e) {
            // On an unparsable hour the error is logged and 0 is returned.
            Log.e("NumberFormatException", e.getMessage());
        }
        return hour;
    }
}
