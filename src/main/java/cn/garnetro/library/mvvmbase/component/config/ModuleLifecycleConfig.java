/*
 * Creates each module's IModuleInit from a fixed list of class names. It then runs all initAhead
 * calls in list order, and later, when asked separately, all initLow calls in the same order. The
 * instances are built once and shared by both passes, so state a module keeps between the two
 * calls survives. Names whose class is absent are logged and skipped.
 */
package cn.garnetro.library.mvvmbase.component.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import cn.garnetro.library.mvvmbase.component.base.IModuleInit;
import cn.garnetro.library.mvvmbase.utils.LogUtils;

/**
 * 组件生命周期初始化：按类名反射创建各模块的 IModuleInit，先全部 initAhead，再全部 initLow。
 */
public class ModuleLifecycleConfig {
    /** 需要初始化的模块，按顺序执行 */
    private static final String[] MODULES = {
            "cn.garnetro.thirdlib.ThirdLibModuleInit",
            "cn.garnetro.login.UserLoginModuleInit"
    };

    private List<IModuleInit> modules;

    private ModuleLifecycleConfig() {
    }

    private static class SingletonHolder {
        /**
         * The holder class delays creating the instance until getInstance is first called.
         */
        private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 优先初始化
     */
    public void initModulesEarly(Application application) {
        for (IModuleInit init : modules()) {
            init.initAhead(application);
        }
    }

    /**
     * 靠后初始化
     */
    public void initModulesLate(Application application) {
        for (IModuleInit init : modules()) {
            init.initLow(application);
        }
    }

    private List<IModuleInit> modules() {
        // Built on the first call from either init method and reused afterwards.
        if (modules == null) {
            modules = new ArrayList<>();
            for (String name : MODULES) {
                try {
                    // Class.newInstance needs a public no-argument constructor.
                    modules.add((IModuleInit) Class.forName(name).newInstance());
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                    // 模块没有打进包里时跳过
                    LogUtils.log("module init not found: " + name);
                }
            }
        }
        return modules;
    }
}
