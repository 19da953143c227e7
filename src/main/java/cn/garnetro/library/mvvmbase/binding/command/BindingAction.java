package cn.garnetro.library.mvvmbase.binding.command;

/**
 * 无参的绑定动作，点击等事件由 BindingCommand 转到这里。
 */
public interface BindingAction {
    /**
     * Runs with no argument when BindingCommand.execute() is called.
     */
    void call();
}
