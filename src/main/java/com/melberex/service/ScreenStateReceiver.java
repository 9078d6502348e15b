/*
 * Turns system broadcasts into calls on the owning StepService. Screen off schedules counting to
 * resume. Unlock, closing system dialogs and shutdown stop counting. Date, time and tick
 * broadcasts call onDateChanged. It also sets the shared static StepService.screenOffDelay: 60000
 * ms after screen off and 30000 ms after unlock.
 */
package com.melberex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

class ScreenStateReceiver extends BroadcastReceiver {
	final StepService service;
    ScreenStateReceiver(StepService service) {
    	this.service = service;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Log.v("StepService", "screen on");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
        	Log.v("StepService", "screen off");    		
        	//延时注册计步器
        	StepService.screenOffDelay = 60 * 1000;
        	ScreenOffRunnable r = new ScreenOffRunnable(this);
        	// The Handler uses the looper of the thread running onReceive, so the runnable runs on
        	// that thread 500 ms later.
        	Handler handler = new Handler();
        	handler.postDelayed(r, 500);
        	
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Log.v("StepService", "screen unlock");
            service.stopCounting();
            StepService.screenOffDelay = 30 * 1000;
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) { 
            Log.v("StepService", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
            service.stopCounting();
        } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
        	//系统关闭
            Log.v("StepService", " receive ACTION_SHUTDOWN");
            service.stopCounting();
        } else if (Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIME_TICK.equals(action)) {
        	service.onDateChanged();
        }
    }
}
