/*
 * Binds the screen's views to a UserYzmLoginViewModel. It copies three observable strings and two
 * observable booleans into the text and enabled state of three text views, wires three click
 * commands and two RecyclerView adapters, and puts grid layout managers on both lists. Each change
 * source owns one bit of mDirtyFlags: 0x1 to 0x10 for the five observables, 0x20 for a new view
 * model and 0x40 for a full invalidate. setViewModel and onFieldChange only set bits and request a
 * rebind. executeBindings later takes and clears the bits and touches only the views whose masks
 * they hit. Outside its initializer, mDirtyFlags is read and written under the binding's own lock,
 * so a change that arrives mid-bind lands in the next pass.
 */
package cn.garnetro.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter;
import cn.garnetro.login.BR;
import cn.garnetro.login.view.adapter.YzmNumberAdapter;
import cn.garnetro.login.view.adapter.YzmNumberInputAdatper;
import cn.garnetro.login.viewmodel.UserYzmLoginViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class UserloginActivityUserYzmLoginBindingImpl extends UserloginActivityUserYzmLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRootView;

    public UserloginActivityUserYzmLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven view slots, with index 0 as the root; no includes or id-only
        // views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserloginActivityUserYzmLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch, matching local ids 0 to 4
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        // The tags were only needed to locate the views; clearing them leaves each view's tag
        // free.
        this.backButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Leaves the dirty word at 0x40; every mask in executeBindings contains 0x40, so the first
        // pass binds all views, including the layout managers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, from a field change, a new view model or an invalidate, means
        // executeBindings has work left.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 alone already hits every mask in
            // executeBindings and so re-reads and reapplies all values.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UserYzmLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserYzmLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every value mask (0x60 through 0x70) but not in 0x40, so a new model
            // re-reads everything yet keeps the existing grid layout managers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 sendCodeEnabled, 1
        // sendCodeText, 2 voiceCodeEnabled, 3 voiceCodeButtonText, 4 sendCodeButtonText; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onBooleanFieldChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStringFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSecondBooleanChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdStringChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onFourthStringChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanFieldChanged(ObservableBoolean ViewModel, int fieldId) {
        // ObservableBoolean and ObservableField report a new value as BR._all, so only that id
        // sets bit 0x1, which later re-reads sendCodeEnabled into titleText's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        // Bit 0x2 reaches only the 0x62 mask, so a new sendCodeText updates tipText alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondBooleanChanged(ObservableBoolean ViewModel, int fieldId) {
        // Bit 0x4 selects the 0x64 mask: voiceCodeEnabled into subtitleText's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdStringChanged(ObservableField<String> ViewModel, int fieldId) {
        // Bit 0x8 selects the 0x68 mask: voiceCodeButtonText into subtitleText's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthStringChanged(ObservableField<String> ViewModel, int fieldId) {
        // Bit 0x10 selects the 0x70 mask: sendCodeButtonText into titleText's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while views are being updated survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserYzmLoginViewModel viewModel = this.viewModel;
        // These defaults stay when viewModel is null: the text views get null text and are
        // disabled, and the click commands and list adapters are cleared.
        java.lang.String viewModelSmsButtonText = null;
        YzmNumberInputAdatper viewModelNumberAdapter = null;
        BindingCommand viewModelOnCloseCommand = null;
        BindingCommand viewModelOnVoiceSmsCommand = null;
        YzmNumberAdapter viewModelYzmAdapter = null;
        boolean viewModelCanChooseGetVoice = false;
        java.lang.String viewModelVoiceButtonText = null;
        java.lang.String viewModelTipText = null;
        BindingCommand viewModelOnSmsCommand = null;
        boolean viewModelCanSendAgainGetCode = false;

        // 0x7f covers all seven bits; with none set there is nothing to re-read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Example: a new model (0x20), an invalidate (0x40) or a sendCodeEnabled change
                // (0x1) each match 0x61.
                if ((dirtyFlags & 0x61L) != 0) {
                    ObservableBoolean canSendAgainGetCodeField = null;
                    if(viewModel != null) {
                        canSendAgainGetCodeField = viewModel.sendCodeEnabled;
                    }
                    // Points slot 0 at the current observable, or at null when there is no model,
                    // so change notifications follow whichever model is bound.
                    updateRegistration(0, canSendAgainGetCodeField);
                    if (canSendAgainGetCodeField != null) {
                        viewModelCanSendAgainGetCode = canSendAgainGetCodeField.get();
                    }
                }

                // Adapters and commands are plain fields, not observables, so they are re-read
                // only when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    viewModelNumberAdapter = viewModel.keypadAdapter;
                    viewModelOnSmsCommand = viewModel.getSmsCodeCommand();
                    viewModelOnCloseCommand = viewModel.closeCommand;
                    viewModelOnVoiceSmsCommand = viewModel.voiceCodeCommand;
                    viewModelYzmAdapter = viewModel.codeAdapter;
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> tipTextField = null;
                    if(viewModel != null) {
                        tipTextField = viewModel.sendCodeText;
                    }
                    updateRegistration(1, tipTextField);
                    if (tipTextField != null) {
                        viewModelTipText = tipTextField.get();
                    }
                }

                if ((dirtyFlags & 0x64L) != 0) {
                    ObservableBoolean canChooseGetVoiceField = null;
                    if(viewModel != null) {
                        canChooseGetVoiceField = viewModel.voiceCodeEnabled;
                    }
                    updateRegistration(2, canChooseGetVoiceField);
                    if (canChooseGetVoiceField != null) {
                        viewModelCanChooseGetVoice = canChooseGetVoiceField.get();
                    }
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<String> voiceButtonTextField = null;
                    if(viewModel != null) {
                        voiceButtonTextField = viewModel.voiceCodeButtonText;
                    }
                    updateRegistration(3, voiceButtonTextField);
                    if (voiceButtonTextField != null) {
                        viewModelVoiceButtonText = voiceButtonTextField.get();
                    }
                }

                if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField<String> smsButtonTextField = null;
                    if(viewModel != null) {
                        smsButtonTextField = viewModel.sendCodeButtonText;
                    }
                    updateRegistration(4, smsButtonTextField);
                    if (smsButtonTextField != null) {
                        viewModelSmsButtonText = smsButtonTextField.get();
                    }
                }
        }

        // Uses the same 0x60 mask as the read above, so these setters run only with freshly read
        // values and never with the null defaults alone.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.backButton, viewModelOnCloseCommand, false);
            this.firstRecyclerView.setAdapter(viewModelNumberAdapter);
            this.secondRecyclerView.setAdapter(viewModelYzmAdapter);
            ViewAdapter.onClickCommand(this.titleText, viewModelOnSmsCommand, false);
            ViewAdapter.onClickCommand(this.subtitleText, viewModelOnVoiceSmsCommand, false);
        }
        if ((0x40L & dirtyFlags) != 0) {
            // Only on a full invalidate: the first list gets a 3-column grid and the second a
            // 4-column grid.
            BindingRecyclerViewAdapters.setLayoutManager(this.firstRecyclerView, LayoutManagers.grid(3));
            BindingRecyclerViewAdapters.setLayoutManager(this.secondRecyclerView, LayoutManagers.grid(4));
        }
        // Example: sendCodeButtonText changes, bit 0x10 is set and 0x70 matches, so only
        // titleText's text is reset; its enabled state (mask 0x61) is untouched.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSmsButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.titleText.setEnabled(viewModelCanSendAgainGetCode);
        }
        if ((0x68L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelVoiceButtonText);
        }
        if ((0x64L & dirtyFlags) != 0) {
                this.subtitleText.setEnabled(viewModelCanChooseGetVoice);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, viewModelTipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
