/*
 * Typed entry points for the intermediate loading layout, whose only exposed view is its root
 * LinearLayout. The inflate and bind overloads without a component fill in the default binding
 * component and pass on to the deprecated overloads. Those call the base inflate or bind with this
 * layout's resource id and cast the result to this type.
 */
package cn.garnetro.login.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.login.R;

public abstract class ThirdlibActivityIntermediateLoadingBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the implementation takes from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  protected ThirdlibActivityIntermediateLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static ThirdlibActivityIntermediateLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent serves only for layout parameters, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be this layout's root and carry its layout tag, since the mapper rejects any
   * other tag.
   */
  public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdlibActivityIntermediateLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
    return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ThirdlibActivityIntermediateLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdlibActivityIntermediateLoadingBinding inflate(
      @NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thirdlib_activity_intermediate_loading, null, false, bindingComponent);
  }

  @Deprecated
  public static ThirdlibActivityIntermediateLoadingBinding bind(@NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    return (ThirdlibActivityIntermediateLoadingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.thirdlib_activity_intermediate_loading);
  }
}
