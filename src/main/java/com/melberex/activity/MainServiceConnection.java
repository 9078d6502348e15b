/*
 * When the service binds, wraps its binder in serviceMessenger and sends a message with what 0
 * carrying replyMessenger in replyTo, so the service can answer the activity. A RemoteException is
 * only printed, and a disconnect leaves serviceMessenger as it was.
 */
package com.melberex.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder boundService) {
        try {
            this.activity.serviceMessenger = new Messenger(boundService);
            // The null target is fine here: Messenger.send delivers the message to the service's
            // handler.
            Message msg = Message.obtain(null, 0);
            msg.replyTo = this.activity.replyMessenger;
            this.activity.serviceMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
