/*
 * Binding adapter that sends each EditText text change to a command as a String.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.edittext;

import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * EditText输入文字改变的监听，每次变化把新文本交给命令
     */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void onTextChangedCommand(EditText editText, final BindingCommand<String> textChanged) {
        // With no command, no watcher is attached.
        if (textChanged == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Fires during each change with the whole new text. For example, typing "b" after
                // "a" sends "ab".
                textChanged.execute(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
