/*
 * Resolves views of this module's six layouts to their generated binding classes. A layout
 * resource id is first mapped to a small local id through a static table. The view's tag, which
 * must read "layout/<layout name>_0", then picks and checks the binding to construct. Reverse
 * lookups turn such tags back into layout ids and BR ids into variable names, each kept in its own
 * nested holder class. collectDependencies returns the mappers of two other modules alongside this
 * one.
 */
package cn.garnetro.login;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.login.databinding.ThirdlibActivityIntermediateLoadingBindingImpl;
import cn.garnetro.login.databinding.UserloginActivityUserLoginBindingImpl;
import cn.garnetro.login.databinding.UserloginActivityUserSuppleBindingImpl;
import cn.garnetro.login.databinding.UserloginActivityUserYzmLoginBindingImpl;
import cn.garnetro.login.databinding.UserloginLayoutNumberInputItemBindingImpl;
import cn.garnetro.login.databinding.UserloginLayoutYzmNumberItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int thirdlibLoadingLayoutId = 1;

  private static final int userLoginLayoutId = 2;

  private static final int userSuppleLayoutId = 3;

  private static final int userYzmLoginLayoutId = 4;

  private static final int numberInputItemLayoutId = 5;

  private static final int yzmNumberItemLayoutId = 6;

  /**
   * Maps each R.layout id of this module to the local id used in the switch below: six entries,
   * local ids 1 to 6.
   */
  private static final SparseIntArray layoutIdToBindingId = new SparseIntArray(6);

  static {
    layoutIdToBindingId.put(R.layout.thirdlib_activity_intermediate_loading, thirdlibLoadingLayoutId);
    layoutIdToBindingId.put(R.layout.userlogin_activity_user_login, userLoginLayoutId);
    layoutIdToBindingId.put(R.layout.userlogin_activity_user_supple, userSuppleLayoutId);
    layoutIdToBindingId.put(R.layout.userlogin_activity_user_yzm_login, userYzmLoginLayoutId);
    layoutIdToBindingId.put(R.layout.userlogin_layout_number_input_item, numberInputItemLayoutId);
    layoutIdToBindingId.put(R.layout.userlogin_layout_yzm_number_item, yzmNumberItemLayoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout not in the table, so the check below sends any
    // foreign layout straight to the null return.
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout with no tag cannot be matched, so an error is thrown instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; for example, the login layout needs
      // exactly "layout/userlogin_activity_user_login_0". Any other tag, even one of a different
      // known layout, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  thirdlibLoadingLayoutId: {
          if("layout/thirdlib_activity_intermediate_loading_0".equals(tag)) {
            return new ThirdlibActivityIntermediateLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thirdlib_activity_intermediate_loading is invalid. Received: " + tag);
        }
        case  userLoginLayoutId: {
          if("layout/userlogin_activity_user_login_0".equals(tag)) {
            return new UserloginActivityUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_activity_user_login is invalid. Received: " + tag);
        }
        case  userSuppleLayoutId: {
          if("layout/userlogin_activity_user_supple_0".equals(tag)) {
            return new UserloginActivityUserSuppleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_activity_user_supple is invalid. Received: " + tag);
        }
        case  userYzmLoginLayoutId: {
          if("layout/userlogin_activity_user_yzm_login_0".equals(tag)) {
            return new UserloginActivityUserYzmLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_activity_user_yzm_login is invalid. Received: " + tag);
        }
        case  numberInputItemLayoutId: {
          if("layout/userlogin_layout_number_input_item_0".equals(tag)) {
            return new UserloginLayoutNumberInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_layout_number_input_item is invalid. Received: " + tag);
        }
        case  yzmNumberItemLayoutId: {
          if("layout/userlogin_layout_yzm_number_item_0".equals(tag)) {
            return new UserloginLayoutYzmNumberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userlogin_layout_yzm_number_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBindingId.get(layoutId);
    // For a known layout only the first view's tag is checked; no binding is built here, so a
    // tagged view still gets null.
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
    // A null or unknown tag maps to 0. For example, "layout/userlogin_layout_yzm_number_item_0"
    // gives R.layout.userlogin_layout_yzm_number_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The names mirror the BR constants, so 2 returns "viewModel".
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new cn.garnetro.library.mvvmbase.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so each table is filled only when its
   * lookup is first needed.
   */
  private static class InnerBrLookup {
    /**
     * Holds names for ids 0 to 3; an id missing from the table gives null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "number");
      brNames.put(2, "viewModel");
      brNames.put(3, "extra");
    }
  }

  /**
   * The keys are the same _0 tags that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);

    static {
      layoutIds.put("layout/thirdlib_activity_intermediate_loading_0", R.layout.thirdlib_activity_intermediate_loading);
      layoutIds.put("layout/userlogin_activity_user_login_0", R.layout.userlogin_activity_user_login);
      layoutIds.put("layout/userlogin_activity_user_supple_0", R.layout.userlogin_activity_user_supple);
      layoutIds.put("layout/userlogin_activity_user_yzm_login_0", R.layout.userlogin_activity_user_yzm_login);
      layoutIds.put("layout/userlogin_layout_number_input_item_0", R.layout.userlogin_layout_number_input_item);
      layoutIds.put("layout/userlogin_layout_yzm_number_item_0", R.layout.userlogin_layout_yzm_number_item);
    }
  }
}
