/*
 * Receives push SDK callbacks and turns data messages into stored records and user alerts. The
 * first client id callback in a process may save the id and report the app start. Each data
 * message is acknowledged, wrapped and cached under its hash code, then parsed as JSON, filtered
 * against the signed-in user, saved when it carries a random id, and counted into the badge. The
 * app then shows a system notification when it is in background, or an in-app dialog otherwise,
 * and both paths post a bus message on the main thread.
 */
package cn.garnetro.thirdlib.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.config.AppManager;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.SpUtils;
import cn.garnetro.thirdlib.R;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;
import cn.garnetro.thirdlib.pojo.GPushBean;
import cn.garnetro.thirdlib.view.PreloadingActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 继承 GTIntentService 接收来自get的消息和事件
 */
public class GpushIntentService extends GTIntentService {
    private boolean messageHandled = false;
    /**
     * Holds the wrapped payloads, keyed by the same hash code that serves as the notification id.
     */
    private SparseArray<GPushBean> messageCache = new SparseArray<>();
    private GPushBean currentMessage;

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The flag lives in shared config, so only the first callback in the process is handled,
        // and later client ids, even changed ones, are ignored.
        if (ThirdLibConfig.clientIdReceived)
            return;
        LogUtils.log("onReceiveClientId -> " + "clientid = " + clientId);
        ThirdLibConfig.clientIdReceived = true;
        // This runs only when no id is stored yet. The start report is sent even if the new id is
        // null or empty, but only a non-empty id is stored, so the next process tries again.
        if (SpUtils.getString("g_push_cid").isEmpty()) {
            LogUtils.log("GpushIntentService getcidstart");
            if (clientId != null && !clientId.isEmpty()) {
                SpUtils.putString("g_push_cid", clientId);
            }
            ThirdLibConfig.reportAppStartToServer(context, "1");
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Receipt is acknowledged before any parsing, so the feedback is sent even when handling
        // later drops the message.
        PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), 90001);
        // Decodes the payload bytes with the platform default charset.
        String payload = new String(msg.getPayload());
        currentMessage = new GPushBean();
        currentMessage.setNotification(true);
        currentMessage.setPayload(payload);
        // The message's hash code serves as the cache key, the stored pid, the PendingIntent
        // request code and the notification id, so messages with different hashes get separate
        // notifications.
        int key = msg.hashCode();
        messageCache.put(key, currentMessage);
        handlePayload(context, key, payload);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.log("onReceiveOnlineState: online-->>bo>>" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils.log("onReceiveCommandResult: " + gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.log("onReceiveServicePid: pid===>" + pid);
    }

    private void handlePayload(Context context, int id, String payload) {
        GPushPayloadBean pushBeans = GsonUtil.fromJson(payload, GPushPayloadBean.class);
        // A message addressed to another user is dropped, with a case-insensitive comparison; the
        // check is skipped when the payload has no user id or nobody is signed in. Example:
        // payload ABC passes for a signed-in abc but returns for xyz.
        if (pushBeans.getClientUserID() != null && !pushBeans.getClientUserID().isEmpty() && !UserInfoStatusConfig.getUserId().isEmpty()) {
            if (!pushBeans.getClientUserID().toLowerCase().equals(UserInfoStatusConfig.getUserId().toLowerCase())) {
                return;
            }
        }
        // A message without a user id is claimed for the current user, whose id may be empty when
        // nobody is signed in.
        if (pushBeans.getClientUserID() == null || pushBeans.getClientUserID().isEmpty()) {
            pushBeans.setClientUserID(UserInfoStatusConfig.getUserId());
        }
        // Lower-casing makes the stored id agree with the case-insensitive comparison above,
        // whatever case arrived.
        pushBeans.setClientUserID(pushBeans.getClientUserID().toLowerCase());
        // Every new record starts unclicked and keeps the hash code as its pid.
        pushBeans.setIsclick("0");
        pushBeans.setPid(id);
        pushBeans.setPhone(UserInfoStatusConfig.getMobile());
        // Only messages with a random id are stored. A failed save or a constraint error ends
        // handling, so that message brings no badge update, notification or dialog, while messages
        // without one skip storage and are still shown.
        if (pushBeans.getRandID() != null && !pushBeans.getRandID().equals("")) {
            try {
                if (!pushBeans.save()) {
                    return;
                }
            } catch (SQLiteConstraintException e) {
                return;
            }
        }
        ThirdLibConfig.updateBadgeCount(getApplicationContext());
        Class<?> mainActivityClass = null;
        // In background the message becomes a system notification; otherwise it becomes a dialog
        // over the current screen.
        if (AppConfig.isBackground()) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist from Android 8.0 on, and creating an existing channel id again on
            // each message does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                channel.setShowBadge(false);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context);

            Intent preloadingIntent = new Intent(context, PreloadingActivity.class);
            preloadingIntent.putExtra("bean", pushBeans);
            try {
                // The app's main screen is loaded by name, as this module does not depend on the
                // matter module; an app without it gets its launcher screen beneath.
                mainActivityClass = Class.forName("com.norlaro.module.mattermanage.view.activity.MatterMainActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Intent mainIntent = mainActivityClass != null ? new Intent(context, mainActivityClass)
                    : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The two intents form a back stack: the preloading screen opens on top with the
            // record as an extra, and Back leads to the main screen. FLAG_UPDATE_CURRENT refreshes
            // the extras of any pending intent with the same request code.
            PendingIntent pi = PendingIntent.getActivities(context, id, new Intent[]{mainIntent, preloadingIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(pi);
            notification.setSmallIcon(R.drawable.thirdlib_push_logo);
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_icon_launcher));
            notification.setContentTitle(pushBeans.getTitle());
            notification.setContentText(pushBeans.getMsg());
            notification.setAutoCancel(true);
            notification.setOnlyAlertOnce(true);
            notification.setDefaults(NotificationCompat.DEFAULT_SOUND);
            notification.setSound(RingtoneManager.getActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_NOTIFICATION));
            // On 8.0 and later the notification must name the channel created above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification.setChannelId("1");
            }


            if (manager != null) {
                manager.notify(id, notification.build());
            }
            // The bus message is posted on the main thread, as in the foreground branch.
            Observable.just(null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> RxBus.getInstance().postMessage(0, 22));
        } else {
            // The dialog needs the main thread and the activity on top, and the bus message is
            // posted before it is shown.
            Observable.just("1").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        LogUtils.log("app顶部弹出dialog");
                        RxBus.getInstance().postMessage(0, 22);
                        ThirdLibConfig.showPayloadAlert(AppManager.currentActivity(), pushBeans);
                    });
        }
    }
}
