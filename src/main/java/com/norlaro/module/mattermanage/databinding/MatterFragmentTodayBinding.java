/*
 * Abstract binding for the matter_fragment_today layout that holds a bindable
 * MatterTodayViewModel. It exposes the Miui10Calendar and the binding of an included title bar.
 * Each inflate or bind factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id and cast
 * the result. The constructor stores the views handed in by the subclass and registers the title
 * bar binding as contained in this one. setViewModel is left to the subclass.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.mattermanage.R;
import com.norlaro.module.mattermanage.view.fragment.MatterTodayViewModel;
import com.necer.calendar.Miui10Calendar;

public abstract class MatterFragmentTodayBinding extends ViewDataBinding {
    @Bindable
    protected MatterTodayViewModel mViewModel;

    @NonNull
    public final Miui10Calendar calendar;

    @NonNull
    public final BaseLayoutAppTitlebarBinding titlebar;

    protected MatterFragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Miui10Calendar calendar, BaseLayoutAppTitlebarBinding titlebar) {
        // The calendar and the title bar binding are supplied already cast by the subclass
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.titlebar = titlebar;
        // Ties the included title bar binding to this one; the Impl also forwards invalidation,
        // pending checks and the lifecycle owner to it.
        setContainedBinding(this.titlebar);
    }

    @NonNull
    public static MatterFragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatterFragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatterFragmentTodayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatterFragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout params. The cast holds only while
        // this layout id resolves to a MatterFragmentTodayBinding subtype.
        return (MatterFragmentTodayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_fragment_today, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MatterFragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means no parent layout params and no attachment.
        return (MatterFragmentTodayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_fragment_today, null, false, component);
    }

    @Deprecated
    public static MatterFragmentTodayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from matter_fragment_today for the cast to succeed.
        return (MatterFragmentTodayBinding)ViewDataBinding.bind(component, view, R.layout.matter_fragment_today);
    }

    @Nullable
    public MatterTodayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The Impl stores the model, sets dirty bit 1 and requests a rebind. A null model makes the
     * next pass set both lists' adapters to null.
     */
    public abstract void setViewModel(@Nullable MatterTodayViewModel viewModel);

}
