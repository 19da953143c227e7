/*
 * Builder collects an action, a data URI and flags, and build turns them into an Intent: with no
 * action it starts from the package's launch intent, otherwise it makes a plain action intent.
 * start launches that intent from the stored context and can then finish the calling Activity.
 */
package cn.garnetro.library.mvvmbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 页面跳转：Builder 组装 Intent，未指定 action 时打开应用的启动页
 */
public class IntentUtils {

    private final Context context;
    private final Intent intent;

    private IntentUtils(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * @param finish 跳转后是否关闭当前页面（context 为 Activity 时）
     */
    public void start(boolean finish) {
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity context such as the Application requires a
            // new task, otherwise startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static class Builder {
        private final Context context;
        private String action;
        private Uri data;
        private int flags;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setData(Uri data) {
            this.data = data;
            return this;
        }

        /** 目标页已在栈中时，关闭它上面的页面 */
        public Builder clearTop() {
            // OR keeps flags set earlier, so calling this again changes nothing.
            flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return this;
        }

        public IntentUtils build() {
            Intent intent;
            if (action == null) {
                // With no action set, this app's own launcher entry is opened.
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            } else {
                intent = new Intent(action);
            }
            if (data != null) {
                intent.setData(data);
            }
            intent.addFlags(flags);
            return new IntentUtils(context, intent);
        }

        public void start() {
            // The Builder's shortcut never finishes the calling page.
            build().start(false);
        }
    }
}
