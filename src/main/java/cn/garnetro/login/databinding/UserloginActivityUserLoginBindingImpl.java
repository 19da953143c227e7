/*
 * Binds the login screen to UserLoginViewModel: the view model's phone field fills the phone edit
 * text, and its commands become the text-change and click handlers of the tagged views. State is a
 * set of dirty bits guarded by the object lock. Phone field changes, setViewModel and
 * invalidateAll each set one bit and request a rebind. executeBindings then clears all bits and
 * updates only what those bits cover. The phone field is the one observable tracked, as local
 * field 0.
 */
package cn.garnetro.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserLoginViewModel;

public class UserloginActivityUserLoginBindingImpl extends UserloginActivityUserLoginBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, placed at slots 10 to 13 of the mapped
        // array, after the root at 0 and the tagged views at 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_zhuce_text, 10);
        sViewsWithIds.put(R.id.tv_shuru, 11);
        sViewsWithIds.put(R.id.tv_86, 12);
        sViewsWithIds.put(R.id.line_view, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1: phone field changed, 0x2: view model set, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public UserloginActivityUserLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover the root, nine tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserloginActivityUserLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. The array indices do not follow field order: for
        // example, passwordIcon is slot 1 and phoneEditText slot 2.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (View) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        // Tags used to find the views during mapping are cleared once the views are held.
        this.phoneEditText.setTag(null);
        this.clearIcon.setTag(null);
        this.passwordIcon.setTag(null);
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCodeText.setTag(null);
        this.loginText.setTag(null);
        this.registerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLoginViewModel model = viewModel;
        BindingCommand<String> phoneTextChangedCommand = null;
        BindingCommand clearClickCommand = null;
        BindingCommand passwordClickCommand = null;
        BindingCommand backClickCommand = null;
        BindingCommand closeClickCommand = null;
        BindingCommand moreClickCommand = null;
        BindingCommand sendCodeClickCommand = null;
        BindingCommand loginClickCommand = null;
        BindingCommand registerClickCommand = null;
        String phoneNumberValue = null;

        // Any bit (mask 0x7) re-reads the phone field, while only 0x2 or 0x4 (mask 0x6) re-reads
        // the commands. For example, a phone edit sets 0x1; 0x1 & 0x6 is 0, so only the text is
        // updated and the click handlers stay.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            if ((dirtyFlagsLocal & 0x6L) != 0 && model != null) {
                phoneTextChangedCommand = model.onPhoneChange;
                clearClickCommand = model.clearPhoneCommand;
                moreClickCommand = model.qqLoginCommand;
                registerClickCommand = model.serviceAgreementCommand;
                // The pairing is fixed here: passwordIcon runs closeCommand, sendCodeText
                // oneClickLoginCommand, backIcon wechatLoginCommand, closeIcon weiboLoginCommand
                // and loginText yzmLoginCommand.
                passwordClickCommand = model.closeCommand;
                sendCodeClickCommand = model.oneClickLoginCommand;
                backClickCommand = model.wechatLoginCommand;
                closeClickCommand = model.weiboLoginCommand;
                loginClickCommand = model.yzmLoginCommand;
            }
            ObservableField<String> phoneNumber = model != null ? model.phone : null;
            // Moves the listener for local field 0 to the current phone field, so a new view
            // model's field is observed; with a null model no field is watched.
            updateRegistration(0, phoneNumber);
            phoneNumberValue = phoneNumber != null ? phoneNumber.get() : null;
        }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneNumberValue);
        }
        // With a null view model, every handler passed here is null.
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            ViewAdapter.onTextChangedCommand(this.phoneEditText, phoneTextChangedCommand);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearIcon, clearClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.passwordIcon, passwordClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, backClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeIcon, closeClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreIcon, moreClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sendCodeText, sendCodeClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginText, loginClickCommand, false);
            cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.registerText, registerClickCommand, false);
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
            // Replaces the flags rather than adding to them; bit 0x4 alone is enough because every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumberPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumberPhone(ObservableField<String> field, int fieldId) {
        // Only a whole-field change (BR._all, which is 0) marks the phone dirty; any other
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
          // The view model is accepted under BR.number (1); any other id, including BR.viewModel
          // (2), returns false and stores nothing.
          if (BR.number == variableId) {
              setViewModel((cn.garnetro.login.viewmodel.UserLoginViewModel) variable);
          }
          else {
              variableSet = false;
          }
          return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.garnetro.login.viewmodel.UserLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under BR.number, the same id that setVariable uses.
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }
}
