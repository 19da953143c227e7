/*
 * Receives the single value that a binding command passes on.
 */
package cn.garnetro.library.mvvmbase.binding.command;

/**
 * 带一个参数的绑定动作，文本变化、开关状态等值由 BindingCommand 传到这里。
 */
public interface BindingConsumer<T> {
    void call(T t);
}
