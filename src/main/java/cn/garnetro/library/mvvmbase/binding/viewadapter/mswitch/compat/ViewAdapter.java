/*
 * Binding adapter that passes a SwitchCompat's checked state to a command.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.mswitch.compat;

import android.databinding.BindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * SwitchCompat的状态改变监听，把新的选中状态交给命令
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void onCheckedChangedCommand(SwitchCompat mSwitch, final BindingCommand<Boolean> changeListener) {
        if (changeListener == null) {
            // Clears any earlier listener, so a removed command no longer receives changes.
            mSwitch.setOnCheckedChangeListener(null);
            return;
        }
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fires when the checked state is changed from code, not only by the user.
                changeListener.execute(isChecked);
            }
        });
    }
}
