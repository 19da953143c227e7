// Stands in for Getui push's PushManager (Getui 2.x API). Plain stand-in: no push server is reached.
// initialize() starts the app's push service and gives the device a client id (random, kept in the
// shared preferences "getui_standin"); registerPushIntentService() makes the app's GTIntentService and
// delivers to it, on the main thread, the service pid, the client id and the online state.
// A transmitted message comes in through sendTransmission(payload): a test, or the start command, calls
//     PushManager.getInstance().sendTransmission("{...json...}")
// and the registered GTIntentService gets onReceiveMessageData with that payload on the calling thread.
// sendFeedbackMessage records the feedback in the log ("PushManager").
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context         context;
    private String          clientId;
    private GTIntentService intentService;
    private int             messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<?> pushServiceClass) {
        this.context = context.getApplicationContext();
        this.context.startService(new Intent(this.context, pushServiceClass));
        SharedPreferences sp = this.context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        clientId = sp.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", clientId).apply();
        }
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            intentService = serviceClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't create " + serviceClass, e);
        }
        final GTIntentService service = intentService;
        final Context app = context.getApplicationContext();
        service.attach(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.onReceiveServicePid(app, Process.myPid());
                if (clientId != null) {
                    service.onReceiveClientId(app, clientId);
                    service.onReceiveOnlineState(app, true);
                }
            }
        });
    }

    /** the client id once initialize() has run, else null */
    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("PushManager", "feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
        return true;
    }

    /** Stand-in entry for a transmitted message (see the header); false when no intent service is registered. */
    public boolean sendTransmission(String payload) {
        GTIntentService service;
        String n;
        synchronized (this) {
            service = intentService;
            n = String.valueOf(++messageCount);
        }
        if (service == null) {
            return false;
        }
        // The ids are made up here, "task" and the client id each with a running count; the
        // library's come from the push server.
        service.onReceiveMessageData(service.getApplicationContext(), new GTTransmitMessage("task" + n, clientId + "-" + n, payload.getBytes(StandardCharsets.UTF_8)));
        return true;
    }
}
