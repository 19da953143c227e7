/*
 * Concrete binding for matter_activity_main that maps the inflated tree into indexed slots, keeps
 * the root FrameLayout and drives the included bottom binding. The root is slot 0, the include is
 * slot 1 and fl_content is slot 2, so mapBindings fills three slots. The layout binds no values of
 * its own, so its work mostly forwards to bottomMain. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the included binding. Reads and
 * writes of mDirtyFlags synchronize on this object.
 */
package com.norlaro.module.mattermanage.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.norlaro.module.mattermanage.BR;
import com.norlaro.module.mattermanage.R;

public class MatterActivityMainBindingImpl extends MatterActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. The include named mattert_activity_bottom_main is registered under
        // the root view (index 0) and gets slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"mattert_activity_bottom_main"}, new int[] {1}, new int[] {com.norlaro.module.mattermanage.R.layout.mattert_activity_bottom_main});
        sViewsWithIds = new SparseIntArray();
        // fl_content has an id, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.fl_content, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public MatterActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object[3] by slot number before the private
        // constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MatterActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for the included bottom binding, and
        // onFieldChange matches it as case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.norlaro.module.mattermanage.databinding.MattertActivityBottomMainBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. Any pending bit 0 is replaced by 0x2, the
                // invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, so a full rebind also refreshes the bottom
        // views.
        bottomMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout also counts as pending here, even when this
        // binding's own flags are 0.
        if (bottomMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so observers in the included layout follow the same
        // lifecycle.
        bottomMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observed field 0 is the included bottom binding, set up by the localFieldCount
                // of 1 passed in the constructor.
                return onBottomChanged((com.norlaro.module.mattermanage.databinding.MattertActivityBottomMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomChanged(com.norlaro.module.mattermanage.databinding.MattertActivityBottomMainBinding BottomMain, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0. Any other field
        // id returns false and marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout reads the flags, so the pass just runs the included binding's
        // pending bindings right away.
        ViewDataBinding.executeBindingsOn(bottomMain);
    }
    // dirty flags: bit 0 = included bottom layout changed, bit 1 = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
