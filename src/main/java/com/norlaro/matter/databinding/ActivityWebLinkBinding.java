/*
 * Binds the activity_web_link layout to a title bar binding from an included layout and to a
 * LineBridgeWebView, with no variables of its own. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and reach the ViewDataBinding helpers with
 * R.layout.activity_web_link. The concrete subclass supplies both fields through the constructor.
 */
package com.norlaro.matter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBinding;
import cn.garnetro.library.mvvmbase.widget.jsbridge.LineBridgeWebView;

import com.norlaro.matter.R;

public abstract class ActivityWebLinkBinding extends ViewDataBinding {
  @NonNull
  public final BaseLayoutAppTitlebarBinding titleBar;

  @NonNull
  public final LineBridgeWebView webView;

  protected ActivityWebLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLayoutAppTitlebarBinding titleBar, LineBridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Nests the title bar under this binding, so a rebind it requests runs through this one.
    setContainedBinding(this.titleBar);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToParent true adds the inflated root to parent; otherwise parent only supplies
   * layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebLinkBinding>inflateInternal(inflater, R.layout.activity_web_link, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root is detached and gets no container layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebLinkBinding>inflateInternal(inflater, R.layout.activity_web_link, null, false, component);
  }

  public static ActivityWebLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing activity_web_link view rather than inflating one; the binding class is
   * looked up by that layout id and the result is cast to this type.
   */
  @Deprecated
  public static ActivityWebLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebLinkBinding)bind(component, view, R.layout.activity_web_link);
  }
}
