// Stand-in for Huawei HMS push (com.huawei.hms.push), which no registry here serves: only the members
// the app calls. The service base class: nothing in this build delivers tokens or messages to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HmsMessageService extends Service {

    public void onNewToken(String token) {}

    public void onTokenError(Exception exception) {}

    public void onMessageReceived(RemoteMessage message) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
