/*
 * A spinner view that draws a 270-degree arc whose start angle comes from system uptime. It posts
 * another frame after every draw, so it keeps turning for as long as it is drawn.
 */
package cn.garnetro.library.mvvmbase.widget.mdui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.garnetro.library.mvvmbase.R;

/**
 * Material 风格的转圈加载：一段圆弧匀速旋转
 */
public class ProgressWheel extends View {

    /** 每秒转过的角度 */
    private static final float SPEED = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3dp wide (9px at density 3) and uses the primary dark color.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.base_colorPrimaryDark));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside the padded area instead of cutting
        // it off at the edges.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // In 360000 ms the arc turns 97200 degrees, a whole number of turns, so wrapping uptime
        // there causes no jump. For example, 2000 ms gives 540 degrees, which wraps to 180.
        float start = SystemClock.uptimeMillis() % 360000 * SPEED / 1000f % 360;
        canvas.drawArc(oval, start, 270, false, paint);
        postInvalidateOnAnimation();
    }
}
