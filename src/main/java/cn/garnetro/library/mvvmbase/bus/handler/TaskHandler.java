/*
 * Routes Android Handler messages to one of three hook methods, passing along a target object held
 * only weakly. The send methods build messages whose what code is MSG_FIRST, MSG_SECOND or
 * MSG_THIRD and queue them on this handler. handleMessage later resolves the target and dispatches
 * by that code to onFirst, onSecond or onThird, which subclasses override.
 */
package cn.garnetro.library.mvvmbase.bus.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 基于Handler的消息处理
 */
public class TaskHandler<T> extends Handler {
    /**
     * 第一类任务
     */
    public static final int MSG_FIRST = 0x10000001;

    /**
     * 第二类任务
     */
    public static final int MSG_SECOND = 0x10000002;

    /**
     * 第三类任务
     */
    public static final int MSG_THIRD = 0x10000003;

    /**
     * Held weakly so queued messages do not keep the target alive; once it has been collected,
     * pending messages are dropped.
     */
    private WeakReference<T> target;

    public TaskHandler(T target) {
        this.target = new WeakReference<T>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = target.get();

        if (t == null) {
            return;
        }

        // Any what value other than the three constants is ignored.
        switch (msg.what) {
            case MSG_FIRST:
                onFirst(t, msg);
                break;
            case MSG_SECOND:
                onSecond(t, msg);
                break;
            case MSG_THIRD:
                onThird(t, msg);
                break;
            default:
                break;
        }
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendSecond(final Object object) {
        // Message.obtain reuses a pooled message; the one-argument senders set arg1 to 0, and obj
        // stays unset when object is null.
        Message msg = Message.obtain();
        msg.what = MSG_SECOND;
        msg.arg1 = 0;
        if (object != null) {
            msg.obj = object;
        }
        sendMessage(msg);
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendFirst(final Object object) {
        Message msg = Message.obtain();
        msg.what = MSG_FIRST;
        msg.arg1 = 0;
        if (object != null) {
            msg.obj = object;
        }
        sendMessage(msg);
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendThird() {
        // Carries no object and an arg1 of 0, so onThird gets only the what code.
        sendEmptyMessage(MSG_THIRD);
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendSecond(final Object object, final int arg1) {
        Message msg = Message.obtain();
        msg.what = MSG_SECOND;
        msg.arg1 = arg1;
        if (object != null) {
            msg.obj = object;
        }
        sendMessage(msg);
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendFirst(final Object object, final int arg1) {
        Message msg = Message.obtain();
        msg.what = MSG_FIRST;
        msg.arg1 = arg1;
        if (object != null) {
            msg.obj = object;
        }
        sendMessage(msg);
    }

    /**
     * 发送一个延迟执行的消息
     */
    public void sendSecondDelayed(final Object object, final int arg1, long timeout) {
        Message msg = Message.obtain();
        msg.what = MSG_SECOND;
        msg.arg1 = arg1;
        if (object != null) {
            msg.obj = object;
        }
        // timeout is counted in milliseconds from now, as sendMessageDelayed takes it.
        sendMessageDelayed(msg, timeout);
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendEmptyFirst() {
        sendEmptyMessage(MSG_FIRST);
    }

    /**
     * 发送一个立即执行的消息
     */
    public void sendEmptySecond() {
        sendEmptyMessage(MSG_SECOND);
    }

    /**
     * The default hooks do nothing; t is never null when they are called, since handleMessage
     * returns early otherwise.
     */
    public void onFirst(T t, Message msg) {
    }

    public void onSecond(T t, Message msg) {
    }

    public void onThird(T t, Message msg) {
    }
}
