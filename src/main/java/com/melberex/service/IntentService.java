/*
 * Handles callbacks from the push SDK's GTIntentService. A received message opens
 * MyMessageActivity. A newly assigned client id is stored in AppConfig.clientId and then announced
 * through EventBus. The remaining callbacks do nothing.
 */
package com.melberex.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.classic.okhttp.AppConfig;
import com.melberex.activity.MyMessageActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

import weight.EventMessage;

public class IntentService extends GTIntentService {

  @Override
  public void onReceiveServicePid(Context context, int pid) {
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    // The content of msg is never read, so every transmitted message just opens the same activity.
    Intent intent = new Intent(context, MyMessageActivity.class);
    // started from a service context, so a new task is required
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onReceiveClientId(Context context, String clientid) {
    Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    // The id is stored before the events are posted, so subscribers can already read it from
    // AppConfig.
    AppConfig.clientId = clientid;
    // Two events with different tag strings carry the same id, and each subscriber picks one by
    // its tag.
    EventBus.getDefault().post(new EventMessage("do_regist_push", clientid));
    EventBus.getDefault().post(new EventMessage("do_do_load_city_push", clientid));
  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
  }
}
