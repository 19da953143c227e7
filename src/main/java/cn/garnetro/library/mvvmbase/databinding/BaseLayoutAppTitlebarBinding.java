/*
 * Declares the typed view holder for the base_layout_app_titlebar layout, exposing 25 views
 * (icons, text labels and grouping layouts) as final fields so callers reach each view directly. A
 * generated subclass locates the views and passes them to the constructor in parameter order. The
 * static methods inflate the layout or bind a view already inflated from it, then cast the result
 * to this type.
 */
package cn.garnetro.library.mvvmbase.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.R;

public abstract class BaseLayoutAppTitlebarBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView addCarIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView courseFullscreenIcon;

  @NonNull
  public final ImageView shareIconFenxiang;

  @NonNull
  public final ImageView toolAddIcon;

  @NonNull
  public final ImageView toolUpdateIcon;

  @NonNull
  public final ImageView toolListIcon;

  /**
   * Typed AppCompatImageView, like dropdownIcon and finishView; the subclass casts its slot to
   * this exact type, so a different widget class in the layout fails with ClassCastException when
   * the binding is built.
   */
  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView dropdownIcon;

  @NonNull
  public final LinearLayout addLinearLayout;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its lookup array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView addCarText;

  @NonNull
  public final TextView addMoreText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatImageView finishView;

  @NonNull
  public final ImageView browserIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field declaration order, not layout order. The subclass must pass views in
   * exactly this sequence: several share the ImageView type, so a swap would still compile.
   */
  protected BaseLayoutAppTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView addCarIcon, ImageView backIcon, ImageView courseFullscreenIcon,
      ImageView shareIconFenxiang, ImageView toolAddIcon, ImageView toolUpdateIcon,
      ImageView toolListIcon, AppCompatImageView locationIcon, ImageView moreIcon,
      ImageView settingIcon, ImageView shareIcon, ImageView favoriteIcon,
      AppCompatImageView dropdownIcon, LinearLayout addLinearLayout, LinearLayout courseLayout,
      LinearLayout passwordLayout, LinearLayout shareLayout, RelativeLayout rootLayout,
      TextView addCarText, TextView addMoreText, TextView dateText,
      AppCompatImageView finishView, ImageView browserIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.addCarIcon = addCarIcon;
    this.backIcon = backIcon;
    this.courseFullscreenIcon = courseFullscreenIcon;
    this.shareIconFenxiang = shareIconFenxiang;
    this.toolAddIcon = toolAddIcon;
    this.toolUpdateIcon = toolUpdateIcon;
    this.toolListIcon = toolListIcon;
    this.locationIcon = locationIcon;
    this.moreIcon = moreIcon;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.dropdownIcon = dropdownIcon;
    this.addLinearLayout = addLinearLayout;
    this.courseLayout = courseLayout;
    this.passwordLayout = passwordLayout;
    this.shareLayout = shareLayout;
    this.rootLayout = rootLayout;
    this.addCarText = addCarText;
    this.addMoreText = addMoreText;
    this.dateText = dateText;
    this.finishView = finishView;
    this.browserIcon = browserIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseLayoutAppTitlebarBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the title bar layout and returns the binding registered for that
    // layout id; the cast assumes it is a subclass of this class.
    return (BaseLayoutAppTitlebarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_app_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutAppTitlebarBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BaseLayoutAppTitlebarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_app_titlebar, null, false, component);
  }

  @Deprecated
  public static BaseLayoutAppTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout without inflating it again.
    return (BaseLayoutAppTitlebarBinding)ViewDataBinding.bind(component, view, R.layout.base_layout_app_titlebar);
  }
}
