/*
 * Declares the typed view holder for the base_dialog_new_file layout: one final field per view,
 * filled by a generated subclass that looks the views up. The static methods inflate the layout or
 * bind an existing view through ViewDataBinding, then cast the result to this type. They use
 * DataBindingUtil's default binding component unless one is passed in.
 */
package cn.garnetro.library.mvvmbase.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.R;

public abstract class BaseDialogNewFileBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText fileNameEdit;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Receives the views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected BaseDialogNewFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, EditText fileNameEdit, LinearLayout rootLayout,
      TextView titleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.fileNameEdit = fileNameEdit;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @NonNull
  public static BaseDialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseDialogNewFileBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it, so the
    // cast holds only while that layout maps to a subclass of this class.
    return (BaseDialogNewFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_dialog_new_file, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogNewFileBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (BaseDialogNewFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_dialog_new_file, null, false, component);
  }

  @Deprecated
  public static BaseDialogNewFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogNewFileBinding)ViewDataBinding.bind(component, view, R.layout.base_dialog_new_file);
  }
}
