/*
 * Maps this module's three data-binding layouts to their binding classes for DataBindingUtil. A
 * layout resource id is first turned into a local number from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag reads
 * "layout/<name>_0" before building the matching Impl. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns BR ids into names. collectDependencies adds
 * the base adapters library's mapper so its bindings are found as well.
 */
package cn.garnetro.library.mvvmbase;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.databinding.BaseDialogNewFileBindingImpl;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutAppTitlebarBindingImpl;
import cn.garnetro.library.mvvmbase.databinding.BaseLayoutProgressWheelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASEDIALOGNEWFILE = 1;

  private static final int LAYOUT_BASELAYOUTAPPTITLEBAR = 2;

  private static final int LAYOUT_BASELAYOUTPROGRESSWHEEL = 3;

  /**
   * Maps a resource id to a local number. SparseIntArray.get returns 0 for an unknown id, which is
   * why the local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_new_file, LAYOUT_BASEDIALOGNEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout_app_titlebar, LAYOUT_BASELAYOUTAPPTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout_progress_wheel, LAYOUT_BASELAYOUTPROGRESSWHEEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout does not belong to this module, so null is returned and another mapper
    // can try it.
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a layout, so this fails with an exception
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEDIALOGNEWFILE: {
          // Only this exact tag string is accepted; any other tag for this layout id throws.
          if ("layout/base_dialog_new_file_0".equals(tag)) {
            return new BaseDialogNewFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_new_file is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELAYOUTAPPTITLEBAR: {
          if ("layout/base_layout_app_titlebar_0".equals(tag)) {
            return new BaseLayoutAppTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout_app_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELAYOUTPROGRESSWHEEL: {
          if ("layout/base_layout_progress_wheel_0".equals(tag)) {
            return new BaseLayoutProgressWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout_progress_wheel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no root views there is nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout id this only checks the first view's tag and then returns null; no
    // multi-root binding is built here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown BR id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The maps sit in holder classes so they are built only when first used.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/base_dialog_new_file_0", R.layout.base_dialog_new_file);
      sKeys.put("layout/base_layout_app_titlebar_0", R.layout.base_layout_app_titlebar);
      sKeys.put("layout/base_layout_progress_wheel_0", R.layout.base_layout_progress_wheel);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
