// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): the shared picker body, a bar with
// cancel / title / submit over a row of wheels, shown at the bottom of the activity (or as a
// dialog). Submit hands the wheels' values to the listener and closes the picker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    /** The settings both builders share. */
    @SuppressWarnings("unchecked")
    public abstract static class PickerOptions<B extends PickerOptions<B>> {
        protected final Context context;
        String submitText = "确定", cancelText = "取消";
        int submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, titleColor = Color.BLACK;
        int titleSize = 18, subCalSize = 17;
        protected int contentSize = 18;
        boolean outSideCancelable = true, centerLabel = true, dialog;

        protected PickerOptions(Context context) {
            this.context = context;
        }

        public B setSubmitText(String text) { submitText = text; return (B) this; }
        public B setCancelText(String text) { cancelText = text; return (B) this; }
        public B setSubmitColor(int color) { submitColor = color; return (B) this; }
        public B setCancelColor(int color) { cancelColor = color; return (B) this; }
        public B setTitleColor(int color) { titleColor = color; return (B) this; }
        public B setTitleSize(int size) { titleSize = size; return (B) this; }
        /** Text size of the submit and cancel buttons. */
        public B setSubCalSize(int size) { subCalSize = size; return (B) this; }
        public B setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return (B) this; }
        /** true: the unit label stands once beside the wheel; false: it follows every value. */
        public B isCenterLabel(boolean center) { centerLabel = center; return (B) this; }
        public B isDialog(boolean isDialog) { dialog = isDialog; return (B) this; }
    }

    protected final Context context;
    protected final PickerOptions<?> options;
    protected final LinearLayout wheels;
    private final LinearLayout contentContainer;
    private final FrameLayout rootView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions<?> options) {
        this.options = options;
        context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(options.cancelText, options.cancelColor, options.subCalSize, "cancel");
        TextView title = barText("", options.titleColor, options.titleSize, "title");
        TextView submit = barText(options.submitText, options.submitColor, options.subCalSize, "submit");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        contentContainer.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels);

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePickerView.this.options.outSideCancelable) dismiss();
            }
        });
    }

    private TextView barText(String text, int color, int size, String tag) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tv.setGravity(Gravity.CENTER);
        tv.setTag(tag);
        int pad = dp(12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Adds a wheel of the given values (and the unit label beside it when centred). */
    protected NumberPicker addWheel(boolean cyclic, String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        // The content text size is applied only on API 29 and later; on older versions the wheels
        // keep the platform's default size. The library draws its wheel text at the set size on
        // every version.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (options.centerLabel && label != null) {
            TextView tv = new TextView(context);
            tv.setText(label);
            wheels.addView(tv);
        }
        return wheel;
    }

    /** Sets a wheel to min..max, showing each value with format and (not centred) the label. */
    protected void setWheelRange(NumberPicker wheel, int min, int max, String format, String label, String[] texts) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] shown = new String[max - min + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (texts != null ? texts[i] : String.format(format, min + i))
                    + (options.centerLabel || label == null ? "" : label);
        }
        wheel.setDisplayedValues(shown);
    }

    /** Hands the current values to the listener; clickView is the submit button. */
    protected abstract void returnData(View clickView);

    /**
     * The picker appears and leaves at once, without the slide-in and slide-out animation the
     * library plays.
     */
    public void show() {
        if (isShowing()) return;
        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.setContentView(contentContainer);
            dialog.show();
        } else {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(rootView);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (contentContainer.getParent() != null) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }
}
