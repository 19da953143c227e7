/*
 * Wraps ARouter behind a lazily created singleton. init must run once with the Application before
 * any build, inject or navigation call, and it turns on ARouter logging and debug mode only when
 * the manifest marks the app debuggable. Postcards are built from a route path, optionally with
 * the slide-in-right/slide-out-left transition, and openLogin navigates to the login route with
 * that transition.
 */
package cn.garnetro.library.mvvmbase.component.router;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import cn.garnetro.library.mvvmbase.R;

/**
 * 路由管理：对 ARouter 的一层封装，页面跳转、取 Fragment、参数注入都走这里。
 */
public class RouterManager {
    private RouterManager() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialization creates it exactly once.
     */
    private static class SingletonHolder {
        private static final RouterManager INSTANCE = new RouterManager();
    }

    public static RouterManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化 ARouter，调试包打开日志和调试模式
     */
    public void init(Application application) {
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    /**
     * @param animated 是否带进出场动画
     */
    public Postcard buildPostcard(String path, boolean animated) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (animated) {
            postcard.withTransition(R.anim.base_slide_in_right, R.anim.base_slide_out_left);
        }
        return postcard;
    }

    public Postcard buildAnimatedPostcard(String path) {
        return buildPostcard(path, true);
    }

    /**
     * 按路由取 Fragment 实例
     */
    public Object getFragment(String path) {
        // navigation() without a context returns the routed target as a plain Object, so callers
        // cast it to the Fragment type they expect.
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * 注入 @Autowired 参数
     */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * 打开登录页；context 为空时由 ARouter 用应用上下文打开
     */
    public void openLogin(Context context) {
        buildPostcard("/login/PagerLogin", true).navigation(context);
    }
}
