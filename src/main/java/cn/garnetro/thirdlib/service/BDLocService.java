/*
 * Empty started service that does nothing on creation and returns no binder, so it cannot be
 * bound.
 */
package cn.garnetro.thirdlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class BDLocService extends Service {

    public BDLocService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



}
