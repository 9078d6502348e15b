/*
 * Shows a full-width popup with three linked wheels for day, start hour and end hour, and turns
 * the pick into epoch seconds for a callback. initData fills the shared lists: seven day labels
 * with their years, and the hour lists for today. The wheel listeners in this package read and
 * write the package-private lists and the selection bean, and they refill the hour lists when the
 * day or the start hour changes. On submit, saveSelection parses the year, the stored date text
 * and the chosen times, and onClick passes the result to the listener set through
 * setOnSelectListener.
 */
package com.melberex;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.WheelDialogBase;
import com.melberex.view.wheel.view.LoopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import util.DateFormatter;

public class DateTimePopup extends PopupWindow implements View.OnClickListener{
    private View contentView;
    private Context context;
    private TextView submitView;
    private TextView cancelView;

    LoopView startTimeWheel;
    LoopView endTimeWheel;
    private LoopView dateWheel;

    /**
     * dateLabels and dateValues are parallel by index: the label shown on the day wheel, and that
     * day's year.
     */
    ArrayList<String> dateLabels = new ArrayList<>();
    ArrayList<String> dateValues = new ArrayList<>();
    ArrayList<String> startTimes = new ArrayList<>();
    ArrayList<String> endTimes = new ArrayList<>();
    /**
     * "全部" here means all-day, and saveSelection checks this exact string rather than the start
     * wheel's index.
     */
    String selectedStartTime = "全部";
    private String selectedEndTime = "全部";
    String selectedYear = null;
    private WheelDialogBase.Callback selectListener;
    /**
     * Maps each shown day label back to the text the formatter produced. The first two labels have
     * their leading characters replaced by 今天 or 明天, which the parse pattern in saveSelection
     * cannot read.
     */
    private HashMap<String, String> dateLabelMap = new HashMap<>();

    private Handler handler = new Handler();
    private LayoutInflater inflater;

    private boolean initialized = false;

    public static final String ALL_DAY = "全天";
    public static String DEFAULT_START_TIME = "00:00";
    public static String DEFAULT_END_TIME = "23:59";


    private ArrayList<String>[] timeSlotLists = null;
    private String pendingLabel = null;
    protected ThreeWheelBean selection = new ThreeWheelBean();

