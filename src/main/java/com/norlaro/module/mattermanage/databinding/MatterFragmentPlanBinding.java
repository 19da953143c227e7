/*
 * Abstract binding for the matter_fragment_plan layout that exposes its SlidingTabLayout and
 * NoScrollViewPager as public final fields. The two-argument inflate overload hands null as the
 * root to the component-taking inflate, and the other convenience overloads fill in
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads do the work by passing this
 * layout's resource id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casting the
 * result. The layout declares no variables, so the class has no model getter or setter.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.widget.tab.SlidingTabLayout;
import cn.garnetro.library.mvvmbase.widget.viewpager.NoScrollViewPager;

import com.norlaro.module.mattermanage.R;

public abstract class MatterFragmentPlanBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabs;

    @NonNull
    public final NoScrollViewPager viewPager;

    protected MatterFragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlidingTabLayout tabs, NoScrollViewPager viewPager) {
        // A subclass supplies the views; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MatterFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatterFragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is left detached, because the overload this calls passes a null root and false
        // for attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatterFragmentPlanBinding bind(@NonNull View view) {
        // Used for a view that was already inflated, such as one a fragment created some other
        // way.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatterFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root only supplies layout params unless attachToRoot is true. The cast holds only
        // while this layout id resolves to a MatterFragmentPlanBinding subtype.
        return (MatterFragmentPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_fragment_plan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MatterFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view gets no parent layout params until it is added
        // somewhere.
        return (MatterFragmentPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_fragment_plan, null, false, component);
    }

    @Deprecated
    public static MatterFragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from matter_fragment_plan for the cast to succeed.
        return (MatterFragmentPlanBinding)ViewDataBinding.bind(component, view, R.layout.matter_fragment_plan);
    }
}
