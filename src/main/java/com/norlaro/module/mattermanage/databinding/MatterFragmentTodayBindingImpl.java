/*
 * Concrete binding for matter_fragment_today: a root LinearLayout holding two RecyclerViews, an
 * included title bar and a calendar. The root is slot 0, the two lists are slots 1 and 2, the
 * title bar include is slot 3 and the calendar is slot 4, five slots in all. When bit 1 or bit 2
 * is set, executeBindings gives each list its adapter from the view model. It installs linear
 * layout managers only on bit 2, and every pass ends by running the title bar's bindings.
 * Invalidation, pending checks and the lifecycle owner are also forwarded to the title bar.
 */
package com.norlaro.module.mattermanage.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.mattermanage.BR;
import com.norlaro.module.mattermanage.view.adapter.MatterItemAdapter;
import com.norlaro.module.mattermanage.view.fragment.MatterTodayViewModel;
import com.necer.calendar.Miui10Calendar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MatterFragmentTodayBindingImpl extends MatterFragmentTodayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The include uses the imported R, which is the mvvmbase library's R,
        // because base_layout_app_titlebar belongs to that library.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"base_layout_app_titlebar"}, new int[] {3}, new int[] {R.layout.base_layout_app_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The calendar id is written as the module's own R in full, since the plain R here refers
        // to the library.
        sViewsWithIds.put(com.norlaro.module.mattermanage.R.id.calendar, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;

    public MatterFragmentTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[5] by slot number before the private constructor casts each
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MatterFragmentTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for the title bar binding, matched as
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (Miui10Calendar) bindings[4]
            , (BaseLayoutAppTitlebarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, leaving only bit 2 (invalidate all) set.
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated too, so a full rebind refreshes it as well.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here even when this binding's own flags
        // are 0.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails at the cast.
        switch(localFieldId) {
            case BR.viewModel :
                setViewModel((MatterTodayViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observed field 0 is the title bar binding, as set up by the localFieldCount of
                // 1.
                return onTitlebarChanged((BaseLayoutAppTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChanged(BaseLayoutAppTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. Any other field id returns false.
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
            // The flags are snapshotted and cleared under the lock, so a change made during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatterTodayViewModel viewModel = mViewModel;
        MatterItemAdapter viewModelListAdapter = null;

        MatterItemAdapter viewModelTodayAdapter = null;

        // 0x6 covers bits 1 and 2. A title-bar-only change (0x1) gives 0x1 & 0x6 = 0, so the
        // adapters are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both adapters stay null, and the lists below are cleared.
                if (viewModel != null) {
                    // read viewModel.todayAdapter
                    viewModelTodayAdapter = viewModel.getTodayAdapter();
                    // read viewModel.listAdapter
                    viewModelListAdapter = viewModel.getListAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slot 1 takes the today adapter and slot 2 takes the list adapter.
            this.mboundView1.setAdapter(viewModelTodayAdapter);
            this.mboundView2.setAdapter(viewModelListAdapter);
        }
        // This runs only on invalidate-all (bit 2), so a new view model keeps the existing layout
        // managers.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, 
                LayoutManagers.linear()
            );
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, 
                LayoutManagers.linear()
            );
        }
        // Runs on every pass, whatever the flags, and after this layout's own views are bound.
        ViewDataBinding.executeBindingsOn(titlebar);
    }
    @Override
    public void setViewModel(@Nullable MatterTodayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new view model, which makes the next pass read both adapters again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar, so its observers follow the same lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flags: bit 0 = titlebar, bit 1 = viewModel, bit 2 = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
