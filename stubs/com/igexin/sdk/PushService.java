// Stand-in for the Getui push SDK (com.igexin.sdk.PushService): the base of the app's push service,
// which PushManager.initialize starts; there is no push connection to hold, so it binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
