/*
 * A dialog built through the nested Builder, whose setters only record values. create() builds the
 * dialog with its style and layout, binds text, colors, sizes and visibility, and wires the
 * positive button; show() is create() followed by Dialog.show(). Changing the Builder after
 * create() does not touch a dialog that has already been built.
 */
package cn.garnetro.library.mvvmbase.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.R;

/**
 * iOS 风格的提示框：标题、内容，底部按钮
 */
public class LikeIosDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from Builder. The content view is set
     * here so that findViewById in create() can find the layout's ids.
     */
    private LikeIosDialog(Context context) {
        super(context, R.style.mvvmbase_like_ios_dialog);
        setContentView(R.layout.mvvmbase_dialog_like_ios);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * These are the defaults when a setter is not called: a black 17sp title, blue 16sp
         * positive text, gray 16sp negative text, and a cancelable dialog.
         */
        private int titleColor = Color.BLACK;
        private int titleSize = 17;
        private int positiveTextColor = Color.BLUE;
        private int positiveTextSize = 16;
        private int negativeTextColor = Color.GRAY;
        private int negativeTextSize = 16;
        private boolean cancelable = true;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /** 单位 sp */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        /**
         * As with the other size setters, the value goes to TextView.setTextSize, which reads it
         * in sp.
         */
        public Builder setPositiveTextSize(int size) {
            this.positiveTextSize = size;
            return this;
        }

        public Builder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        public Builder setNegativeTextSize(int size) {
            this.negativeTextSize = size;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** listener 为空时点击只关闭对话框 */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public LikeIosDialog create() {
            final LikeIosDialog dialog = new LikeIosDialog(context);
            TextView titleView = dialog.findViewById(R.id.mvvmbase_dialog_title);
            TextView messageView = dialog.findViewById(R.id.mvvmbase_dialog_message);
            TextView positive = dialog.findViewById(R.id.mvvmbase_dialog_positive);
            TextView negative = dialog.findViewById(R.id.mvvmbase_dialog_negative);
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(titleSize);
            // An empty or null title or message hides its view instead of leaving a blank line.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            negative.setTextColor(negativeTextColor);
            negative.setTextSize(negativeTextSize);
            positive.setTextColor(positiveTextColor);
            positive.setTextSize(positiveTextSize);
            // With no positive text set, the button keeps the text from the layout.
            if (positiveText != null) {
                positive.setText(positiveText);
            }
            // A listener takes over the click entirely, so it must dismiss the dialog itself if
            // the dialog should close; with no listener, the click just dismisses.
            positive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            // This controls whether the back key can dismiss the dialog.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Each call builds a fresh dialog, so calling it twice shows two dialogs.
         */
        public LikeIosDialog show() {
            LikeIosDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
