/*
 * Declares the views and bindable text of the number input item layout, plus static factories that
 * inflate that layout or bind an existing view of it, casting the result to this type. The inflate
 * overloads without a component argument, and the one-argument bind, pass DataBindingUtil's
 * default component to the deprecated overloads, which take it explicitly.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.login.R;

public abstract class UserloginLayoutNumberInputItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final AppCompatTextView tvText;
    /**
     * Last value handed to setText; it starts null and is what getText returns.
     */
    @Bindable
    protected String mText;

    /**
     * _localFieldCount is how many observable fields the concrete binding watches; the three views
     * come from its view slots.
     */
    protected UserloginLayoutNumberInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivIcon
        , LinearLayout llRoot
        , AppCompatTextView tvText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llRoot = llRoot;
        this.tvText = tvText;
    }
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }
    @NonNull
    public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the Object-component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout id is of this type.
        return (UserloginLayoutNumberInputItemBinding) inflateInternal(inflater, R.layout.userlogin_layout_number_input_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static UserloginLayoutNumberInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed through unchanged along with the layout id.
        return (UserloginLayoutNumberInputItemBinding)inflateInternal(inflater, R.layout.userlogin_layout_number_input_item, root, attachToRoot, bindingComponent);
    }
    public static UserloginLayoutNumberInputItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserloginLayoutNumberInputItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view by this layout id and casts the result.
        return (UserloginLayoutNumberInputItemBinding)bind(bindingComponent, view, R.layout.userlogin_layout_number_input_item);
    }
}
