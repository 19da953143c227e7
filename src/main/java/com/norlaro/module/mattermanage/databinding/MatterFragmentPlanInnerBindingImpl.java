/*
 * Concrete binding for matter_fragment_plan_inner that pushes a view model's adapter and refresh
 * command onto a SmartRefreshLayout root and the RecyclerView inside it. No ids or includes are
 * declared, so mapBindings fills two slots: 0 is the refresh layout and 1 is the list.
 * setViewModel, called directly or through setVariable with BR.viewModel, sets dirty bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings reads both bits to decide
 * which values to apply again.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.smartrefresh.ViewAdapter;

import com.norlaro.module.mattermanage.BR;
import com.norlaro.module.mattermanage.view.adapter.MatterItemAdapter;
import com.norlaro.module.mattermanage.view.fragment.MatterPlanInnerViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MatterFragmentPlanInnerBindingImpl extends MatterFragmentPlanInnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final SmartRefreshLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public MatterFragmentPlanInnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the refresh layout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MatterFragmentPlanInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable is watched, so onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass installs the layout manager and reads
        // whatever model is present, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 1 is set. executeBindings treats it as a reason to reapply both the
                // model values and the layout manager.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong type
        // fails at the cast.
        switch(localFieldId) {
            case BR.viewModel :
                setViewModel((MatterPlanInnerViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setViewModel during the
            // pass sets a new bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatterPlanInnerViewModel viewModel = mViewModel;
        BindingCommand<RefreshLayout> viewModelRefreshCommand = null;
        MatterItemAdapter viewModelAdapter = null;

        // 0x3 covers both bits. After only setViewModel the flags are 0x1, so the adapter and
        // command are read again but the layout-manager step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the refresh command and the adapter
                // are cleared on the views.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The last argument is null, so no second command is bound alongside the refresh
            // command.
            ViewAdapter.setRefreshCommands(this.mboundView0, viewModelRefreshCommand, null);
            this.mboundView1.setAdapter(viewModelAdapter);
        }
        // This runs only when bit 1 (invalidate all) is set, as it is from the constructor, so a
        // plain model change does not replace the layout manager.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, 
                LayoutManagers.linear()
            );
        }
    }
    @Override
    public void setViewModel(@Nullable MatterPlanInnerViewModel ViewModel) {
        // The field is written before the flag, so the pass triggered below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model first, and then a rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // dirty flags: bit 0 = viewModel, bit 1 = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
