/*
 * Abstract binding for the thirdlib_activity_intermediate_loading layout, which exposes the root
 * LinearLayout as the field layout. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The concrete subclass that comes
 * back is chosen by the module's binder mapper from the root view's tag.
 */
package com.norlaro.matter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norlaro.matter.R;

public abstract class ThirdlibActivityIntermediateLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;

    /**
     * The subclass passes the root LinearLayout in from slot 0 of its mapped bindings.
     */
    protected ThirdlibActivityIntermediateLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    @NonNull

    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot behaves as in
        // LayoutInflater.inflate, and the cast relies on the mapper returning a binding of this
        // type for this layout.
        return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ThirdlibActivityIntermediateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is not attached to any
        // parent.
        return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading, null, false, bindingComponent);
    }
    @Deprecated

    public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated from this layout, instead of inflating a new
        // one.
        return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.thirdlib_activity_intermediate_loading);
    }
}
