/*
 * Exposes the single LinearLayout of the thirdlib_activity_intermediate_loading layout as the
 * field root and provides static inflate and bind factories for it. Factories without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the component overloads. Those
 * overloads pass the layout id to ViewDataBinding and cast the returned binding.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norlaro.module.mattermanage.R;

public abstract class ThirdlibActivityIntermediateLoadingBinding extends ViewDataBinding {
    /**
     * This public field is distinct from the _root view given to the superclass, although the
     * implementation supplies the same view for both.
     */
    @NonNull
    public final LinearLayout root;
    protected ThirdlibActivityIntermediateLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    @NonNull
    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. A null root leaves the top view
        // without parent layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view) {
        // The view must be the top of this layout's hierarchy, because the component overload
        // binds against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for this layout
        // id.
        return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading
            , root, attachToRoot, component);
    }
    @NonNull
    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // view.
        return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading, null, false, component);
    }
    @Deprecated
    public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view, @Nullable Object component
    ) {
        // Binds an already inflated view instead of creating a new one.
        return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.bind(component, view, R.layout.thirdlib_activity_intermediate_loading
        );
    }
}
