/*
 * Declares the typed views of the activity_user_suggest layout, the included title bar binding and
 * the UserSuggestViewModel slot, plus static factories that inflate or bind that layout. Overloads
 * without a component pass DataBindingUtil's default one to their component-taking twins. Those
 * twins call the ViewDataBinding helpers with R.layout.activity_user_suggest. The concrete
 * subclass fills the fields through the constructor and implements setViewModel.
 */
package com.norlaro.matter.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.matter.R;
import com.norlaro.matter.suggest.UserSuggestViewModel;

public abstract class ActivityUserSuggestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final AppCompatEditText contactEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatImageView addImageButton;

  @NonNull
  public final RecyclerView imageList;

  /**
   * This field is a binding rather than a view because the title bar comes from an included
   * layout.
   */
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  /**
   * Only the subclass's setViewModel writes this field, and it also schedules the rebind.
   */
  @Bindable
  protected UserSuggestViewModel viewModel;

  protected ActivityUserSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText contentEdit, AppCompatEditText contactEdit,
      AppCompatEditText emailEdit, AppCompatImageView addImageButton, RecyclerView imageList,
      BaseLayoutAppTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.emailEdit = emailEdit;
    this.addImageButton = addImageButton;
    this.imageList = imageList;
    this.titleBar = titleBar;
    // Registers the title bar as a child binding, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.titleBar);
  }

  @Nullable
  public UserSuggestViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable UserSuggestViewModel viewModel);

  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Here parent only supplies layout params unless attachToParent is true, in which case the root
   * is added to it.
   */
  @Deprecated
  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSuggestBinding>inflateInternal(inflater, R.layout.activity_user_suggest, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityUserSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSuggestBinding>inflateInternal(inflater, R.layout.activity_user_suggest, null, false, component);
  }

  public static ActivityUserSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding class is looked up by R.layout.activity_user_suggest, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityUserSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserSuggestBinding)bind(component, view, R.layout.activity_user_suggest);
  }
}
