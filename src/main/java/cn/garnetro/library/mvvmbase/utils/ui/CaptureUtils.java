/*
 * Renders a view into a new ARGB_8888 bitmap on a white background and returns it; for a non-empty
 * ViewGroup, its first child is rendered instead.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 截图
 */
public class CaptureUtils {

    /**
     * 把 view 画成图片；ScrollView 等容器按子 view 的全部高度截取整页内容，而不只是可见部分
     */
    public static Bitmap captureView(View view) {
        View content = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                ? ((ViewGroup) view).getChildAt(0) : view;
        // The chosen view must already be laid out, because a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }
}
