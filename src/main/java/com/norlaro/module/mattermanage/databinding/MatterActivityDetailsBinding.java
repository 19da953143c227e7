/*
 * Exposes the views of the matter_activity_details layout and the included title bar binding as
 * public final fields. Static factories inflate or attach that layout. The layout has no binding
 * variables, so callers fill these views directly, for example by setting text on tvDays or tvDes.
 * The concrete subclass only supplies the view references and keeps the title bar refreshed.
 */
package com.norlaro.module.mattermanage.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.library.mvvmbase.widget.RoundImageView;

import com.norlaro.module.mattermanage.R;

public abstract class MatterActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvFre;

  @NonNull
  public final AppCompatTextView tvRepo;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the remaining arguments
   * are the views it found in the inflated tree.
   */
  protected MatterActivityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivCover, LinearLayout llContent, LinearLayout llTop,
      RelativeLayout rlBg, ScrollView scrollView, BaseLayoutAppTitlebarBinding titleBar,
      AppCompatTextView tvContent, AppCompatTextView tvDays, AppCompatTextView tvDes,
      AppCompatTextView tvFre, AppCompatTextView tvRepo, AppCompatTextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.llTop = llTop;
    this.rlBg = rlBg;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    // Registering the title bar as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.titleBar);
    this.tvContent = tvContent;
    this.tvDays = tvDays;
    this.tvDes = tvDes;
    this.tvFre = tvFre;
    this.tvRepo = tvRepo;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static MatterActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false, a non-null root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.matter_activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static MatterActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Delegates the same way as the three-argument overload, with a null parent and attachToRoot
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.matter_activity_details, null, false, component);
  }

  public static MatterActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatterActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a matter_activity_details layout.
    return (MatterActivityDetailsBinding)ViewDataBinding.bind(component, view, R.layout.matter_activity_details);
  }
}
