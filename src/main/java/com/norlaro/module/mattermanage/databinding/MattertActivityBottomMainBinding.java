/*
 * Exposes the views of the mattert_activity_bottom_main layout as final fields and provides static
 * inflate and bind factories that return a binding for that layout. Each factory without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and passes it to the matching
 * overload that takes one. Only those component overloads call into ViewDataBinding with the
 * layout id and cast the result. The class declares no bindable variables, so callers work with
 * the llToday and llPlan rows, their icon and text views, and ivAdd directly through the fields.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.module.mattermanage.R;

public abstract class MattertActivityBottomMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final ImageView ivPlan;
    @NonNull
    public final ImageView ivToday;
    @NonNull
    public final LinearLayout llPlan;
    @NonNull
    public final LinearLayout llToday;
    @NonNull
    public final TextView tvPlan;
    @NonNull
    public final TextView tvToday;
    protected MattertActivityBottomMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivAdd, ImageView ivPlan, ImageView ivToday, LinearLayout llPlan
        , LinearLayout llToday, TextView tvPlan, TextView tvToday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivPlan = ivPlan;
        this.ivToday = ivToday;
        this.llPlan = llPlan;
        this.llToday = llToday;
        this.tvPlan = tvPlan;
        this.tvToday = tvToday;
    }
    @NonNull
    public static MattertActivityBottomMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        // With attachToRoot true the inflated hierarchy is added to root. With a null root,
        // LayoutInflater cannot build parent layout params for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MattertActivityBottomMainBinding bind(@NonNull View view) {
        // The view must be the top of a mattert_activity_bottom_main hierarchy, because the
        // component overload binds it against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MattertActivityBottomMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for this layout
        // id.
        return (MattertActivityBottomMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mattert_activity_bottom_main
            , root, attachToRoot, component);
    }
    @NonNull
    public static MattertActivityBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MattertActivityBottomMainBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (MattertActivityBottomMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mattert_activity_bottom_main, null, false, component);
    }
    @Deprecated
    public static MattertActivityBottomMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against this layout id instead of inflating a new hierarchy.
        return (MattertActivityBottomMainBinding)ViewDataBinding.bind(component, view, R.layout.mattert_activity_bottom_main);
    }
}