    public DateTimePopup(Context context) {
        super(context);
        this.context = context;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.select_date_wheel, null);

        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);

        bindViews();
        bindListeners();
    }

    private void bindListeners() {
        dateWheel.setListener(new DateWheelListener(this));
        startTimeWheel.setListener(new StartTimeWheelListener(this));
        endTimeWheel.setListener(new EndTimeWheelListener(this));
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    private void bindViews() {
        dateWheel = (LoopView) contentView.findViewById(R.id.sport_date);
        startTimeWheel = (LoopView) contentView.findViewById(R.id.start_time);
        endTimeWheel = (LoopView) contentView.findViewById(R.id.end_time);

        LinearLayout homeLayout = (LinearLayout) contentView.findViewById(R.id.ll_home_sub_layout);
        homeLayout.setVisibility(View.GONE);
        LinearLayout footLayout = (LinearLayout) contentView.findViewById(R.id.ll_foot_sub_layout);
        footLayout.setVisibility(View.VISIBLE);
        submitView = (TextView) contentView.findViewById(R.id.select_submit_foot);
        cancelView = (TextView) contentView.findViewById(R.id.select_cancel_foot);

        if (!initialized) initWheels();
    }

    private void initWheels() {
        dateWheel.prepare();
        dateWheel.setInitPosition(0);
        dateWheel.setTextSize(18);
        // The wheels get the same list objects that initData and the listeners later fill.
        dateWheel.setItems(dateLabels, null);

        startTimeWheel.prepare();
        startTimeWheel.setInitPosition(0);
        startTimeWheel.setTextSize(18);
        startTimeWheel.setItems(startTimes, "33:00");

        endTimeWheel.prepare();
        endTimeWheel.setInitPosition(0);
        endTimeWheel.setTextSize(18);
        endTimeWheel.setItems(endTimes, "33:00");

        bindListeners();
    }


    /**
     * Appends without clearing, so callers clear first. Adds "全部" and then one label per hour from
     * startSlot through 21:00. For example, startSlot 19 gives 全部, 19:00, 20:00, 21:00, and
     * startSlot 22 or later gives only 全部.
     */
    public void fillStartTimes(int startSlot) {
        startTimes.add("全部");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, startSlot);
        calendar.set(Calendar.MINUTE, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:00");
        for (int i = 0; i < 22 - startSlot; i++) {
            String time = dateFormat.format(calendar.getTime());
            startTimes.add(time);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
    }

    /**
     * When isAllDay is set, the list gets only "全部" whatever startSlot is. Otherwise it gets the
     * hours from startSlot through 22:00: 20 gives 20:00, 21:00, 22:00, and 23 or later adds
     * nothing.
     */
    public void fillEndTimes(int startSlot, boolean isAllDay) {
        if (isAllDay) endTimes.add("全部");
        else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, startSlot);
            calendar.set(Calendar.MINUTE, 0);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:00");
            for (int i = 0; i < 23 - startSlot; i++) {
                String time = dateFormat.format(calendar.getTime());
                endTimes.add(time);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
        }
    }

    /**
     * Turns the chosen date and times into epoch seconds. If parsing fails, the trace is printed,
     * the integer times keep their previous values and false is returned.
     */
    protected boolean saveSelection() {
        // If the date string is not a key, dateLabel is null. If initData never ran, selectedYear
        // is null. Either way the concatenated text fails to parse and the method returns false.
        String dateLabel = dateLabelMap.get(selection.getDateStr());
        SimpleDateFormat startTimeSdf = new SimpleDateFormat("yyyyE(MM月dd日)HH:mm");

        try {
            // For an all-day pick, the stored times are overwritten so the span runs from 00:00 to
            // 23:59 of the chosen day.
            if ("全部".equals(selectedStartTime)) {
                selection.setStartTimeStr(DEFAULT_START_TIME);
                selection.setEndTimeStr(DEFAULT_END_TIME);
                selection.setAllDay(true);
            } else {
                selection.setAllDay(false);
            }

            // The parsed text is the day's year digits, then the original weekday-and-date text
            // from the map, then HH:mm. It matches the initData pattern with yyyy in front and the
            // time after, and both use the default locale, so the weekday text parses back.
            Date startDate = startTimeSdf.parse(selectedYear + dateLabel + selection.getStartTimeStr());
            Date endDate = startTimeSdf.parse(selectedYear + dateLabel + selection.getEndTimeStr());


            // getTime is in milliseconds, so dividing by 1000 gives whole seconds.
            int startTime = (int) (startDate.getTime() / 1000);
            int endTime = (int) (endDate.getTime() / 1000);
            selection.setStartTimeInt(startTime);
            selection.setEndTimeLInt(endTime);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public void initData(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("E(MM月dd日)");
        // Builds seven days starting today. The year is read on each pass, so in a week that
        // crosses year end each day keeps its own year.
        for (int i = 0; i < 7; i++) {
            // Year added
            dateValues.add(calendar.get(Calendar.YEAR) + "");
            String time = dateFormat.format(calendar.getTime());

            switch (i) {
                case 0:
                    // Only the first two characters of the formatted text are replaced. The map
                    // keeps the unaltered text under the new label.
                    dateLabelMap.put("今天" + time.substring(2), time);
                    time = "今天" + time.substring(2);
                    break;
                case 1:
                    dateLabelMap.put("明天" + time.substring(2), time);
                    time = "明天" + time.substring(2);
                    break;
                default:
                    dateLabelMap.put(time, time);
                    break;
            }
            dateLabels.add(time);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Today's start list begins at the current hour, and its end list is the single all-day
        // entry.
        fillStartTimes(DateFormatter.getCurrentHour());
        fillEndTimes(DateFormatter.getCurrentHour() + 1, true);

        // The defaults are the first entries: today, with "全部" as both start and end.
        selectedYear = dateValues.get(0);
        selection.setDateStr(dateLabels.get(0));
        selection.setStartTimeStr(startTimes.get(0));
        selection.setEndTimeStr(endTimes.get(0));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses whether or not a listener is set.
            case R.id.select_cancel_foot:
                dismiss();
                if (null != selectListener)
                    selectListener.onCancel();
                break;
            case R.id.select_submit_foot:
                // The selection is only saved when a listener is set, and only reported when it
                // parses. The first argument to onSelected is always null.
                dismiss();
                if (null != selectListener) {
                    if (saveSelection())
                        selectListener.onSelected(null, selection);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Without a listener, submit only dismisses the popup and saves nothing.
     */
    public void setOnSelectListener(WheelDialogBase.Callback listener) {
        selectListener = listener;
    }

}
