/*
 * Concrete binding for mattter_layout_item that copies the title, frequency and remind type of the
 * bound MatterBaseEntity into three text views. setEntity stores the entity, sets bit 0x1 in
 * mDirtyFlags and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then rewrites all three texts if either bit was set. The
 * remaining views are only found and handed to the base class, and setVariable routes the BR.model
 * id to setEntity.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.widget.mdui.SwipeMenuLayout;

import com.norlaro.module.mattermanage.BR;
import com.norlaro.module.mattermanage.R;
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity;

public class MattterLayoutItemBindingImpl extends MattterLayoutItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_item, 4);
        sViewsWithIds.put(R.id.iv_level, 5);
        sViewsWithIds.put(R.id.tv_des, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
    }
    /**
     * -1 sets every bit, so the first executeBindings sees both flags and writes all three texts.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatTextView tvTitle;
    public MattterLayoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MattterLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (SwipeMenuLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
        );
        // tvTitle has no public field, so the binding keeps it privately. setTag(null) then clears
        // the tags of the root and the three text views, the views that are not in the id table.
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.swipeMenuLayout.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvRemindType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Copying and resetting the flags in one locked step means a setEntity call made during
        // the pass sets a fresh bit, which stays pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String frequencyCastEntity = null;
        java.lang.String titleCastEntity = null;
        java.lang.String frequencyEntity = null;
        java.lang.String tectType = null;
        // Reads the field once, so the whole pass uses the same entity even if setEntity runs
        // meanwhile.
        com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity entity = this.entity;
        java.lang.String title = null;
        java.lang.String frequency = null;
        java.lang.String remindType = null;
        // Mask 0x3 covers both the entity-changed bit and the invalidateAll bit. For example,
        // after setEntity alone the flags are 1, and 1 & 3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity, all three strings stay null and the texts are set to null.
                if (entity != null) {
                    title = entity.getTitle();
                    frequency = entity.getFrequency();
                    remindType = entity.getRemindtype();
                }
                // the frequency text is shown with '|' separators replaced by spaces
                if (frequency != null) {
                    // For example, "Mon|Wed|Fri" becomes "Mon Wed Fri". A value without '|' passes
                    // through unchanged.
                    frequencyEntity = frequency.replace('|', ' ');
                }
            titleCastEntity = title;
            frequencyCastEntity = frequencyEntity;
            tectType = remindType;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so rebinding an unchanged entity does not touch the views.
            TextViewBindingAdapter.setText(this.tvTitle, titleCastEntity);
            TextViewBindingAdapter.setText(this.tvFrequency, frequencyCastEntity);
            TextViewBindingAdapter.setText(this.tvRemindType, tectType);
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
                // Assigning 2 drops any pending 0x1 bit. Nothing is lost by this, because
                // executeBindings treats both bits the same way.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.model id is accepted, and any other id returns false. Casting a non-null
        // value of another type throws ClassCastException.
        if (BR.model == variableId) {
                    setEntity((com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setEntity(@Nullable MatterBaseEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            // ORs the bit in, so a pending invalidateAll flag survives.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells property-change callbacks registered on this binding that
        // BR.model changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as not affecting the views.
        switch (localFieldId) {
        }
        return false;
    }
}
