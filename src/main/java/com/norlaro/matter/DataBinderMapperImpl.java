/*
 * Maps this module's four data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local constant, and the view's tag then picks the binding
 * implementation. getLayoutId and convertBrIdToString answer the reverse lookups from tag strings
 * and BR ids. Layouts owned by other modules yield null or 0 here, and collectDependencies names
 * the library mappers that cover them.
 */
package com.norlaro.matter;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.norlaro.matter.databinding.ActivitySetupBindingImpl;
import com.norlaro.matter.databinding.ActivityUserSuggestBindingImpl;
import com.norlaro.matter.databinding.ActivityWebLinkBindingImpl;
import com.norlaro.matter.databinding.ThirdlibActivityIntermediateLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSETUP = 1;

  private static final int LAYOUT_ACTIVITYUSERSUGGEST = 2;

  private static final int LAYOUT_ACTIVITYWEBLINK = 3;

  private static final int LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING = 4;

  /**
   * Keys are R.layout ids and values are the constants above. SparseIntArray.get returns 0 for a
   * missing key, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_suggest, LAYOUT_ACTIVITYUSERSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_link, LAYOUT_ACTIVITYWEBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thirdlib_activity_intermediate_loading, LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module gives 0 and goes straight to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Each layout handled here is matched through its root tag, so a view without one cannot
        // be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETUP: {
          // Only the exact tag string is accepted; any other tag ends in IllegalArgumentException
          // rather than a null result.
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSUGGEST: {
          if ("layout/activity_user_suggest_0".equals(tag)) {
            return new ActivityUserSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLINK: {
          if ("layout/activity_web_link_0".equals(tag)) {
            return new ActivityWebLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_link is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING: {
          if ("layout/thirdlib_activity_intermediate_loading_0".equals(tag)) {
            return new ThirdlibActivityIntermediateLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thirdlib_activity_intermediate_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, this only checks the first view's tag and then falls through, so
    // this method returns null or throws for every input.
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
    // Null and unknown tags both give 0; for example, "layout/activity_setup_0" gives
    // R.layout.activity_setup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a BR id, for example 1 gives "viewModel"; ids missing from
    // InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts and BR ids of the two library mappers are resolved through them, not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the map is built on the first getLayoutId call rather than when the
   * mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_user_suggest_0", R.layout.activity_user_suggest);
      sKeys.put("layout/activity_web_link_0", R.layout.activity_web_link);
      sKeys.put("layout/thirdlib_activity_intermediate_loading_0", R.layout.thirdlib_activity_intermediate_loading);
    }
  }

  /**
   * Mirrors the constants in BR, so adding a binding variable means updating both.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
