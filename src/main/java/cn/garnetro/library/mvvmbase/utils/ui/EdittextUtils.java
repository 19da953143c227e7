/*
 * Factories for InputFilter and TextWatcher objects that restrict what an EditText accepts. The
 * filters follow the InputFilter contract: returning null keeps the proposed insertion, returning
 * "" drops it, and returning a subsequence keeps only that part. The decimal watcher rewrites the
 * field from inside onTextChanged, which re-enters the watcher with the new text, and reports the
 * final text to the listener after each change.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.garnetro.library.mvvmbase.utils.rxui.TextviewTextChangeListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EdittextUtils {
    public static InputFilter createEmojiFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String regEx = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                Pattern p = Pattern.compile(regEx, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(source);
                // Any match anywhere in the inserted text rejects the whole insertion, not just
                // the matching characters.
                if (m.find()) {
                    return "";
                }
                return null;
            }
        };
    }

    public static InputFilter createLengthFilter(final int lenth) {
        return new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = dest.length();
                int sourceLen = end - start;
                // keep is the room left once the replaced span is removed. Example: lenth 10, dest
                // of 8 chars, nothing replaced, source "xyz" from 0 to 3: keep = 10 - 8 = 2, fewer
                // than 3, so "xy" is returned.
                int keep = lenth - (destLen - (dend - dstart));
                if (keep <= 0) {
                    return "";
                } else if (keep >= sourceLen) {
                    return null; // keep original
                } else {
                    keep += start;
                    // If the cut would fall between the two halves of a surrogate pair, one more
                    // char is dropped; when that leaves nothing, the insertion is rejected.
                    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                        --keep;
                        if (keep == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, keep);
                }
            }
        };
    }

    public static TextWatcher createDecimalWatcher(final EditText editText, final TextviewTextChangeListener listener) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut: "3.456" has 5 - 1 - 1 = 3
                    // decimals, so it becomes subSequence(0, 4) = "3.45" and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2+1);
                        editText.setText(s);
                        editText.setSelection(editText.getText().length());
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(editText.getText().toString().length());
                }

                //如果起始位置为0,第二个字符不为"."，则去掉“0”
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero not followed by a point is dropped, so "05" becomes "5".
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(1, s.length()));
                        editText.setSelection(editText.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s.toString());
            }
        };
    }
}
