/*
 * Wraps either a no-argument action or a one-argument consumer, depending on the constructor used;
 * the other field stays null.
 */
package cn.garnetro.library.mvvmbase.binding.command;

/**
 * 布局事件到 ViewModel 的命令：持有一个无参动作或一个带参动作，由各 ViewAdapter 执行。
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * 执行无参动作
     */
    public void execute() {
        // A command built with a consumer ignores this call, and execute(T) likewise ignores a
        // command built with an action.
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * 执行带参动作
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
