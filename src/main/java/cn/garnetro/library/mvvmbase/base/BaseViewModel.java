/*
 * ViewModel base that builds its Model by reflection, keeps a weak link to its host page, and
 * sends one-shot UI requests to that host. BaseActivity or BaseFragment observe the four event
 * fields and respond by showing or dismissing a loading dialog or by finishing the page. The host
 * also calls injectLifecycleProvider, registerRxBus and removeRxBus. getContext picks the best
 * context the host offers at the moment of the call.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.trello.rxlifecycle.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.garnetro.library.mvvmbase.bus.event.SingleLiveEvent;

/**
 * ViewModel 基类：由类型参数创建 Model，跟随宿主页面的生命周期，并通过事件让宿主显示加载框、关闭页面。
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    protected M model;
    private WeakReference<LifecycleProvider> lifecycle;

    /** 宿主页面订阅的界面事件 */
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Intent> finishWithResultEvent = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs before any subclass constructor body, so model is already set when subclass
        // constructors run.
        model = createModel(application);
    }

    /**
     * 由 BaseViewModel<M> 的实际类型参数创建 Model（需有 (Application) 构造）
     */
    @SuppressWarnings("unchecked")
    private M createModel(Application application) {
        Class<?> cls = getClass();
        // Finds the direct BaseViewModel subclass. For class MainViewModel extends
        // BaseViewModel<MainModel>, its generic superclass carries MainModel.
        while (cls.getSuperclass() != BaseViewModel.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        // A raw subclass has no type argument, so model stays null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A type variable, such as M in an intermediate generic class, is not a Class, so model
        // also stays null.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            // getConstructor finds only a public (Application) constructor. Reflection failures
            // are rethrown unchecked, so a wrong Model type fails when the ViewModel is created.
            return (M) ((Class<?>) arg).getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create model " + arg, e);
        }
    }

    /**
     * 子类在构造中调用的初始化钩子
     */
    public void initData() {
    }

    void injectLifecycleProvider(LifecycleProvider lifecycle) {
        // Held weakly so a ViewModel that outlives its host does not keep the page in memory.
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    /**
     * 宿主 Activity 或 Fragment
     */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle == null ? null : lifecycle.get();
    }

    /**
     * 宿主所在的 Activity；还没有宿主时为 Application
     */
    public Context getContext() {
        LifecycleProvider provider = getLifecycleProvider();
        // The Fragment branch needs an attached fragment. In every other case, including no host
        // yet or a collected host, the Application is returned.
        if (provider instanceof Activity) {
            return (Activity) provider;
        }
        if (provider instanceof Fragment && ((Fragment) provider).getActivity() != null) {
            return ((Fragment) provider).getActivity();
        }
        return getApplication();
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * @param title 加载框文字，空串时用默认文字
     */
    public void showLoading(String title) {
        showDialogEvent.setValue(title);
    }

    public void dismissLoading() {
        dismissDialogEvent.call();
    }

    /**
     * 关闭宿主页面
     */
    public void finish() {
        finishEvent.call();
    }

    /**
     * 以 RESULT_OK 和 data 关闭宿主页面
     */
    public void finishWithResult(Intent data) {
        // The host sets RESULT_OK with this Intent, which may be null, and then finishes.
        finishWithResultEvent.setValue(data);
    }

    /**
     * 宿主初始化完成后调用，子类在这里订阅 RxBus
     */
    public void registerRxBus() {
    }

    /**
     * 宿主销毁时调用，子类在这里取消 RxBus 订阅
     */
    public void removeRxBus() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
