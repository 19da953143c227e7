/*
 * Keeps the settings screen's views in step with a SetUpViewModel using a bit mask of pending
 * changes. setViewModel, invalidateAll and the field-change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears the mask under the object lock and
 * re-reads only the view-model values whose bits are set. It then re-registers listeners on the
 * observable fields it read and pushes texts, the avatar and click commands onto the views. Bits
 * 0x1, 0x2, 0x4 and 0x8 belong to the four observed fields, 0x10 to the view model itself and 0x20
 * to a full refresh.
 */
package com.norlaro.matter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.widget.RoundImageView;

import com.norlaro.matter.R;
import com.norlaro.matter.viewmodel.SetUpViewModel;

public class ActivitySetupBindingImpl extends ActivitySetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * These three views are found by id rather than by binding tag and are placed in slots 11 to 13
   * of the mapped array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_nicheng, 11);
    sViewsWithIds.put(R.id.tv_sync, 12);
    sViewsWithIds.put(R.id.tv_user_sug, 13);
  }

  /**
   * Root and sync row receive bindings but have no public field; the constructor takes them from
   * slots 0 and 2.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout syncRow;
  /**
   * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
   * with 0x20.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the inflated tree into a 14-slot array (indices 0 to 13), from which the
   * private constructor picks each view.
   */
  public ActivitySetupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySetupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 reserves local observable slots 0 to 3, the ids used by updateRegistration and
    // onFieldChange below.
    super(bindingComponent, root, 4
        , (AppCompatImageView) bindings[1]
        , (RoundImageView) bindings[3]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[4]
        , (TextView) bindings[7]
        , (AppCompatTextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    // mapBindings located these views through their binding tags; the tags are cleared once the
    // references are held.
    this.backButton.setTag(null);
    this.avatarImage.setTag(null);
    this.cacheRow.setTag(null);
    this.feedbackRow.setTag(null);
    this.aboutRow.setTag(null);
    this.logoutRow.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.syncRow = (android.widget.LinearLayout) bindings[2];
    this.syncRow.setTag(null);
    this.syncText.setTag(null);
    this.clearCacheText.setTag(null);
    this.nicknameText.setTag(null);
    // Tags the root with this binding so a later bind or getBinding on the same view returns this
    // instance.
    setRootTag(root);
    // Runs after every field is assigned, so the first pass binds everything.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial -1, means a pass is still owed.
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
      // Assigns rather than ORs. Every mask in executeBindings contains 0x20, so this bit alone
      // forces every branch.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id setViewModel reports through notifyPropertyChanged. Any other id returns false,
    // telling the caller the variable is not part of this layout.
    if (1 == variableId) {
      setViewModel((SetUpViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SetUpViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Every view-model mask below includes 0x10, so the next pass re-reads and re-registers all
      // four fields and all seven commands.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is nickname, 1 cacheSize, 2 sync,
    // and 3 the field from getAvatarUrl, which onVersionChanged handles.
    switch (localFieldId) {
      case 0 :
        return onNicknameChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onCacheSizeChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onSyncChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onVersionChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onNicknameChanged(ObservableField<String> Nickname, int fieldId) {
    // fieldId 0 is the whole-object notification that ObservableField sends on set. Any other id
    // returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCacheSizeChanged(ObservableField<String> CacheSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSyncChanged(ObservableField<String> Sync, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onVersionChanged(ObservableField<String> Version, int fieldId) {
    // Bit 0x8 drives the avatar branch of executeBindings.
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
      // Copying and clearing in one locked step means a change arriving during the pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All locals start as null, so with no view model every plain text is set to null, every
    // command to null, and every field listener is dropped.
    String viewModelCacheSizeGet = null;
    SetUpViewModel viewModel = this.viewModel;
    BindingCommand<Object> viewModelSyncCommand = null;
    String viewModelAvatarUrlGet = null;
    BindingCommand<Object> viewModelAboutCommand = null;
    String viewModelSyncGet = null;
    BindingCommand<Object> viewModelChangeNicknameCommand = null;
    BindingCommand<Object> viewModelFeedbackCommand = null;
    BindingCommand<Object> viewModelCacheCommand = null;
    ObservableField<String> viewModelAvatarUrl = null;
    ObservableField<String> viewModelNickname = null;
    String viewModelNicknameGet = null;
    BindingCommand<Object> viewModelLogoutCommand = null;
    BindingCommand<Object> viewModelBackCommand = null;
    ObservableField<String> viewModelCacheSize = null;
    ObservableField<String> viewModelSync = null;

    // 0x3f is the union of all six bits; the write steps below test their own masks.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: setting the nickname gives flags 0x1. Since 0x1 & 0x31 is nonzero but 0x1 & 0x30,
      // 0x32, 0x34 and 0x38 are zero, only the nickname is re-read and only nicknameText is
      // rewritten.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.nickname
          viewModelNickname = viewModel.getNickname();
        }
        // Runs even when the field is null. It moves the slot-0 listener to the current
        // ObservableField or drops it, so a replaced view model stops reporting through its old
        // field.
        updateRegistration(0, viewModelNickname);


        if (viewModelNickname != null) {
          // read viewModel.nickname.get()
          viewModelNicknameGet = viewModelNickname.get();
        }
      }
      if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
          // read viewModel.backCommand
          viewModelBackCommand = viewModel.getBackCommand();
          // read viewModel.cacheCommand
          viewModelCacheCommand = viewModel.getCacheCommand();
          // read viewModel.feedbackCommand
          viewModelFeedbackCommand = viewModel.getFeedbackCommand();
          // read viewModel.logoutCommand
          viewModelLogoutCommand = viewModel.getLogoutCommand();
          // read viewModel.syncCommand
          viewModelSyncCommand = viewModel.getSyncCommand();
          // read viewModel.changeNicknameCommand
          viewModelChangeNicknameCommand = viewModel.getChangeNicknameCommand();
          // read viewModel.aboutCommand
          viewModelAboutCommand = viewModel.getAboutCommand();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.cacheSize
          viewModelCacheSize = viewModel.getCacheSize();
        }
        updateRegistration(1, viewModelCacheSize);


        if (viewModelCacheSize != null) {
          // read viewModel.cacheSize.get()
          viewModelCacheSizeGet = viewModelCacheSize.get();
        }
        // The format runs even with no view model, so clearCacheText still shows the resource
        // string, filled with a null argument.
        viewModelCacheSizeGet = String.format(clearCacheText.getResources().getString(R.string.clear_app_cache_size), viewModelCacheSizeGet);
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.sync
          viewModelSync = viewModel.getSync();
        }
        updateRegistration(2, viewModelSync);


        if (viewModelSync != null) {
          // read viewModel.sync.get()
          viewModelSyncGet = viewModelSync.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.avatarUrl
          viewModelAvatarUrl = viewModel.getAvatarUrl();
        }
        updateRegistration(3, viewModelAvatarUrl);


        if (viewModelAvatarUrl != null) {
          // read viewModel.avatarUrl.get()
          viewModelAvatarUrlGet = viewModelAvatarUrl.get();
        }
      }
    }
    // Click commands are rebound only for a new view model or a full refresh; field changes never
    // touch the listeners.
    if ((dirtyFlags & 0x30L) != 0) {

      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, viewModelBackCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cacheRow, viewModelCacheCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.feedbackRow, viewModelFeedbackCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.aboutRow, viewModelAboutCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.logoutRow, viewModelLogoutCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.syncRow, viewModelSyncCommand, false);
      cn.garnetro.library.mvvmbase.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nicknameText, viewModelChangeNicknameCommand, false);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // Passes the avatar url text and a drawable resource to the library image adapter; with no
      // view model the url is null.
      cn.garnetro.library.mvvmbase.binding.viewadapter.image.ViewAdapter.setImageUri(this.avatarImage, viewModelAvatarUrlGet, R.drawable.xiguan_touxiang, null);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      TextViewBindingAdapter.setText(this.syncText, viewModelSyncGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      TextViewBindingAdapter.setText(this.clearCacheText, viewModelCacheSizeGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGet);
    }
  }
}
