/*
 * Binds MatterAddViewModel to the add-matter form. Texts, a switch state, row visibility and text,
 * click and checked commands flow from the model into the views in executeBindings. All methods
 * share one dirtyFlags bitmask: setViewModel, invalidateAll and the onChange listeners set bits
 * under the object's lock, and executeBindings takes and clears the mask, then refreshes only the
 * views whose bits are set. Each observable read is registered with updateRegistration in a slot
 * from 0 to 9, and onFieldChange maps that slot back to bit 1 << slot when the observable reports
 * a change. The included title bar is kept in step through invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindingsOn.
 */
package com.norlaro.module.mattermanage.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.mattermanage.BR;
import com.norlaro.module.mattermanage.viewmodel.MatterAddViewModel;

public class MatterActivityAddBindingImpl extends MatterActivityAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen binding slots. The root layout in slot 0 includes
        // base_layout_app_titlebar, whose binding is placed in slot 15; the constructor hands slot
        // 15 to the superclass as titleBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_app_titlebar"},
            new int[] {15},
            new int[] {cn.garnetro.library.mvvmbase.R.layout.base_layout_app_titlebar});
        // No view is looked up by resource id; every view reaches the bindings array through its
        // binding tag index.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final AppCompatTextView tvTitleLabel;
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.widget.LinearLayout llRow2;
    @NonNull
    private final AppCompatTextView tvRow2Value;
    @NonNull
    private final SwitchCompat swToggle;
    @NonNull
    private final LinearLayout llRow3;
    @NonNull
    private final AppCompatTextView tvRow3Label;
    @NonNull
    private final View divider2;
    @NonNull
    private final LinearLayout llRow4;
    @NonNull
    private final AppCompatTextView tvRow4Label;
    @NonNull
    private final View divider3;
    @NonNull
    private final LinearLayout llRow5;

    /**
     * All bits stay set only until the constructor's invalidateAll replaces the mask with the
     * single full-refresh bit 0x800.
     */
    private long dirtyFlags = -1;
    public MatterActivityAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 16-element array indexed by binding
        // slot; the private constructor pulls typed views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MatterActivityAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, 0 to 9, that updateRegistration calls and
        // onFieldChange cases use.
        super(bindingComponent, root, 10
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[14]
            , (BaseLayoutAppTitlebarBinding) bindings[15]
            );
        // Clears the binding-index tag each view carried once its slot has been read.
        this.etName.setTag(null);
        this.etContent.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitleLabel = (AppCompatTextView) bindings[10];
        this.tvTitleLabel.setTag(null);
        this.divider1 = (android.view.View) bindings[11];
        this.divider1.setTag(null);
        this.llRow2 = (android.widget.LinearLayout) bindings[12];
        this.llRow2.setTag(null);
        this.tvRow2Value = (AppCompatTextView) bindings[13];
        this.tvRow2Value.setTag(null);
        this.swToggle = (SwitchCompat) bindings[2];
        this.swToggle.setTag(null);
        this.llRow3 = (android.widget.LinearLayout) bindings[3];
        this.llRow3.setTag(null);
        this.tvRow3Label = (AppCompatTextView) bindings[4];
        this.tvRow3Label.setTag(null);
        this.divider2 = (android.view.View) bindings[5];
        this.divider2.setTag(null);
        this.llRow4 = (android.widget.LinearLayout) bindings[6];
        this.llRow4.setTag(null);
        this.tvRow4Label = (AppCompatTextView) bindings[7];
        this.tvRow4Label.setTag(null);
        this.divider3 = (android.view.View) bindings[8];
        this.divider3.setTag(null);
        this.llRow5 = (android.widget.LinearLayout) bindings[9];
        this.llRow5.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Starts with a full refresh so the first pass fills every view even before a model is
        // set; the views then get null text, GONE rows and an unchecked switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone forces a full refresh because every mask tested in executeBindings
                // includes it. Assigning instead of OR-ing also discards bits that were already
                // pending.
                dirtyFlags = 0x800L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, the full-refresh bit included; otherwise the answer depends
            // on the title bar alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; for any other id nothing is stored and false
        // is returned. A non-null value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.norlaro.module.mattermanage.viewmodel.MatterAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlaro.module.mattermanage.viewmodel.MatterAddViewModel ViewModel) {
        // Bit 0x400 is part of every 0xc.. mask, so on the next pass each block re-reads its
        // observable from the new model and re-registers it, and the 0xc00 block fetches all seven
        // commands again.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        // Lets callbacks observing this binding's viewModel property see the swap.
        notifyPropertyChanged(BR.viewModel);
        // The views change on a later executeBindings pass, not inside this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the title bar under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Each case casts to the
        // type registered in that slot, so these cases must stay in step with the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSortText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUseRepeatRun((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNameText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNoteText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCalendarText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitleBar((cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelFrequencyText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCalendarSyncObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelReminderSwitch((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot is ignored and reported as unhandled.
        return false;
    }
    private boolean onChangeViewModelTimeText(android.databinding.ObservableField<java.lang.String> ViewModelTimeText, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit; ObservableField and ObservableBoolean
        // report that from set(). Returning true lets the base class schedule a rebind, while any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortText(android.databinding.ObservableField<java.lang.String> ViewModelSortText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseRepeatRun(android.databinding.ObservableBoolean ViewModelUseRepeatRun, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(android.databinding.ObservableField<java.lang.String> ViewModelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(android.databinding.ObservableField<java.lang.String> ViewModelNoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarText(android.databinding.ObservableField<java.lang.String> ViewModelCalendarText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 is left out of the 0xfbf test in executeBindings, so a title bar
                    // change never rereads the model; the title bar is still refreshed through
                    // executeBindingsOn.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrequencyText(android.databinding.ObservableField<java.lang.String> ViewModelFrequencyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarSyncObservable(android.databinding.ObservableBoolean ViewModelCalendarSyncObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderSwitch(android.databinding.ObservableBoolean ViewModelReminderSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so bits that listeners set during this
        // pass survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views only when viewModel or an observable is null; the two int
        // defaults are always overwritten before they are used.
        java.lang.String viewModelTimeTextGet = null;
        java.lang.String viewModelSortTextGet = null;
        java.lang.String viewModelNameTextGet = null;
        java.lang.String viewModelNoteTextGet = null;
        java.lang.String viewModelCalendarTextGet = null;
        java.lang.String viewModelFrequencyTextGet = null;
        int viewModelUseRepeatRunViewVISIBLEViewGONE = 0;
        int viewModelReminderSwitchViewVISIBLEViewGONE = 0;
        boolean viewModelCalendarSyncObservableGet = false;
        BindingCommand<String> viewModelNameTextCommand = null;
        BindingCommand<String> viewModelNoteTextCommand = null;
        BindingCommand<Object> viewModelTimeLayoutClick = null;
        BindingCommand<Object> viewModelSortLayoutClick = null;
        BindingCommand<Object> viewModelEndTimeLayoutClick = null;
        BindingCommand<Object> viewModelFrequencyLayoutClick = null;
        BindingCommand<Boolean> viewModelCalendarSyncCheckedCommand = null;
        // Reading the model once into a local gives every block in this pass the same model even
        // if setViewModel runs meanwhile.
        MatterAddViewModel viewModel = this.viewModel;

        // every flag except the title bar's own
        if ((dirtyFlags & 0xfbfL) != 0) {


            // Mask 0xc01 means start-time text (0x1), a new model (0x400) or a full refresh
            // (0x800). For example, after set() on the start-time field only 0x1 is pending, so
            // this block and the tvRow3Label write run, while blocks such as 0xc02 are skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> viewModelTimeText = null;
                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getStartTime();
                }
                // Moves slot 0's listener to the observable just read and drops any listener on
                // the previous model's field; passing null only unregisters.
                updateRegistration(0, viewModelTimeText);
                if (viewModelTimeText != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> viewModelSortText = null;
                if (viewModel != null) {
                    // read viewModel.sortText
                    viewModelSortText = viewModel.getSort();
                }
                updateRegistration(1, viewModelSortText);
                if (viewModelSortText != null) {
                    // read viewModel.sortText.get()
                    viewModelSortTextGet = viewModelSortText.get();
                }
            }
            // Commands are plain getter results, not observables, so they are fetched again only
            // when the model is replaced or on a full refresh.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameTextCommand
                    viewModelNameTextCommand = viewModel.getTitleCommand();
                    // read viewModel.timeLayoutClick
                    viewModelTimeLayoutClick = viewModel.getStartTimeCommand();
                    // read viewModel.sortLayoutClick
                    viewModelSortLayoutClick = viewModel.getLevelCommand();
                    // read viewModel.endTimeLayoutClick
                    viewModelEndTimeLayoutClick = viewModel.getEndTimeCommand();
                    // read viewModel.calendarSyncCheckedCommand
                    viewModelCalendarSyncCheckedCommand = viewModel.getSwitchCommand();
                    // read viewModel.frequencyLayoutClick
                    viewModelFrequencyLayoutClick = viewModel.getFrequencyCommand();
                    // read viewModel.noteTextCommand
                    viewModelNoteTextCommand = viewModel.getNoteCommand();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableBoolean viewModelUseRepeatRun = null;
                boolean viewModelUseRepeatRunGet = false;
                if (viewModel != null) {
                    // read viewModel.useRepeatRun
                    viewModelUseRepeatRun = viewModel.getRepeatEnabled();
                }
                // Slot 2 links later changes of this flag to onChangeViewModelUseRepeatRun, which
                // sets bit 0x4.
                updateRegistration(2, viewModelUseRepeatRun);
                if (viewModelUseRepeatRun != null) {
                    // read viewModel.useRepeatRun.get()
                    viewModelUseRepeatRunGet = viewModelUseRepeatRun.get();
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModelUseRepeatRunGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // True gives VISIBLE; false, or no observable at all, gives GONE.
                viewModelUseRepeatRunViewVISIBLEViewGONE = viewModelUseRepeatRunGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> viewModelNameText = null;
                if (viewModel != null) {
                    // read viewModel.nameText
                    viewModelNameText = viewModel.getTitle();
                }
                updateRegistration(3, viewModelNameText);
                if (viewModelNameText != null) {
                    // read viewModel.nameText.get()
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelNoteText = null;
                if (viewModel != null) {
                    // read viewModel.noteText
                    viewModelNoteText = viewModel.getNote();
                }
                updateRegistration(4, viewModelNoteText);
                if (viewModelNoteText != null) {
                    // read viewModel.noteText.get()
                    viewModelNoteTextGet = viewModelNoteText.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> viewModelCalendarText = null;
                if (viewModel != null) {
                    // read viewModel.calendarText
                    viewModelCalendarText = viewModel.getEndTime();
                }
                updateRegistration(5, viewModelCalendarText);
                if (viewModelCalendarText != null) {
                    // read viewModel.calendarText.get()
                    viewModelCalendarTextGet = viewModelCalendarText.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelFrequencyText = null;
                if (viewModel != null) {
                    // read viewModel.frequencyText
                    viewModelFrequencyText = viewModel.getFrequency();
                }
                updateRegistration(7, viewModelFrequencyText);
                if (viewModelFrequencyText != null) {
                    // read viewModel.frequencyText.get()
                    viewModelFrequencyTextGet = viewModelFrequencyText.get();
                }
            }
            // 0xd00 combines the calendar-sync bit 0x100 with the model and full-refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableBoolean viewModelCalendarSyncObservable = null;
                if (viewModel != null) {
                    // read viewModel.calendarSyncObservable
                    viewModelCalendarSyncObservable = viewModel.getCalendarSync();
                }
                updateRegistration(8, viewModelCalendarSyncObservable);
                if (viewModelCalendarSyncObservable != null) {
                    // read viewModel.calendarSyncObservable.get()
                    viewModelCalendarSyncObservableGet = viewModelCalendarSyncObservable.get();
                }
            }
            // 0xe00 combines the reminder bit 0x200 with the model and full-refresh bits.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableBoolean viewModelReminderSwitch = null;
                boolean viewModelReminderSwitchGet = false;
                if (viewModel != null) {
                    // read viewModel.reminderSwitch
                    viewModelReminderSwitch = viewModel.getReminderSwitch();
                }
                updateRegistration(9, viewModelReminderSwitch);
                if (viewModelReminderSwitch != null) {
                    // read viewModel.reminderSwitch.get()
                    viewModelReminderSwitchGet = viewModelReminderSwitch.get();
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModelReminderSwitchGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // For example, reminderSwitch.set(true) sets 0x200, this block reads true, and the
                // four reminder-row views below become VISIBLE.
                viewModelReminderSwitchViewVISIBLEViewGONE = viewModelReminderSwitchGet ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached again only when the commands were fetched again in this pass;
        // with a null model each adapter receives a null command.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewAdapter.onTextChangedCommand(this.etContent, viewModelNameTextCommand);
            ViewAdapter.onTextChangedCommand(this.etName, viewModelNoteTextCommand);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llRow2, viewModelSortLayoutClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.mswitch.compat.ViewAdapter.onCheckedChangedCommand(this.swToggle, viewModelCalendarSyncCheckedCommand);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llRow3, viewModelTimeLayoutClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llRow4, viewModelFrequencyLayoutClick, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llRow5, viewModelEndTimeLayoutClick, false);
        }
        // Each setter is gated by the same mask as the block that read its value, so no view is
        // written with a value that was not read in this pass.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.etContent, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewModelNoteTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleLabel, viewModelCalendarTextGet);
        }
        // Repeat visibility drives divider1 and llRow5 together; reminder visibility further down
        // drives four views together.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.divider1.setVisibility(viewModelUseRepeatRunViewVISIBLEViewGONE);
            this.llRow5.setVisibility(viewModelUseRepeatRunViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.tvRow2Value, viewModelSortTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // This writes the model's state into the switch; user toggles reach the model through
            // the checked command attached above, not through this setter.
            CompoundButtonBindingAdapter.setChecked(this.swToggle, viewModelCalendarSyncObservableGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.llRow3.setVisibility(viewModelReminderSwitchViewVISIBLEViewGONE);
            this.divider2.setVisibility(viewModelReminderSwitchViewVISIBLEViewGONE);
            this.llRow4.setVisibility(viewModelReminderSwitchViewVISIBLEViewGONE);
            this.divider3.setVisibility(viewModelReminderSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.tvRow3Label, viewModelTimeTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvRow4Label, viewModelFrequencyTextGet);
        }
        // Runs the title bar's pending bindings at the end of the same pass, whether or not any
        // bit here was set.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timeText
        flag 1 (0x2L): viewModel.sortText
        flag 2 (0x4L): viewModel.useRepeatRun
        flag 3 (0x8L): viewModel.nameText
        flag 4 (0x10L): viewModel.noteText
        flag 5 (0x20L): viewModel.calendarText
        flag 6 (0x40L): titleBar
        flag 7 (0x80L): viewModel.frequencyText
        flag 8 (0x100L): viewModel.calendarSyncObservable
        flag 9 (0x200L): viewModel.reminderSwitch
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.reminderSwitch.get() false
        flag 13 (0x2000L): viewModel.reminderSwitch.get() true
        flag 14 (0x4000L): viewModel.useRepeatRun.get() false
        flag 15 (0x8000L): viewModel.useRepeatRun.get() true
    flag mapping end*/
}
