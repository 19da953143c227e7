/*
 * Abstract binding for the matter_fragment_plan_inner layout that carries one bindable variable, a
 * MatterPlanInnerViewModel, and exposes no views as fields. Each inflate or bind factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload. Those overloads inflate or bind through ViewDataBinding with this layout's resource id
 * and cast the result. getViewModel returns the stored model, and setViewModel is left to the
 * subclass, which records the change and schedules a rebind.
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

import com.norlaro.module.mattermanage.R;
import com.norlaro.module.mattermanage.view.fragment.MatterPlanInnerViewModel;

public abstract class MatterFragmentPlanInnerBinding extends ViewDataBinding {
    @Bindable
    protected MatterPlanInnerViewModel mViewModel;

    protected MatterFragmentPlanInnerBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // No views are passed in, because no view in this layout is exposed as a field.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MatterFragmentPlanInnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatterFragmentPlanInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatterFragmentPlanInnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatterFragmentPlanInnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout params. The cast holds only while
        // this layout id resolves to a MatterFragmentPlanInnerBinding subtype.
        return (MatterFragmentPlanInnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_fragment_plan_inner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MatterFragmentPlanInnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is not attached and gets no parent layout params.
        return (MatterFragmentPlanInnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_fragment_plan_inner, null, false, component);
    }

    @Deprecated
    public static MatterFragmentPlanInnerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from matter_fragment_plan_inner for the cast to
        // succeed.
        return (MatterFragmentPlanInnerBinding)ViewDataBinding.bind(component, view, R.layout.matter_fragment_plan_inner);
    }

    @Nullable
    public MatterPlanInnerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The Impl stores the model, sets a dirty bit and requests a rebind. Null is accepted, and the
     * next pass then binds a null adapter and a null refresh command.
     */
    public abstract void setViewModel(@Nullable MatterPlanInnerViewModel viewModel);

}
