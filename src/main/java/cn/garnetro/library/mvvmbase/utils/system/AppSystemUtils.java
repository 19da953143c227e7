/*
 * Static helpers that read the device model and OS release string from Build, the screen width in
 * pixels from the context's display metrics, and close the soft keyboard for a view's window.
 */
package cn.garnetro.library.mvvmbase.utils.system;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备与系统信息
 */
public class AppSystemUtils {

    /** 手机型号 */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** 系统版本号，如 "10" */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 收起 view 所在窗口的软键盘 */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case nothing is hidden.
        if (imm != null) {
            // The window token ties the request to the window this view is attached to.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
