/*
 * Maps this module's layouts to their binding classes. getDataBinder turns an R.layout id into a
 * local code from 1 to 9, checks the root view's tag and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to a layout id, and convertBrIdToString turns
 * BR ids into names. Layouts missing from these tables give null or 0. collectDependencies lists
 * the mappers of two other libraries.
 */
package com.norlaro.module.mattermanage;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.norlaro.module.mattermanage.databinding.MatterActivityAddBindingImpl;
import com.norlaro.module.mattermanage.databinding.MatterActivityDetailsBindingImpl;
import com.norlaro.module.mattermanage.databinding.MatterActivityMainBindingImpl;
import com.norlaro.module.mattermanage.databinding.MatterFragmentPlanBindingImpl;
import com.norlaro.module.mattermanage.databinding.MatterFragmentPlanInnerBindingImpl;
import com.norlaro.module.mattermanage.databinding.MatterFragmentTodayBindingImpl;
import com.norlaro.module.mattermanage.databinding.MattertActivityBottomMainBindingImpl;
import com.norlaro.module.mattermanage.databinding.MattterLayoutItemBindingImpl;
import com.norlaro.module.mattermanage.databinding.ThirdlibActivityIntermediateLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_MATTERACTIVITYADD = 1;

  private static final int LAYOUT_MATTERACTIVITYDETAILS = 2;

  private static final int LAYOUT_MATTERACTIVITYMAIN = 3;

  private static final int LAYOUT_MATTERFRAGMENTPLAN = 4;

  private static final int LAYOUT_MATTERFRAGMENTPLANINNER = 5;

  private static final int LAYOUT_MATTERFRAGMENTTODAY = 6;

  private static final int LAYOUT_MATTERTACTIVITYBOTTOMMAIN = 7;

  private static final int LAYOUT_MATTTERLAYOUTITEM = 8;

  private static final int LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING = 9;

  /**
   * Sized for the nine layouts put in the block below. A new layout needs an entry here, a case in
   * getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_activity_add, LAYOUT_MATTERACTIVITYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_activity_details, LAYOUT_MATTERACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_activity_main, LAYOUT_MATTERACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_fragment_plan, LAYOUT_MATTERFRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_fragment_plan_inner, LAYOUT_MATTERFRAGMENTPLANINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matter_fragment_today, LAYOUT_MATTERFRAGMENTTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mattert_activity_bottom_main, LAYOUT_MATTERTACTIVITYBOTTOMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mattter_layout_item, LAYOUT_MATTTERLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thirdlib_activity_intermediate_loading, LAYOUT_THIRDLIBACTIVITYINTERMEDIATELOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.mattter_layout_item gives 8, which reaches the LAYOUT_MATTTERLAYOUTITEM
    // case. A layout id from another library is absent, gives 0, and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MATTERACTIVITYADD: {
          // The tag must match the string exactly. Any other tag on a view from this layout throws
          // IllegalArgumentException instead of falling back to another binding class.
          if ("layout/matter_activity_add_0".equals(tag)) {
            return new MatterActivityAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_activity_add is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERACTIVITYDETAILS: {
          if ("layout/matter_activity_details_0".equals(tag)) {
            return new MatterActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERACTIVITYMAIN: {
          if ("layout/matter_activity_main_0".equals(tag)) {
            return new MatterActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERFRAGMENTPLAN: {
          if ("layout/matter_fragment_plan_0".equals(tag)) {
            return new MatterFragmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_fragment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERFRAGMENTPLANINNER: {
          if ("layout/matter_fragment_plan_inner_0".equals(tag)) {
            return new MatterFragmentPlanInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_fragment_plan_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERFRAGMENTTODAY: {
          if ("layout/matter_fragment_today_0".equals(tag)) {
            return new MatterFragmentTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matter_fragment_today is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTERTACTIVITYBOTTOMMAIN: {
          if ("layout/mattert_activity_bottom_main_0".equals(tag)) {
            return new MattertActivityBottomMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mattert_activity_bottom_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTTERLAYOUTITEM: {
          if ("layout/mattter_layout_item_0".equals(tag)) {
            return new MattterLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mattter_layout_item is invalid. Received: " + tag);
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
    // Null or empty view arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. None of this module's layouts has a case here, so
      // every path ends in null after the check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/mattter_layout_item_0" gives R.layout.mattter_layout_item. An unknown tag
    // gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 3 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so that the HashMap is built only when getLayoutId first reads it,
   * because Java initializes a class on first use. Its keys are the same tag strings that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/matter_activity_add_0", R.layout.matter_activity_add);
      sKeys.put("layout/matter_activity_details_0", R.layout.matter_activity_details);
      sKeys.put("layout/matter_activity_main_0", R.layout.matter_activity_main);
      sKeys.put("layout/matter_fragment_plan_0", R.layout.matter_fragment_plan);
      sKeys.put("layout/matter_fragment_plan_inner_0", R.layout.matter_fragment_plan_inner);
      sKeys.put("layout/matter_fragment_today_0", R.layout.matter_fragment_today);
      sKeys.put("layout/mattert_activity_bottom_main_0", R.layout.mattert_activity_bottom_main);
      sKeys.put("layout/mattter_layout_item_0", R.layout.mattter_layout_item);
      sKeys.put("layout/thirdlib_activity_intermediate_loading_0", R.layout.thirdlib_activity_intermediate_loading);
    }
  }

  private static class InnerBrLookup {
    /**
     * The four entries mirror BR's constants 0 to 3 and must stay in step with them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "model");
      sKeys.put(3, "item");
    }
  }
}
