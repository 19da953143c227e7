package cn.garnetro.library.mvvmbase.component.base;

import android.app.Application;

/**
 * 各业务模块的初始化入口，由 ModuleLifecycleConfig 在应用启动时调用。
 */
public interface IModuleInit {
    /**
     * 优先初始化：在应用自己的初始化之前
     */
    boolean initAhead(Application application);

    /**
     * 靠后初始化：在应用自己的初始化之后
     */
    boolean initLow(Application application);
}
