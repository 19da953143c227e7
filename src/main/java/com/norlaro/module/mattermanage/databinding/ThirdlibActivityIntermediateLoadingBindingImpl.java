/*
 * Concrete binding for thirdlib_activity_intermediate_loading, whose only mapped view is the root
 * LinearLayout. It holds no variables, so mDirtyFlags only records whether a pass is pending: -1
 * at creation, 1 after invalidateAll and 0 after executeBindings.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ThirdlibActivityIntermediateLoadingBindingImpl extends ThirdlibActivityIntermediateLoadingBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id, so the scan finds only the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    public ThirdlibActivityIntermediateLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent
        , @NonNull View root) {
        // A slot count of 1 covers only the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThirdlibActivityIntermediateLoadingBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
        );
        // Clears the root's tag before setRootTag stores this binding there.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is no data to bind, so a pass only marks the binding clean.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag value used, so it is assigned rather than ORed.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            // Stores nothing and reports every variable id as set.
            return true;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
