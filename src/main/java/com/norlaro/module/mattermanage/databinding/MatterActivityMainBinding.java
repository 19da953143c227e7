/*
 * Abstract binding for the matter_activity_main layout that exposes a FrameLayout and a nested
 * binding for an included bottom layout. Each inflate or bind factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id and cast the result. A subclass constructor hands in the views, and this one stores
 * them and registers the bottom binding as contained in this binding.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norlaro.module.mattermanage.R;

public abstract class MatterActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final MattertActivityBottomMainBinding bottomMain;

    protected MatterActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContent, MattertActivityBottomMainBinding bottomMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.bottomMain = bottomMain;
        // Ties bottomMain to this binding as its container; the Impl subclass builds on this by
        // forwarding invalidation, pending checks, lifecycle owner and execution to it.
        setContainedBinding(this.bottomMain);
    }

    @NonNull
    public static MatterActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatterActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting view is not attached to any parent, because the overload this calls passes
        // a null root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatterActivityMainBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatterActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout params. The cast holds only while
        // this layout id resolves to a MatterActivityMainBinding subtype.
        return (MatterActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MatterActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and attachToRoot false leave the new view detached and without parent layout
        // params.
        return (MatterActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matter_activity_main, null, false, component);
    }

    @Deprecated
    public static MatterActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from matter_activity_main for the cast to succeed.
        return (MatterActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.matter_activity_main);
    }
}
