/*
 * Shows toasts with custom layouts, reusing one static Toast for the bottom and numbered variants
 * and a second one for the centre variant. Each call inflates a fresh layout and swaps it into the
 * reused Toast. Gravity is set only when a Toast is first created, so whichever of
 * showBottomToast, showBottomToastLayout2 or showToastWithNumber runs first fixes the position for
 * all three. showToast takes no Context and uses the one LitePalApplication provides.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.garnetro.library.mvvmbase.R;

import org.litepal.LitePalApplication;

public class ToastUtils {

    /**
     * Created lazily with the first caller's context and held in a static field after that.
     */
    private static Toast toast;
    private static Toast centerToast;

    public static void showToast(String text) {
        final Context context = LitePalApplication.getContext();
        if (context == null) {
            // With no application context available the message is silently skipped.
            return;
        }
        showBottomToast(context, text);
    }

    public static void showBottomToastLayout2(Context context, String text, int duration) {
        if (text == null) {
            return;
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.base_toast_layout_2, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 80));
        }
        textView.setText(text);
        toast.setView(layout);
        toast.show();
    }

    public static void showBottomToast(Context context, String text) {
        View layout = LayoutInflater.from(context).inflate(R.layout.base_toast_layout, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 80));
        }
        textView.setText(text);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 显示带数字的提示
     */
    public static void showToastWithNumber(Context context, String text, String num) {
        View layout = LayoutInflater.from(context).inflate(R.layout.base_toast_layout_2, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        TextView tvNum = (TextView) layout.findViewById(R.id.tv_num);
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            // Takes effect only when this method creates the shared toast; otherwise the gravity
            // already set remains.
            toast.setGravity(Gravity.CENTER, 0, DensityUtils.dp2px(context, 80));
        }
        textView.setText(text);
        tvNum.setText(num);
        toast.setView(layout);
        toast.show();
    }

    public static void showCenterToast(Context context, String text, int duration) {
        if (text == null) {
            return;
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.base_toast_layout_4, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        if (centerToast == null) {
            centerToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            // centerToast keeps its own gravity, so centre toasts are not affected by the bottom
            // variants.
            centerToast.setGravity(Gravity.CENTER, 0, 0);
        }
        textView.setText(text);
        centerToast.setView(layout);
        centerToast.show();
    }

}
