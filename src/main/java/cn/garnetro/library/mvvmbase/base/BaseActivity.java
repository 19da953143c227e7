/*
 * Base activity that inflates a data-bound layout, gets or creates its ViewModel, wires the
 * included title bar, and turns the ViewModel's UI events into a loading dialog, a finish or a
 * finish with result. The binding and viewModel fields are set before every hook after initParam,
 * so initView, initData and observeData can use them. The static helpers findBaseType and
 * findTitleBar are also used by BaseFragment. onDestroy releases the RxBus registration, the
 * dialog and the binding.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils;

/**
 * Activity 基类：绑定布局、创建 ViewModel、处理标题栏和 ViewModel 发来的界面事件。
 * onCreate 顺序：initParam → initContentView → 绑定与 ViewModel → 标题栏 → setStatusBar → initView → initData → observeData → registerRxBus
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    /** 上一页传来的标题 */
    private static final String EXTRA_TITLE = "view.Title";

    protected V mVB;
    protected VM viewModel;
    protected Context mContext;
    /** 布局里 include 的标题栏，没有时为 null */
    protected BaseLayoutAppTitlebarBinding mTitleBarBinding;
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs so subclasses can use mContext even in initParam.
        mContext = this;
        initParam();
        initViewDataBinding(savedInstanceState);
        // Must follow initViewDataBinding, which assigns viewModel. The observers use this
        // activity as lifecycle owner, so they are removed when it is destroyed.
        registerUIChangeEvents();
        initTitleBar();
        setStatusBar();
        initView();
        initData();
        observeData();
        // This is the last step, so RxBus messages that arrive at once find the views and data
        // already set up.
        viewModel.registerRxBus();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        // 布局 id 先取：子类在这里注入路由参数，createViewModel 要用到
        mVB = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = createViewModel();
        // When the subclass returns null, the class comes from the second type argument of the
        // direct BaseActivity subclass. For MainActivity extends BaseActivity<ActivityMainBinding,
        // MainViewModel> it is MainViewModel. ViewModelProviders returns the same instance across
        // configuration changes.
        if (viewModel == null) {
            Class<VM> cls = (Class<VM>) ((ParameterizedType) findBaseType(getClass())).getActualTypeArguments()[1];
            viewModel = ViewModelProviders.of(this).get(cls);
        }
        // A value of 0 means the layout has no ViewModel variable, so setVariable is skipped.
        if (initVariableId() != 0) {
            mVB.setVariable(initVariableId(), viewModel);
        }
        // Lets LiveData expressions in the layout update while this activity is active.
        mVB.setLifecycleOwner(this);
        // Registers the ViewModel's @OnLifecycleEvent methods with this activity's lifecycle.
        getLifecycle().addObserver(viewModel);
        // The ViewModel holds this weakly, so it does not keep the activity alive.
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * Walks up from the runtime class to the class whose superclass is BaseActivity or
     * BaseFragment, then returns that class's generic superclass, whose type arguments are <V,
     * VM>. Callers pass a subclass of one of those two bases.
     */
    static java.lang.reflect.Type findBaseType(Class<?> cls) {
        while (cls.getSuperclass() != BaseActivity.class && cls.getSuperclass() != BaseFragment.class) {
            cls = cls.getSuperclass();
        }
        return cls.getGenericSuperclass();
    }

    /**
     * 在绑定类的字段里找 include 进来的标题栏
     */
    static BaseLayoutAppTitlebarBinding findTitleBar(ViewDataBinding binding) {
        // getFields lists only public fields, inherited ones included. The first title-bar-typed
        // field found is returned, so a layout that includes two title bars yields only one of
        // them.
        for (Field field : binding.getClass().getFields()) {
            if (BaseLayoutAppTitlebarBinding.class.isAssignableFrom(field.getType())) {
                try {
                    return (BaseLayoutAppTitlebarBinding) field.get(binding);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private void initTitleBar() {
        mTitleBarBinding = findTitleBar(mVB);
        if (mTitleBarBinding == null) {
            return;
        }
        // A title passed in the starting Intent takes priority over getTitleRes.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title == null && getTitleRes() != 0) {
            title = getString(getTitleRes());
        }
        if (title != null) {
            mTitleBarBinding.dateText.setText(title);
        }
        // Whenever a title bar exists, the back icon is shown and closes the page with the slide
        // animation.
        mTitleBarBinding.backIcon.setVisibility(View.VISIBLE);
        mTitleBarBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    private void registerUIChangeEvents() {
        viewModel.showDialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showDialog(title);
            }
        });
        viewModel.dismissDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        viewModel.finishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finish();
            }
        });
        viewModel.finishWithResultEvent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent data) {
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public void showDialog(String title) {
        // Any dialog still showing is closed first, so only one loading dialog exists at a time.
        dismissDialog();
        // A null title becomes an empty string.
        dialog = DialogUtils.createLoadingDialog(this, title == null ? "" : title, true);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so the next showDialog builds a new dialog.
        dialog = null;
    }

    /**
     * 关闭页面，带退场动画
     */
    public void finishActivity() {
        finish();
        // Called right after finish so the animation applies to this exit.
        overridePendingTransition(R.anim.base_slide_in_left, R.anim.base_slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because these fields are only set inside onCreate.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        dismissDialog();
        if (mVB != null) {
            mVB.unbind();
        }
    }

    /**
     * 布局 id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 布局里 ViewModel 变量的 BR id，0 表示不绑定
     */
    public int initVariableId() {
        return 0;
    }

    /**
     * 自己创建 ViewModel（如需带参构造）；返回 null 时按类型参数创建
     */
    public VM createViewModel() {
        return null;
    }

    /**
     * 标题文字资源，没有 "view.Title" 参数时使用；0 表示没有
     */
    public int getTitleRes() {
        return 0;
    }

    public void initParam() {
    }

    protected void setStatusBar() {
        // 默认沿用主题的状态栏
    }

    public void initView() {
    }

    public void initData() {
    }

    public void observeData() {
    }
}
