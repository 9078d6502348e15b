// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): initialize starts the app's push
// service; registerPushIntentService makes the app's GTIntentService and hands it this install's
// client id (generated once per process) on the main looper, push.registerMillis (a setting) after
// the call, the time the SDK takes to register with its server. No messages arrive from outside.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import standin.StandInSettings;

public class PushManager {
    private static PushManager instance;
    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }

    public void registerPushIntentService(final Context context, Class<? extends GTIntentService> serviceClass) {
        final GTIntentService service;
        try {
            service = serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + serviceClass, e);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                service.onReceiveClientId(context, clientId);
            }
        }, Long.parseLong(StandInSettings.get("push.registerMillis")));
    }
}
