/*
 * Declares the typed holder for the base_layout_progress_wheel layout, whose single exposed view
 * is a ProgressWheel. The static methods inflate that layout, or bind a view already inflated from
 * it, through ViewDataBinding. They cast the result to this type, using DataBindingUtil's default
 * component unless one is supplied.
 */
package cn.garnetro.library.mvvmbase.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.widget.mdui.ProgressWheel;

public abstract class BaseLayoutProgressWheelBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * _localFieldCount is the count of observable fields tracked; the subclass passes 0.
   */
  protected BaseLayoutProgressWheelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressWheel progressWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressWheel = progressWheel;
  }

  @NonNull
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseLayoutProgressWheelBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for this layout id; the cast holds only while
    // that binding subclasses this class.
    return (BaseLayoutProgressWheelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_progress_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutProgressWheelBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller adds the returned root view to a
    // container.
    return (BaseLayoutProgressWheelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_progress_wheel, null, false, component);
  }

  @Deprecated
  public static BaseLayoutProgressWheelBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseLayoutProgressWheelBinding)ViewDataBinding.bind(component, view, R.layout.base_layout_progress_wheel);
  }
}
