/*
 * Typed base for the login screen's binding. It exposes the thirteen views the layout gives ids
 * and holds the login view model that the implementation binds to them. The inflate and bind
 * overloads without a component supply the default one and forward to deprecated overloads. Those
 * call the base inflate or bind with R.layout.userlogin_activity_user_login. Assigning the view
 * model goes through the abstract setViewModel, whose implementation marks the bindings dirty and
 * schedules a rebind.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserLoginViewModel;

public abstract class UserloginActivityUserLoginBinding extends ViewDataBinding {
  /**
   * The command each view triggers is set in the implementation's executeBindings, not by these
   * names; for instance, passwordIcon runs the view model's closeCommand and backIcon its
   * wechatLoginCommand.
   */
  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView passwordIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * lineView, areaCodeText, inputHintText and titleText only have ids; the implementation binds
   * nothing to them.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView areaCodeText;

  @NonNull
  public final AppCompatTextView sendCodeText;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final AppCompatTextView inputHintText;

  @NonNull
  public final AppCompatTextView registerText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Written only by setViewModel in the subclass, so dirty flags and change notification stay in
   * step; null until a view model is set.
   */
  @Bindable
  protected UserLoginViewModel viewModel;

  /**
   * The implementation passes the views in this parameter order from its mapped array;
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected UserloginActivityUserLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText phoneEditText, AppCompatImageView clearIcon,
      AppCompatImageView passwordIcon, AppCompatImageView backIcon, AppCompatImageView closeIcon,
      AppCompatImageView moreIcon, View lineView, AppCompatTextView areaCodeText,
      AppCompatTextView sendCodeText, AppCompatTextView loginText, AppCompatTextView inputHintText,
      AppCompatTextView registerText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEditText = phoneEditText;
    this.clearIcon = clearIcon;
    this.passwordIcon = passwordIcon;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.lineView = lineView;
    this.areaCodeText = areaCodeText;
    this.sendCodeText = sendCodeText;
    this.loginText = loginText;
    this.inputHintText = inputHintText;
    this.registerText = registerText;
    this.titleText = titleText;
  }

  @NonNull
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserloginActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public UserLoginViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable Object bindingComponent) {
    return (UserloginActivityUserLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.userlogin_activity_user_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserloginActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Inflates without a parent and unattached, so the caller must add the root view.
    return (UserloginActivityUserLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.userlogin_activity_user_login, null, false, bindingComponent);
  }

  @Deprecated
  public static UserloginActivityUserLoginBinding bind(@NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    return (UserloginActivityUserLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.userlogin_activity_user_login);
  }

  public abstract void setViewModel(@Nullable UserLoginViewModel viewModel);
}
