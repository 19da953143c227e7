/*
 * Keeps the views of the userlogin_activity_user_supple layout in step with a
 * UserSupplementViewModel. Seven view-model observables own local field ids 0–6 and the title bar
 * owns id 7. When one of them reports a change, onFieldChange routes it to a handler that sets the
 * matching bit in mDirtyFlags, while setViewModel and invalidateAll set the wider bits.
 * executeBindings later takes and clears those bits under the lock, rereads only the values whose
 * bits are set, re-registers their listeners, pushes the results into the views, and finally runs
 * the title bar's own pending bindings.
 */
package cn.garnetro.login.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.login.BR;
import cn.garnetro.login.viewmodel.UserSupplementViewModel;

public class UserloginActivityUserSuppleBindingImpl extends UserloginActivityUserSuppleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Describes the 13 slots of the bindings array that mapBindings fills: slot 0, the root
    // layout, includes the title bar layout, whose binding lands in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The title bar layout id comes from the library's mvvmbase R imported above, while the ids
    // below use the fully qualified cn.garnetro.login.R.
    sIncludes.setIncludes(0, new String[] {"base_layout_app_titlebar"}, new int[] {9}, new int[] {R.layout.base_layout_app_titlebar});
    sViewsWithIds = new SparseIntArray();
    // Views found only by id go to slots 10–12; executeBindings gives them no values and the
    // constructor leaves their tags alone.
    sViewsWithIds.put(cn.garnetro.login.R.id.tv_yonghuming, 10);
    sViewsWithIds.put(cn.garnetro.login.R.id.tv_86, 11);
    sViewsWithIds.put(cn.garnetro.login.R.id.iv_right, 12);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  // bits 0-6: observables of the view model, bit 7: title bar, bit 8: view model, bit 9: full refresh
  private long mDirtyFlags = -1L;

  public UserloginActivityUserSuppleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root once and returns the 13 slot objects that the
    // private constructor unpacks.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private UserloginActivityUserSuppleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of local field ids and matches cases 0–7 in onFieldChange. Slots: 1
    // phoneEdit, 2 clearImage, 3 codeEdit, 4 loginText, 5 passwordEdit, 6 sendCodeButton, 7
    // submitButton, 8 agreementText, 9 titleBar, 10 usernameText, 11 areaCodeText, 12 rightImage.
    super(bindingComponent, root, 8, (AppCompatButton) bindings[7], (AppCompatEditText) bindings[1],
        (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[5],
        (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[12],
        (BaseLayoutAppTitlebarBinding) bindings[9], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
    // Clears the tags by which mapBindings located each bound view.
    this.submitButton.setTag(null);
    this.phoneEdit.setTag(null);
    this.codeEdit.setTag(null);
    this.passwordEdit.setTag(null);
    this.clearImage.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.agreementText.setTag(null);
    this.sendCodeButton.setTag(null);
    this.loginText.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // Replaces the initial all-ones mDirtyFlags with the full-refresh bit and schedules the first
    // executeBindings, so views get their values even before setViewModel.
    invalidateAll();
  }

  /**
   * Only a whole-object change (BR._all, which ObservableBoolean and ObservableField send when
   * set) marks bit 0. Returning true lets the base class request a rebind; any other fieldId is
   * ignored and returns false. The other view-model handlers below follow the same pattern.
   */
  private boolean onChangeViewModelLoginEnabled(ObservableBoolean observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks bit 6 for viewModel.smsButtonText; bit numbers follow the local field ids, not the order
   * of these handlers.
   */
  private boolean onChangeViewModelLoginButtonText(ObservableField<String> observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 7 lies outside the 0x37f mask in executeBindings, so a title-bar-only change rereads no
   * view-model value and only reaches executeBindingsOn(titleBar).
   */
  private boolean onChangeTitleBar(BaseLayoutAppTitlebarBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSendCodeEnabled(ObservableBoolean observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSendCodeText(ObservableField<String> observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCode(ObservableField<String> observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPhone(ObservableField<String> observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPassword(ObservableField<String> observable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner to the included title bar as well, so any lifecycle-aware bindings inside
    // it follow the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration in executeBindings: 0
    // smsButtonEnabled, 1 voiceButtonEnabled, 2 voiceButtonText, 3 phone, 4 userName, 5 code, 6
    // smsButtonText, 7 the title bar. Any other id returns false and triggers nothing.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLoginEnabled((ObservableBoolean) object, fieldId);
      }
      case 1: {
        return onChangeViewModelSendCodeEnabled((ObservableBoolean) object, fieldId);
      }
      case 2: {
        return onChangeViewModelSendCodeText((ObservableField<String>) object, fieldId);
      }
      case 3: {
        return onChangeViewModelCode((ObservableField<String>) object, fieldId);
      }
      case 4: {
        return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
      }
      case 5: {
        return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
      }
      case 6: {
        return onChangeViewModelLoginButtonText((ObservableField<String>) object, fieldId);
      }
      case 7: {
        return onChangeTitleBar((BaseLayoutAppTitlebarBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than BR.viewModel, so generic callers can tell that the
    // variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((UserSupplementViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserSupplementViewModel viewModel) {
    // Bit 8 makes the next executeBindings rebuild every command and reread all seven observables
    // from the new model. notifyPropertyChanged informs observers of the @Bindable property, and
    // requestRebind schedules the pass. A null model is accepted: every command then becomes null
    // and every value null or false.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Also reports pending work when the included title bar has its own, so a caller that waits on
    // this binding waits for the child too.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 9 is in every mask executeBindings tests (0x37f, 0x300 and
      // each 0x3nn), so that single bit already refreshes everything and any earlier bits add
      // nothing.
      mDirtyFlags = 0x200L;
    }
    // The title bar keeps its own dirty flags, so it has to be invalidated separately.
    titleBar.invalidateAll();

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags in one locked step means a change that arrives while the
      // views are being updated sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UserSupplementViewModel viewModel = this.viewModel;
    BindingCommand submitCommand;
    BindingCommand<String> codeChangedCommand;
    BindingCommand<String> phoneChangedCommand;
    BindingCommand agreementCommand;
    BindingCommand sendCodeCommand;
    BindingCommand clearCommand;
    BindingCommand<String> passwordChangedCommand;
    BindingCommand loginCommand;
    String loginButtonTextValue;
    String passwordValue;
    boolean loginEnabledValue;
    String codeValue;
    String phoneValue;
    String sendCodeTextValue;
    boolean sendCodeEnabledValue;
    // Example: 0x37f covers bits 0–6, 8 and 9. If only smsButtonEnabled changed, dirtyFlags is
    // 0x1, so this block runs. The 0x300 test fails, so the commands stay null but are not applied
    // below. Only the 0x301 branch rereads a value, and it sets loginText's enabled state.
    if ((dirtyFlags & 0x37fL) != 0L) {
      if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
        passwordChangedCommand = viewModel.onCodeChange;
        submitCommand = viewModel.submitCommand;
        loginCommand = viewModel.sendSmsCommand;
        codeChangedCommand = viewModel.onPhoneChange;
        phoneChangedCommand = viewModel.onUserNameChange;
        agreementCommand = viewModel.serviceAgreementCommand;
        sendCodeCommand = viewModel.sendVoiceCommand;
        clearCommand = viewModel.clearUserNameCommand;
      } else {
        loginCommand = null;
        submitCommand = null;
        passwordChangedCommand = null;
        agreementCommand = null;
        sendCodeCommand = null;
        codeChangedCommand = null;
        phoneChangedCommand = null;
        clearCommand = null;
      }
      if ((dirtyFlags & 0x301L) != 0L) {
        ObservableBoolean loginEnabled = viewModel != null ? viewModel.smsButtonEnabled : null;
        // Registering again on each pass moves the listener for field 0 from an old model's
        // observable to the current one, or to none when there is no model.
        updateRegistration(0, loginEnabled);
        loginEnabledValue = loginEnabled != null ? loginEnabled.get() : false;
      } else {
        loginEnabledValue = false;
      }
      if ((dirtyFlags & 0x302L) != 0L) {
        ObservableBoolean sendCodeEnabled = viewModel != null ? viewModel.voiceButtonEnabled : null;
        updateRegistration(1, sendCodeEnabled);
        sendCodeEnabledValue = sendCodeEnabled != null ? sendCodeEnabled.get() : false;
      } else {
        sendCodeEnabledValue = false;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        ObservableField<String> sendCodeText = viewModel != null ? viewModel.voiceButtonText : null;
        updateRegistration(2, sendCodeText);
        sendCodeTextValue = sendCodeText != null ? sendCodeText.get() : null;
      } else {
        sendCodeTextValue = null;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        // This value is shown in codeEdit and comes from viewModel.phone; likewise phoneEdit shows
        // viewModel.userName and passwordEdit shows viewModel.code.
        ObservableField<String> code = viewModel != null ? viewModel.phone : null;
        updateRegistration(3, code);
        codeValue = code != null ? code.get() : null;
      } else {
        codeValue = null;
      }
      if ((dirtyFlags & 0x310L) != 0L) {
        ObservableField<String> phone = viewModel != null ? viewModel.userName : null;
        updateRegistration(4, phone);
        phoneValue = phone != null ? phone.get() : null;
      } else {
        phoneValue = null;
      }
      if ((dirtyFlags & 0x320L) != 0L) {
        ObservableField<String> password = viewModel != null ? viewModel.code : null;
        updateRegistration(5, password);
        passwordValue = password != null ? password.get() : null;
      } else {
        passwordValue = null;
      }
      if ((dirtyFlags & 0x340L) != 0L) {
        ObservableField<String> loginButtonText = viewModel != null ? viewModel.smsButtonText : null;
        updateRegistration(6, loginButtonText);
        loginButtonTextValue = loginButtonText != null ? loginButtonText.get() : null;
      } else {
        loginButtonTextValue = null;
      }
    } else {
      // No relevant bit is set, for example after a title-bar-only change, so no view below is
      // touched.
      phoneValue = null;
      codeValue = null;
      passwordValue = null;
      loginCommand = null;
      submitCommand = null;
      sendCodeEnabledValue = false;
      passwordChangedCommand = null;
      agreementCommand = null;
      sendCodeCommand = null;
      codeChangedCommand = null;
      phoneChangedCommand = null;
      clearCommand = null;
      sendCodeTextValue = null;
      loginEnabledValue = false;
      loginButtonTextValue = null;
    }
    // Listeners change only with the model. submitButton runs submitCommand, loginText runs
    // sendSmsCommand, sendCodeButton runs sendVoiceCommand, clearImage runs clearUserNameCommand
    // and agreementText runs serviceAgreementCommand. Edits in phoneEdit, codeEdit and
    // passwordEdit go to onUserNameChange, onPhoneChange and onCodeChange.
    if ((dirtyFlags & 0x300L) != 0L) {
      ViewAdapter.onClickCommand(this.submitButton, submitCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter.onTextChangedCommand(this.phoneEdit, phoneChangedCommand);
      cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter.onTextChangedCommand(this.codeEdit, codeChangedCommand);
      cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter.onTextChangedCommand(this.passwordEdit, passwordChangedCommand);
      ViewAdapter.onClickCommand(this.clearImage, clearCommand, false);
      ViewAdapter.onClickCommand(this.agreementText, agreementCommand, false);
      ViewAdapter.onClickCommand(this.sendCodeButton, sendCodeCommand, false);
      ViewAdapter.onClickCommand(this.loginText, loginCommand, false);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      // TextViewBindingAdapter.setText leaves the view untouched when its text already equals the
      // model value, so matching text does not reset the cursor.
      TextViewBindingAdapter.setText(this.phoneEdit, phoneValue);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      TextViewBindingAdapter.setText(this.codeEdit, codeValue);
    }
    if ((dirtyFlags & 0x320L) != 0L) {
      TextViewBindingAdapter.setText(this.passwordEdit, passwordValue);
    }
    if ((dirtyFlags & 0x302L) != 0L) {
      // sendCodeButton's enabled state follows voiceButtonEnabled and loginText's follows
      // smsButtonEnabled; a missing model or observable leaves both disabled.
      this.sendCodeButton.setEnabled(sendCodeEnabledValue);
    }
    if ((dirtyFlags & 0x304L) != 0L) {
      TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeTextValue);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      this.loginText.setEnabled(loginEnabledValue);
    }
    if ((dirtyFlags & 0x340L) != 0L) {
      TextViewBindingAdapter.setText(this.loginText, loginButtonTextValue);
    }
    // Runs on every pass, so the title bar's own pending changes are applied in the same pass,
    // including after a bit-7-only change.
    ViewDataBinding.executeBindingsOn(titleBar);
  }
}
