/*
 * Concrete binding for mattert_activity_bottom_main. The public constructor scans the inflated
 * hierarchy once into a slot array and hands the found views to the base constructor by slot
 * index. With no variables or observed fields, mDirtyFlags only records whether a binding pass is
 * still pending, and executeBindings just clears it. Construction ends with invalidateAll, which
 * sets the flag and schedules a pass through requestRebind.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.module.mattermanage.R;

public class MattertActivityBottomMainBindingImpl extends MattertActivityBottomMainBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_today, 1);
        sViewsWithIds.put(R.id.iv_today, 2);
        sViewsWithIds.put(R.id.tv_today, 3);
        sViewsWithIds.put(R.id.ll_plan, 4);
        sViewsWithIds.put(R.id.iv_plan, 5);
        sViewsWithIds.put(R.id.tv_plan, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
    }
    /**
     * Starting at -1 makes hasPendingBindings return true until the first executeBindings resets
     * the flags to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameLayout;
    public MattertActivityBottomMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots: index 0 for the root and indexes 1 to 7 for the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MattertActivityBottomMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
        );
        // The root FrameLayout has no field in the base class, so it is kept here. Its tag is
        // cleared before setRootTag stores this binding as the root view's tag.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound from data, so a pass only marks the binding clean.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 1 is the only flag value this binding uses.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            // There are no variables here, so nothing is stored and every id is reported as set.
            return true;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty, and every change is reported as not
        // affecting the views.
        switch (localFieldId) {
        }
        return false;
    }
}
