/*
 * Declares the typed view fields and the view-model slot for the activity_setup layout, plus the
 * static entry points that create a binding for it. Each inflate or bind overload without a
 * component passes DataBindingUtil's default one to its component-taking twin. That twin hands
 * R.layout.activity_setup to the ViewDataBinding helpers. A concrete subclass fills the final view
 * fields through the constructor and implements setViewModel.
 */
package com.norlaro.matter.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.widget.RoundImageView;

import com.norlaro.matter.R;
import com.norlaro.matter.viewmodel.SetUpViewModel;

public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout cacheRow;

  @NonNull
  public final LinearLayout feedbackRow;

  @NonNull
  public final LinearLayout aboutRow;

  @NonNull
  public final LinearLayout logoutRow;

  @NonNull
  public final AppCompatTextView cacheSizeText;

  @NonNull
  public final AppCompatTextView syncText;

  @NonNull
  public final TextView clearCacheText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView userSuggestText;

  /**
   * Only the subclass's setViewModel writes this field, and it also marks the bindings dirty, so
   * assigning the field directly would not refresh any view.
   */
  @Bindable
  protected SetUpViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners in. The
   * view arguments are stored as given, so the caller must pass them already resolved from the
   * inflated hierarchy.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RoundImageView avatarImage, LinearLayout cacheRow,
      LinearLayout feedbackRow, LinearLayout aboutRow, LinearLayout logoutRow,
      AppCompatTextView cacheSizeText, AppCompatTextView syncText, TextView clearCacheText,
      AppCompatTextView nicknameText, TextView versionText, TextView userSuggestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.cacheRow = cacheRow;
    this.feedbackRow = feedbackRow;
    this.aboutRow = aboutRow;
    this.logoutRow = logoutRow;
    this.cacheSizeText = cacheSizeText;
    this.syncText = syncText;
    this.clearCacheText = clearCacheText;
    this.nicknameText = nicknameText;
    this.versionText = versionText;
    this.userSuggestText = userSuggestText;
  }

  @Nullable
  public SetUpViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SetUpViewModel viewModel);

  /**
   * Uses the process-wide default component, so callers need not pass one.
   */
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate routes end in inflateInternal. Here parent only supplies layout params unless
   * attachToParent is true, in which case the root is added to it.
   */
  @Deprecated
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @Deprecated
  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_setup instead of inflating a new one.
   */
  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding class is looked up by R.layout.activity_setup, and the result is cast to this
   * type.
   */
  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
