/*
 * Declares the single text view and bindable text of the number item layout, plus static factories
 * that inflate that layout or bind an existing view of it, casting the result to this type.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it explicitly.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.login.R;

public abstract class UserloginLayoutYzmNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvText;
    /**
     * Last value handed to setText; it starts null and is what getText returns.
     */
    @Bindable
    protected String mText;

    /**
     * _localFieldCount is how many observable fields the concrete binding watches.
     */
    protected UserloginLayoutYzmNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }
    @NonNull
    public static UserloginLayoutYzmNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserloginLayoutYzmNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserloginLayoutYzmNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the cast assumes the binding built for
        // this layout id is of this type.
        return (UserloginLayoutYzmNumberItemBinding) inflateInternal(inflater, R.layout.userlogin_layout_yzm_number_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static UserloginLayoutYzmNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed through unchanged along with the layout id.
        return (UserloginLayoutYzmNumberItemBinding)inflateInternal(inflater, R.layout.userlogin_layout_yzm_number_item, root, attachToRoot, bindingComponent);
    }
    public static UserloginLayoutYzmNumberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserloginLayoutYzmNumberItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view by this layout id and casts the result.
        return (UserloginLayoutYzmNumberItemBinding)bind(bindingComponent, view, R.layout.userlogin_layout_yzm_number_item);
    }
}
