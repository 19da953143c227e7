/*
 * Keeps the feedback form's views in step with a UserSuggestViewModel and drives the included
 * title bar binding alongside it. Changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and re-reads the matching view-model
 * values. It then re-registers listeners on the three observed text fields, pushes texts, commands
 * and the image adapter onto the views, and finally runs the title bar's own pending bindings. Bit
 * 0x1 is contact, 0x2 content, 0x4 the title bar, 0x8 email, 0x10 the view model and 0x20 a full
 * refresh.
 */
package com.norlaro.matter.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.matter.R;
import com.norlaro.matter.suggest.UserSuggestInsertImageAdapter;
import com.norlaro.matter.suggest.UserSuggestViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityUserSuggestBindingImpl extends ActivityUserSuggestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots. The entry for index 0 says the root holds one include of
    // base_layout_app_titlebar, whose binding goes in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"base_layout_app_titlebar"},
        new int[] {7},
        new int[] {R.layout.base_layout_app_titlebar});
    // No views are looked up by id alone; each view in the array is found by its binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ActivityUserSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0 to 7, with slot 7 holding the title bar binding rather than a view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityUserSuggestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 local observable slots: 0 contact, 1 content, 2 title bar, 3 email.
    super(bindingComponent, root, 4
        , (AppCompatButton) bindings[6]
        , (AppCompatEditText) bindings[2]
        , (AppCompatEditText) bindings[1]
        , (AppCompatEditText) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (RecyclerView) bindings[4]
        , (BaseLayoutAppTitlebarBinding) bindings[7]
        );
    this.submitButton.setTag(null);
    this.contentEdit.setTag(null);
    this.contactEdit.setTag(null);
    this.emailEdit.setTag(null);
    this.addImageButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageList.setTag(null);
    // Tags the root with this binding so getBinding on the view returns this instance.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included title bar keeps its own dirty state, so it is checked as well.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask below contains 0x20, so assigning it forces a complete pass. The title bar is
      // invalidated separately because it is bound on its own.
      mDirtyFlags = 0x20L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id setViewModel reports; any other id returns false.
    if (1 == variableId) {
      setViewModel((UserSuggestViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserSuggestViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every view-model mask but not in the 0x20-only branch, so a new view model
      // rebinds values, commands and the adapter while keeping the layout manager.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the registration slots: 0 is getPhoneObserver, 1 getSuggestionObserver,
    // 2 the title bar, 3 getEmailObserver.
    switch (localFieldId) {
      case 0 :
        return onContactChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onContentChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onTitleBarChanged((BaseLayoutAppTitlebarBinding) object, fieldId);
      case 3 :
        return onEmailChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onContactChanged(ObservableField<String> Contact, int fieldId) {
    // fieldId 0 is the whole-object notification that ObservableField sends on set. Any other id
    // returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onContentChanged(ObservableField<String> Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleBarChanged(BaseLayoutAppTitlebarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmailChanged(ObservableField<String> Email, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means changes made during the pass set fresh bits and
      // schedule another pass.
      mDirtyFlags = 0;
    }
    String viewModelContactGet = null;
    UserSuggestViewModel viewModel = this.viewModel;
    BindingCommand<String> viewModelUpdateEmailCommand = null;
    BindingCommand<Object> viewModelSubmitCommand = null;
    BindingCommand<String> viewModelUpdateContactCommand = null;
    ObservableField<String> viewModelEmail = null;
    String viewModelContentGet = null;
    String viewModelEmailGet = null;
    ObservableField<String> viewModelContent = null;
    BindingCommand<Object> viewModelPickImageCommand = null;
    UserSuggestInsertImageAdapter viewModelImageAdapter = null;
    ObservableField<String> viewModelContact = null;
    BindingCommand<String> viewModelUpdateContentCommand = null;

    // 0x3b covers every bit except 0x4, so a change only to the title bar reads nothing from the
    // view model.
    if ((dirtyFlags & 0x3bL) != 0) {


      // The four commands, the submit command and the adapter are fetched together, only for a new
      // view model or a full refresh.
      if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
          // read viewModel.pickImageCommand
          viewModelPickImageCommand = viewModel.getPickImageCommand();
          // read viewModel.updateContactCommand
          viewModelUpdateContactCommand = viewModel.getPhoneChangeCommand();
          // read viewModel.updateContentCommand
          viewModelUpdateContentCommand = viewModel.getSuggestionChangeCommand();
          // read viewModel.imageAdapter
          viewModelImageAdapter = viewModel.getImageAdapter();
          // read viewModel.submitCommand
          viewModelSubmitCommand = viewModel.getSubmitCommand();
          // read viewModel.updateEmailCommand
          viewModelUpdateEmailCommand = viewModel.getEmailChangeCommand();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.contact
          viewModelContact = viewModel.getPhoneObserver();
        }
        // Runs even when the field is null. It moves the slot-0 listener to the current field or
        // drops it, so a replaced view model stops reporting here.
        updateRegistration(0, viewModelContact);


        if (viewModelContact != null) {
          // read viewModel.contact.get()
          viewModelContactGet = viewModelContact.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.getSuggestionObserver();
        }
        updateRegistration(1, viewModelContent);


        if (viewModelContent != null) {
          // read viewModel.content.get()
          viewModelContentGet = viewModelContent.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.getEmailObserver();
        }
        updateRegistration(3, viewModelEmail);


        if (viewModelEmail != null) {
          // read viewModel.email.get()
          viewModelEmailGet = viewModelEmail.get();
        }
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {

      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, viewModelSubmitCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter.onTextChangedCommand(this.contentEdit, viewModelUpdateContentCommand);
      cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter.onTextChangedCommand(this.contactEdit, viewModelUpdateContactCommand);
      cn.garnetro.library.mvvmbase.binding.viewadapter.edittext.ViewAdapter.onTextChangedCommand(this.emailEdit, viewModelUpdateEmailCommand);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.addImageButton, viewModelPickImageCommand, false);
      // With no view model this sets a null adapter, which empties the list.
      this.imageList.setAdapter(viewModelImageAdapter);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // Each edit also carries a text-change command. TextViewBindingAdapter.setText leaves the
      // view alone when its text already matches, so echoing typed text back does not reset it.
      TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.contactEdit, viewModelContactGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGet);
    }
    // Only a full refresh, such as the constructor's invalidateAll, installs the horizontal layout
    // manager. For example, setViewModel gives 0x10, and 0x10 & 0x20 is zero, so the existing
    // manager stays.
    if ((dirtyFlags & 0x20L) != 0) {

      BindingRecyclerViewAdapters.setLayoutManager(this.imageList, LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
    }
    // Runs on every pass, even one with no own bit set, so title bar work routed through this
    // binding is applied here.
    executeBindingsOn(titleBar);
  }
}
