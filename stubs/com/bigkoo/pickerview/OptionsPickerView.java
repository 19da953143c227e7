// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView): a wheel over a
// list of options; submit gives the listener the picked index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.PickerOptions<Builder> {
        final OnOptionsSelectListener listener;
        boolean cyclic1;
        int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int size) { contentSize = size; return this; }
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) { this.cyclic1 = cyclic1; return this; }
        /** The option selected when the picker opens (one level here: the first index counts). */
        public Builder setSelectOptions(int option1, int option2, int option3) { this.option1 = option1; return this; }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private final NumberPicker wheel;

    private OptionsPickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        wheel = addWheel(builder.cyclic1, null);
    }

    /** The options of the wheel, shown by their toString(); the selection goes back to the builder's. */
    public void setPicker(List<T> options1Items) {
        String[] texts = new String[options1Items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(options1Items.get(i));
        setWheelRange(wheel, 0, texts.length - 1, null, null, texts);
        setSelectOptions(builder.option1);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(option1);
    }

    @Override
    protected void returnData(View clickView) {
        // options2 and options3 are always 0 in this stub, which has one wheel, unlike the
        // library's linked second and third levels.
        if (builder.listener != null) builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
    }
}
