/*
 * Declares typed handles for the views of the userlogin_activity_user_yzm_login layout and a slot
 * for a UserYzmLoginViewModel, with static factories that inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and
 * those return the concrete subclass. That subclass fills the fields through the protected
 * constructor and implements setViewModel.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserYzmLoginViewModel;

public abstract class UserloginActivityUserYzmLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final RecyclerView firstRecyclerView;
  @NonNull
  public final RecyclerView secondRecyclerView;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final AppCompatTextView tipText;
  /**
   * Read through getViewModel and written by the subclass's implementation of setViewModel.
   */
  @Bindable
  protected UserYzmLoginViewModel viewModel;

  protected UserloginActivityUserYzmLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView tipText) {
    // Unlike the supple binding, this layout has no included binding, so nothing is passed to
    // setContainedBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
  }

  @Nullable
  public UserYzmLoginViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable UserYzmLoginViewModel viewModel);

  @Deprecated
  @NonNull
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflater takes layout params from root
    // without adding the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.userlogin_activity_user_yzm_login, root,
        attachToRoot, component);
  }

  @NonNull
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserloginActivityUserYzmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.userlogin_activity_user_yzm_login, null, false,
        component);
  }

  @Deprecated
  public static UserloginActivityUserYzmLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on ViewDataBinding.bind returning
    // the binding class registered for that layout id.
    return (UserloginActivityUserYzmLoginBinding) ViewDataBinding.bind(component, view, R.layout.userlogin_activity_user_yzm_login);
  }

  public static UserloginActivityUserYzmLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
