/*
 * Exposes the views of the mattter_layout_item layout as final fields and holds one bindable
 * MatterBaseEntity that supplies the texts shown. Callers create a binding through the static
 * inflate or bind factories, then call setEntity, which subclasses implement to store the entity
 * and schedule a rebind. Factories without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward it to the component overloads. Those overloads pass the layout id to ViewDataBinding
 * and cast the result to this type.
 */
package com.norlaro.module.mattermanage.databinding;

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

import cn.garnetro.library.mvvmbase.widget.mdui.SwipeMenuLayout;

import com.norlaro.module.mattermanage.R;
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity;

public abstract class MattterLayoutItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivDelete;
    @NonNull
    public final AppCompatImageView ivLevel;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    public final AppCompatTextView tvFrequency;
    @NonNull
    public final AppCompatTextView tvDes;
    @NonNull
    public final AppCompatTextView tvRemindType;
    @Bindable
    protected MatterBaseEntity entity;
    protected MattterLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivDelete, AppCompatImageView ivLevel, LinearLayout llItem
        , SwipeMenuLayout swipeMenuLayout, AppCompatTextView tvFrequency, AppCompatTextView tvDes
        , AppCompatTextView tvRemindType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivLevel = ivLevel;
        this.llItem = llItem;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvFrequency = tvFrequency;
        this.tvDes = tvDes;
        this.tvRemindType = tvRemindType;
    }
    /**
     * Implementations store the entity and mark it changed, so the texts refresh on the next
     * binding pass rather than at once.
     */
    public abstract void setEntity(@Nullable MatterBaseEntity entity);
    @Nullable
    public MatterBaseEntity getEntity() {
        // Returns the last entity passed to setEntity, or null if none has been set.
        return entity;
    }
    @NonNull
    public static MattterLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        // With a null root, LayoutInflater cannot build parent layout params for the top view.
        // With attachToRoot true, the row is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MattterLayoutItemBinding bind(@NonNull View view) {
        // The view must be the top of a mattter_layout_item hierarchy, because the component
        // overload binds against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MattterLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for this layout
        // id.
        return (MattterLayoutItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mattter_layout_item, root
            , attachToRoot, component);
    }
    @NonNull
    public static MattterLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MattterLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // Passes no parent and does not attach, so the caller must place the returned root view
        // itself.
        return (MattterLayoutItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mattter_layout_item, null, false, component);
    }
    @Deprecated
    public static MattterLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of creating a new one.
        return (MattterLayoutItemBinding)ViewDataBinding.bind(component, view, R.layout.mattter_layout_item
        );
    }
}
