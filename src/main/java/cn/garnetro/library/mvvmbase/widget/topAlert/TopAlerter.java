/*
 * A fluent builder for a banner placed in the activity's decor view. show() builds and fills the
 * banner, slides it down from its own height above the top, and schedules hide() after the
 * duration. hide() slides it back up, removes it and notifies the hide listener. alertView holds
 * the banner while it is shown and is cleared when hiding starts, which turns a second hide into a
 * no-op.
 */
package cn.garnetro.library.mvvmbase.widget.topAlert;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.R;

/**
 * 页面顶部滑入的提示条，显示 duration 毫秒后自动滑出移除；点击也会收起
 */
public class TopAlerter {

    private static final long ANIMATION_DURATION = 300;

    private final Activity activity;
    private String title;
    private String text;
    /**
     * This is the default visible time in ms, counted from show() and including the 300 ms
     * slide-in.
     */
    private long duration = 3000;
    private View.OnClickListener onClickListener;
    private OnShowListener onShowListener;
    private OnHideListener onHideListener;
    private View alertView;

    private TopAlerter(Activity activity) {
        this.activity = activity;
    }

    public static TopAlerter with(Activity activity) {
        return new TopAlerter(activity);
    }

    public TopAlerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public TopAlerter setText(String text) {
        this.text = text;
        return this;
    }

    public TopAlerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TopAlerter setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public TopAlerter setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
        return this;
    }

    public TopAlerter setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
        return this;
    }

    public TopAlerter show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating against decor with attachToRoot false gives the root decor's layout params
        // without adding it yet.
        alertView = LayoutInflater.from(activity).inflate(R.layout.mvvmbase_top_alerter, decor, false);
        TextView titleView = alertView.findViewById(R.id.mvvmbase_alerter_title);
        TextView textView = alertView.findViewById(R.id.mvvmbase_alerter_text);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The user's click listener runs before the banner starts hiding.
        alertView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            hide();
        });
        decor.addView(alertView);
        // Measuring with an unspecified spec gives a height before layout, so the banner can start
        // exactly its own height above the top.
        alertView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        alertView.setTranslationY(-alertView.getMeasuredHeight());
        alertView.animate().translationY(0).setDuration(ANIMATION_DURATION);
        if (onShowListener != null) {
            onShowListener.onShow();
        }
        // The delayed hide is bound to this instance; if a click already hid the banner, the null
        // check in hide() makes it do nothing.
        alertView.postDelayed(this::hide, duration);
        return this;
    }

    /** 滑出并移除；已收起时不再处理 */
    private void hide() {
        final View view = alertView;
        if (view == null) {
            return;
        }
        // Clearing the field first means a click and the timer cannot both animate and remove the
        // same view.
        alertView = null;
        view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            ((ViewGroup) view.getParent()).removeView(view);
            if (onHideListener != null) {
                onHideListener.onHide();
            }
        });
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }
}
