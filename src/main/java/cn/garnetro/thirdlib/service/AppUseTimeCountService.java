/*
 * Counts the minutes the app spends in use each day and reports a day task once the day's total
 * reaches 30. A single LitePal row holds a date string and the running total. On each tick, a
 * timer reads the first row and either resets it when its date is not today or adds one minute.
 * Each timer ticks once a minute for at most 30 ticks. onCreate starts one at once, bus messages
 * stop it on going to background and replace it with a fresh one on returning, and onDestroy drops
 * both bus subscriptions and the running timer.
 */
package cn.garnetro.thirdlib.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.AppUseTime;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppUseTimeCountService extends Service{
    /**
     * Kept so onDestroy can end the background-message subscription.
     */
    private Subscription backgroundSubscription;
    private Subscription foregroundSubscription;
    /**
     * The current timer subscriber; it is replaced on each foreground message, and it is the one
     * every stop call targets.
     */
    private Subscriber<Long> usageSubscriber;
    /**
     * This cold timer serves only the first count, started in onCreate; later counts build their
     * own interval.
     */
    private Observable usageTimer;

    public AppUseTimeCountService() {
        // interval first emits one minute after subscribing, and take(30) caps a run at 30 ticks,
        // which is enough to lift a fresh day from 1 to the threshold in one unbroken session.
        usageTimer = Observable.interval(1, TimeUnit.MINUTES)
                .take(30)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        usageSubscriber = new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.log("AppUseTime "+e.getMessage());
            }

            @Override
            public void onNext(Long aLong) {
                LogUtils.log("AppUseTime 统计用户累计时间 aLong = "+(aLong+1));
                // Only the first row is read; rows are added only when none is found or right
                // after the found one is deleted.
                AppUseTime appUseTime =   DataSupport.findFirst(AppUseTime.class);
                // With no row yet, this tick counts as minute 1.
                if (appUseTime==null){
                    AppUseTime node = new AppUseTime();
                    node.setDate(getDate());// 当前日期
                    node.setAppTotalTime(1);//表示app使用时间
                    node.save();
                }else{
                    LogUtils.log("Apptime date = "+appUseTime.getDate()+"  time = "+appUseTime.getAppTotalTime());
                    // Dates are compared as the unpadded strings built by getDate, so a row left
                    // from any earlier day fails the check and is replaced.
                    if (getDate().equals(appUseTime.getDate())) {
                        // Example: a stored 29 becomes 30 and reports; on a later run, the first
                        // tick turns 30 into 31, saves it and stops at once without reporting
                        // again.
                        appUseTime.setAppTotalTime(appUseTime.getAppTotalTime() + 1);
                        // Saving before unsubscribing keeps the final minute that reached the
                        // threshold; only the minute that reaches 30 reports the day task.
                        if (appUseTime.getAppTotalTime() >= 30) {
                            if (appUseTime.getAppTotalTime() == 30) {
                                ThirdLibConfig.reportDayTask("1001");
                            }
                            appUseTime.save();
                            // Ends this subscriber's own timer, so no more ticks arrive until a
                            // foreground message starts a new one.
                            unsubscribe();
                        } else {
                            appUseTime.save();
                        }
                    }else {
                        // A new day restarts the count at 1 instead of carrying the old total on,
                        // and deleting first keeps the table to one row.
                        appUseTime.delete();
                        AppUseTime node = new AppUseTime();
                        node.setDate(getDate());// 当前日期
                        node.setAppTotalTime(1);//表示app使用时间
                        node.save();
                    }
                }
            }
        } ;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void subscribeToAppEvents(){
        // On the background message, the current count stops; each minute is saved as it ticks, so
        // only the partial minute is lost.
        backgroundSubscription = RxBus.getInstance().observeMessage(1001002, Activity.class).subscribe(new Action1<Activity>() {
            @Override
            public void call(Activity activity) {
                LogUtils.log("AppUserTime 到后台了");
                if (usageTimer!=null&&usageSubscriber!=null){
                    usageSubscriber.unsubscribe();
                }
            }
        });
        foregroundSubscription = RxBus.getInstance().observeMessage(1001003, Activity.class).subscribe(new Action1<Activity>() {
            @Override
            public void call(Activity activity) {
                LogUtils.log("AppUserTime 到前台了");
                // The running timer, if any, stops before the new one starts.
                if (usageSubscriber != null) {
                    usageSubscriber.unsubscribe();
                }
                //开始计时
                usageSubscriber = new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("AppUseTime "+e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.log("AppUseTime 统计用户累计时间 aLong = "+(aLong+1));
                        AppUseTime appUseTime =   DataSupport.findFirst(AppUseTime.class);
                        if (appUseTime==null){
                            AppUseTime node = new AppUseTime();
                            node.setDate(getDate());// 当前日期
                            node.setAppTotalTime(1);//表示app使用时间
                            node.save();
                        }else{
                            LogUtils.log("Apptime date = "+appUseTime.getDate()+"  time = "+appUseTime.getAppTotalTime());
                            // The same per-tick rules as the first timer apply: reset on a new
                            // day, report once at exactly 30, and stop at or past 30.
                            if (getDate().equals(appUseTime.getDate())) {
                                appUseTime.setAppTotalTime(appUseTime.getAppTotalTime() + 1);
                                if (appUseTime.getAppTotalTime() >= 30) {
                                    if (appUseTime.getAppTotalTime() == 30) {
                                        ThirdLibConfig.reportDayTask("1001");
                                    }
                                    appUseTime.save();
                                    unsubscribe();
                                } else {
                                    appUseTime.save();
                                }
                            }else {
                                appUseTime.delete();
                                AppUseTime node = new AppUseTime();
                                node.setDate(getDate());// 当前日期
                                node.setAppTotalTime(1);//表示app使用时间
                                node.save();
                            }
                        }
                    }
                } ;
                // A new interval is built each time, so each foreground period gets its own cap of
                // 30 ticks counted from now.
                Observable.interval(1, TimeUnit.MINUTES)
                        .take(30)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(usageSubscriber);
            }
        });
    }

    /**
     * Builds the date in GMT+8, so the day rolls over at midnight in that zone whatever the
     * device's zone is. Each getter uses its own Calendar, as the timers call this from io threads.
     */
    public String getDate(){
        // The parts are not zero-padded, so month three gives 3, not 03; any stored date must use
        // this same format to match.
        return getYear()+"-"+getMonth()+"-"+getDayOfMonth();
    }
    public String getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
    public String getMonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH counts from 0, hence the added 1.
        return String.valueOf(1+calendar.get(Calendar.MONTH));
    }
    public String getDayOfMonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Counting starts as soon as the service is created, before any foreground message; the
        // bus subscriptions follow.
        usageTimer.subscribe(usageSubscriber);
        LogUtils.log("AppUseTime  onCreate");
        subscribeToAppEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("AppUseTime onDestroy");
        if (backgroundSubscription!=null){
            backgroundSubscription.unsubscribe();
        }
        if (foregroundSubscription!=null){
            foregroundSubscription.unsubscribe();
        }
        // Stops whichever timer subscriber is current; earlier ones were already stopped when they
        // were replaced.
        if (usageTimer!=null&&usageSubscriber!=null){
            usageSubscriber.unsubscribe();
        }
    }
}
