/*
 * Declares the view-facing half of the add-matter screen binding. It exposes two edit texts, the
 * included title bar and a bindable view model slot. Static factories inflate or attach the
 * matter_activity_add layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return a concrete subclass such as MatterActivityAddBindingImpl;
 * that subclass supplies these views and stores the model through setViewModel.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;

import com.norlaro.module.mattermanage.R;
import com.norlaro.module.mattermanage.viewmodel.MatterAddViewModel;

public abstract class MatterActivityAddBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and only read by getViewModel here, so it stays null
   * until a model is set.
   */
  @Bindable
  protected MatterAddViewModel viewModel;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  protected MatterActivityAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, AppCompatEditText etName,
      BaseLayoutAppTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etName = etName;
    this.titleBar = titleBar;
    // Registering the title bar as a contained binding routes its rebind requests through this
    // parent binding instead of scheduling them on their own.
    setContainedBinding(this.titleBar);
  }

  @Nullable
  public MatterAddViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The shown implementation stores the model, marks it dirty, notifies BR.viewModel and requests
   * a rebind, so the views update on a later pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable MatterAddViewModel viewModel);

  @NonNull
  public static MatterActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with a non-null root and attachToRoot false,
    // the root only supplies layout params and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.matter_activity_add, root, attachToRoot, component);
  }

  @NonNull
  public static MatterActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.matter_activity_add, null, false, component);
  }

  public static MatterActivityAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatterActivityAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a matter_activity_add layout.
    return (MatterActivityAddBinding)ViewDataBinding.bind(component, view, R.layout.matter_activity_add);
  }
}
