/*
 * Declares typed handles for the views of the userlogin_activity_user_supple layout and a slot for
 * a UserSupplementViewModel, plus static factories that inflate or bind that layout. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * concrete subclass those return fills the fields through the protected constructor. Callers then
 * hand over a model through setViewModel, which the subclass implements to mark the binding dirty
 * and schedule a rebind.
 */
package cn.garnetro.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.login.R;
import cn.garnetro.login.viewmodel.UserSupplementViewModel;

public abstract class UserloginActivityUserSuppleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;
  @NonNull
  public final AppCompatEditText phoneEdit;
  @NonNull
  public final AppCompatEditText codeEdit;
  @NonNull
  public final AppCompatEditText passwordEdit;
  @NonNull
  public final AppCompatImageView clearImage;
  @NonNull
  public final AppCompatImageView rightImage;
  /**
   * Holds the binding of the included title bar layout rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;
  @NonNull
  public final AppCompatTextView areaCodeText;
  @NonNull
  public final AppCompatTextView agreementText;
  @NonNull
  public final AppCompatTextView usernameText;
  @NonNull
  public final AppCompatTextView sendCodeButton;
  @NonNull
  public final AppCompatTextView loginText;
  /**
   * Read through getViewModel and written by the subclass's setViewModel, which also raises the
   * dirty bits that make the next pass rebuild every command and value.
   */
  @Bindable
  protected UserSupplementViewModel viewModel;

  protected UserloginActivityUserSuppleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, AppCompatEditText phoneEdit,
      AppCompatEditText codeEdit, AppCompatEditText passwordEdit, AppCompatImageView clearImage,
      AppCompatImageView rightImage, BaseLayoutAppTitlebarBinding titleBar,
      AppCompatTextView areaCodeText, AppCompatTextView agreementText,
      AppCompatTextView usernameText, AppCompatTextView sendCodeButton,
      AppCompatTextView loginText) {
    // _localFieldCount is how many observables the base class can track by local index; the
    // subclass passes 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.clearImage = clearImage;
    this.rightImage = rightImage;
    this.titleBar = titleBar;
    // Registers the included title bar binding as a child of this one, so the parent binding
    // treats it as part of itself.
    setContainedBinding(this.titleBar);
    this.areaCodeText = areaCodeText;
    this.agreementText = agreementText;
    this.usernameText = usernameText;
    this.sendCodeButton = sendCodeButton;
    this.loginText = loginText;
  }

  @Nullable
  public UserSupplementViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable UserSupplementViewModel viewModel);

  @Deprecated
  @NonNull
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflater still takes layout params from
    // root but does not add the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.userlogin_activity_user_supple, root,
        attachToRoot, component);
  }

  @NonNull
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserloginActivityUserSuppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.userlogin_activity_user_supple, null, false,
        component);
  }

  @Deprecated
  public static UserloginActivityUserSuppleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on ViewDataBinding.bind returning
    // the binding class registered for that layout id.
    return (UserloginActivityUserSuppleBinding) ViewDataBinding.bind(component, view, R.layout.userlogin_activity_user_supple);
  }

  public static UserloginActivityUserSuppleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
