/*
 * Returns pre-styled builders for the pickerview library's time picker and options picker, with
 * shared colors and text sizes from module resources. Both builders are returned unbuilt, so
 * callers can override any setting before building. Both use isDialog(false) and close on an
 * outside tap, and their button texts are fixed strings rather than resources.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.content.Context;

import cn.garnetro.library.mvvmbase.R;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

/**
 * @Description描述: 创建选择器
 */
public class PickerViewUtils {

    /**
     * 创建时间选择器builder
     *
     * @param context  上下文
     * @param listener 回掉监听
     * @return builder
     */
    public static TimePickerView.Builder createTimePickerBuilder(Context context, final TimePickerView.OnTimeSelectListener listener) {
        // The six true flags in setType turn on all six columns, year through second, and setLabel
        // supplies one unit label per column in that same order; no column wraps around.
        return new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(18)
                .setSubCalSize(16).setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(context.getResources().getColor(R.color.base_colorText34))
                .setSubmitColor(context.getResources().getColor(R.color.base_colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.base_colorText6))
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false);
    }

    /**
     * 创建三级选择器builder
     *
     * @param context  上下文
     * @param listener 回掉监听
     * @return builder
     */
    public static OptionsPickerView.Builder createOptionsPickerBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        // All three option levels are non-cyclic and start selected at index 0 each.
        return new OptionsPickerView.Builder(context, listener)
                .setSubmitText("确定") //确定按钮文字
                .setCancelText("取消") //取消按钮文字
                .setSubCalSize(16)
                .setTitleSize(18)//标题文字大小
                .setTitleColor(context.getResources().getColor(R.color.base_colorText34))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.base_colorPrimaryDark))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.base_colorText6))//取消按钮文字颜色
                .setContentTextSize(18)
                .setCyclic(false, false, false)//循环与否
                .isCenterLabel(false)
                .setSelectOptions(0, 0, 0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false);//是否显示为对话框样式
    }

}
