/*
 * Base fragment that inflates a data-bound layout in onCreateView and, once the view exists,
 * attaches a ViewModel, binds it and runs the subclass hooks. The ViewModel and its UI-event
 * observers are created only on the first onViewCreated, so a rebuilt view reuses them. The
 * binding and the title bar are set up again for each view. onDestroyView undoes the per-view
 * work: the RxBus registration, the dialog and the binding. It uses BaseActivity's static helpers
 * to read the type arguments and find the title bar.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils;

/**
 * Fragment 基类：onCreateView 绑定布局，onViewCreated 创建 ViewModel 并依次调用 initData → initListener → observeData → registerRxBus。
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    protected V mVB;
    protected VM viewModel;
    /** 布局里 include 的标题栏，没有时为 null */
    protected BaseLayoutAppTitlebarBinding mTitleBarBinding;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mVB = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return mVB.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only for the first view. The observers use the fragment, not its view, as owner, so
        // they survive a view rebuild.
        if (viewModel == null) {
            // The class is the second type argument of the direct BaseFragment subclass.
            Class<VM> cls = (Class<VM>) ((ParameterizedType) BaseActivity.findBaseType(getClass())).getActualTypeArguments()[1];
            viewModel = ViewModelProviders.of(this).get(cls);
            getLifecycle().addObserver(viewModel);
            viewModel.injectLifecycleProvider(this);
            registerUIChangeEvents();
        }
        if (initVariableId() != 0) {
            mVB.setVariable(initVariableId(), viewModel);
        }
        mVB.setLifecycleOwner(this);
        // Looked up again each time because each view gets a new binding.
        mTitleBarBinding = BaseActivity.findTitleBar(mVB);
        initData();
        initListener();
        observeData();
        viewModel.registerRxBus();
    }

    private void registerUIChangeEvents() {
        viewModel.showDialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                dismissDialog();
                // The dialog is built on the host activity, and a null title becomes an empty
                // string.
                dialog = DialogUtils.createLoadingDialog(getActivity(), title == null ? "" : title, true);
                dialog.show();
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
                // Finishing the host activity also closes this fragment.
                getActivity().finish();
            }
        });
        viewModel.finishWithResultEvent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent data) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registerRxBus in onViewCreated, so each view registers once and unregisters
        // once.
        viewModel.removeRxBus();
        dismissDialog();
        mVB.unbind();
    }

    /**
     * 布局 id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 布局里 ViewModel 变量的 BR id，0 表示不绑定
     */
    public int initVariableId() {
        return 0;
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void observeData() {
    }
}
