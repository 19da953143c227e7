/*
 * Binding adapter that turns view clicks into a command, with optional suppression of repeated
 * clicks.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {
    /** 防重复点击的间隔（毫秒） */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * view的点击事件
     *
     * @param isThrottleFirst 是否立即响应每次点击；false 时间隔内的重复点击被忽略
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Kept per listener, so each view times its clicks separately; 0 means no click has
            // been accepted yet.
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // When isThrottleFirst is false, which is also its value if unset, clicks within
                // CLICK_INTERVAL of the last accepted one are dropped. For example, after a click
                // accepted at 5000 ms, a click at 5600 ms is ignored and one at 6000 ms runs.
                // elapsedRealtime is not affected by wall-clock changes.
                if (!isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
