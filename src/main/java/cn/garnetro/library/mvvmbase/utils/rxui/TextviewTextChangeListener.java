/*
 * Callback that receives the new text each time the observed text changes.
 */
package cn.garnetro.library.mvvmbase.utils.rxui;

/**
 * 文本变化回调
 */
public interface TextviewTextChangeListener {
    void onTextChanged(String text);
}
