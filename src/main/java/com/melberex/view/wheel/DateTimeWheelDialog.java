/*
 * Bottom dialog that picks a day within the coming week and an optional hour range, then turns the
 * choice into epoch seconds. Three LoopView wheels show dateList, startTimes and endTimes; the
 * three wheel listener classes rebuild these shared lists and update wheelBean as the user
 * scrolls. The lists are only filled by the public initViews, which onCreate does not call, and
 * onSubmit runs from the base class just before its callback.
 */
package com.melberex.view.wheel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melberex.R;
import com.melberex.view.wheel.view.LoopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import util.DateFormatter;

public class DateTimeWheelDialog extends WheelDialogBase implements View.OnClickListener{
	public static final String ALL_DAY_TEXT = "全天";
	private LoopView dateWheel;
	LoopView startTimeWheel;
	LoopView endTimeWheel;
	
	/**
	 * yearList runs parallel to dateList, one year per day, because the shown labels carry no year
	 * and the week can cross into a new year.
	 */
	ArrayList<String> dateList = new ArrayList<>();
	ArrayList<String> yearList = new ArrayList<>();
	ArrayList<String> startTimes = new ArrayList<>();
	ArrayList<String> endTimes = new ArrayList<>();
	
	/**
	 * "全部" marks that no start hour is chosen; onSubmit then applies MIN_TIME to MAX_TIME.
	 */
	String selectedStartTime = "全部";
	private String defaultLabel = "全部";

	String selectedDate = null;
	/**
	 * Maps each shown label to the unmodified E(MM月dd日) text, so the relabelled first two days can
	 * still be parsed.
	 */
	private HashMap<String, String> dateLabelMap = new HashMap<>();

	private Handler handler = new Handler();
	private boolean wheelsInitialized = false;
	private ArrayList<String>[] timeLists = null;
	private String lastText = null;
	private Context context5;
	public static String MIN_TIME="00:00", MAX_TIME = "23:59";

	public DateTimeWheelDialog(Context context, int animationRes) {
		super(context, R.style.BottomViewTheme_Defalut);
		this.context5 = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		initWheels();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.select_date_wheel;
	}

	private void initWheels() {
		dateWheel = (LoopView) findViewById(R.id.sport_date);
		startTimeWheel = (LoopView) findViewById(R.id.start_time);
		endTimeWheel= (LoopView) findViewById(R.id.end_time);
		
		if(!wheelsInitialized){
			setupWheelData();
		}
	}

	private void setupWheelData(){
		dateWheel.prepare();
		dateWheel.setInitPosition(0);
		dateWheel.setTextSize(18);
		dateWheel.setItems(dateList, null);
		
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

	private void bindListeners() {
		dateWheel.setListener(new DateWheelListener(this));
		startTimeWheel.setListener(new StartTimeWheelListener(this));
		endTimeWheel.setListener(new EndTimeWheelListener(this));
	}

	/**
	 * Appends seven days starting today without clearing, so a second call duplicates every list;
	 * today's start list begins at DateFormatter.getCurrentHour() and the end list holds only
	 * "全部".
	 */
	public void initViews() {
		Calendar temp = Calendar.getInstance();
		SimpleDateFormat displayDateFormat = new SimpleDateFormat("E(MM月dd日)");
		for(int i=0; i<7;i++){
		    yearList.add(""+temp.get(Calendar.YEAR));
			String display = displayDateFormat.format(temp.getTime());
			switch(i){
				case 0:
					// The first two characters of the formatted day are swapped for the label,
					// while the map keeps the original text for parsing.
					dateLabelMap.put("今天"+display.substring(2), display);
					display = "今天"+display.substring(2);
					break;
				case 1:
					dateLabelMap.put("明天"+display.substring(2), display);
					display = "明天"+display.substring(2);
					break;
				default:
					dateLabelMap.put(display, display);

			}
			dateList.add(display);
			temp.add(Calendar.DATE, 1);
		}
		loadStartTimes(DateFormatter.getCurrentHour());
		loadEndTimes(DateFormatter.getCurrentHour()+1, true);
		this.selectedDate = yearList.get(0);
		wheelBean.setDateStr(dateList.get(0));
		wheelBean.setStartTimeStr(startTimes.get(0));
		wheelBean.setEndTimeStr(endTimes.get(0));
	}

	/**
	 * Appends "全部" and then one entry per hour from start to 21:00, e.g. start 9 gives 全部, 09:00 …
	 * 21:00 (14 items); start 22 or later yields only "全部".
	 */
	public void loadStartTimes(int start) {
		startTimes.add("全部");
		Calendar instance = Calendar.getInstance();
		instance.set(Calendar.HOUR_OF_DAY, start);
		instance.set(Calendar.MINUTE, 0);
			SimpleDateFormat format = new SimpleDateFormat("HH:00");
			for(int i=0; i<(22-start);i++){
				String tstr = format.format(instance.getTime());
				startTimes.add(tstr);
				instance.add(Calendar.HOUR_OF_DAY, 1);
			}
	}

	/**
	 * With allDay only "全部" is appended; otherwise start 15 gives 15:00 … 22:00 (8 items). Both
	 * loaders append, so callers clear first.
	 */
	public void loadEndTimes(int start, boolean allDay) {
		if(allDay) {
			endTimes.add("全部");
		} else {
			Calendar instance = Calendar.getInstance();
			instance.set(Calendar.HOUR_OF_DAY, start);
			instance.set(Calendar.MINUTE, 0);
			SimpleDateFormat format = new SimpleDateFormat("HH:00");
			for (int i = 0; i < (23 - start); i++) {
				String tstr = format.format(instance.getTime());
				endTimes.add(tstr);
				instance.add(Calendar.HOUR_OF_DAY, 1);
			}
		}
	}

	@Override
	protected void onSubmit() {
		// Turns the selected label back into its raw text; the year from selectedDate then
		// completes the string the pattern expects.
		String dateStr = this.dateLabelMap.get(wheelBean.getDateStr());
		SimpleDateFormat format = new SimpleDateFormat("yyyyE(MM月dd日)HH:mm");
		try {
			if("全部".equals(selectedStartTime)){
				wheelBean.setStartTimeStr(MIN_TIME);
				wheelBean.setEndTimeStr(MAX_TIME);
				wheelBean.setAllDay(true);
			} else {
				wheelBean.setAllDay(false);
			}
			Date startDate = format.parse(this.selectedDate+dateStr+wheelBean.getStartTimeStr());
			Date endDate = format.parse(this.selectedDate+dateStr+wheelBean.getEndTimeStr());
			int startTimeInt = (int) (startDate.getTime() / 1000);
			int endTimeInt = (int) (endDate.getTime() / 1000);
			
			wheelBean.setStartTimeInt(startTimeInt);
			wheelBean.setEndTimeLInt(endTimeInt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public HashMap<String, String> getDateLabelMap() {
		return dateLabelMap;
	}


	public boolean isNumeric(String str){
		try{
			Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return  false;
		}
		return  true;
	}
}
