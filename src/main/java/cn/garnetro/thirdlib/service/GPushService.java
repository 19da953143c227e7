/*
 * A service that does no work of its own: each start command returns START_STICKY, and binding is
 * refused.
 */
package cn.garnetro.thirdlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * 个推要求应用声明的推送服务：PushManager.initialize 时启动，只保持常驻；消息交给 GpushIntentService
 */
public class GPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 被系统回收后重新拉起，保持推送连接
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives bindService callers no interface.
        return null;
    }
}
