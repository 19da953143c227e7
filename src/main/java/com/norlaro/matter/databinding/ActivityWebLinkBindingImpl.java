/*
 * Binding for a layout whose root LinearLayout holds an included title bar binding and a web view.
 * It declares no variables, so its work is keeping a dirty mask and passing invalidation, pending
 * checks, the lifecycle owner and binding execution on to the included title bar. The constructor
 * fills a three-slot array: slot 0 is the root, slot 1 the include and slot 2 the web view. Bit
 * 0x1 of the mask is set when the title bar reports an _all change, and bit 0x2 is set by
 * invalidateAll.
 */
package com.norlaro.matter.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.library.mvvmbase.widget.jsbridge.LineBridgeWebView;

import com.norlaro.matter.R;

public class ActivityWebLinkBindingImpl extends ActivityWebLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the three binding slots. Index 0 says the root view (slot 0) contains
        // an include of base_layout_app_titlebar, and that include is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"base_layout_app_titlebar"}, new int[] {1}, new int[] { R.layout.base_layout_app_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The view with id web_view is placed in slot 2, which the constructor casts to
        // LineBridgeWebView.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWebLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of length 3, using the
        // include and id tables built above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the title bar binding is the only observed field, with
        // local id 0 as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (BaseLayoutAppTitlebarBinding) bindings[1]
            , (LineBridgeWebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so later lookups of the root view find it instead
        // of creating a new one.
        setRootTag(root);
        // Marks everything dirty so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2, and
                // either bit keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The included title bar has its own dirty state, so it must be invalidated separately or
        // it would skip its next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, yet any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((BaseLayoutAppTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(BaseLayoutAppTitlebarBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Only an _all change on the title bar marks this binding dirty (bit 0x1). Any other
            // field id returns false, so no rebind is requested.
            case com.norlaro.matter.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not inherit the owner, so it is forwarded explicitly.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means that changes arriving while the
            // views are bound set bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only view work here is running the title bar's pending bindings. The web view has no
        // bound expressions.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
