/*
 * Registers the three fragment routes of group "mattermanagef". Their type is FRAGMENT, so
 * navigating to one of these paths yields a fragment instance instead of starting an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.module.mattermanage.view.fragment.MatterPlanFragment;
import com.norlaro.module.mattermanage.view.fragment.MatterPlanInnerFragment;
import com.norlaro.module.mattermanage.view.fragment.MatterTodayFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The @Route fragments of group "mattermanagef".
 */
public class ARouter$$Group$$mattermanagef implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mattermanagef/pager_plan", RouteMeta.build(RouteType.FRAGMENT, MatterPlanFragment.class, "/mattermanagef/pager_plan", "mattermanagef", null, -1, -2147483648));
    // Only MatterPlanInnerFragment declares an injectable argument, "init_flag", with type code 8.
    // The other two fragments pass null and get nothing injected.
    atlas.put("/mattermanagef/pager_plan_inner", RouteMeta.build(RouteType.FRAGMENT, MatterPlanInnerFragment.class, "/mattermanagef/pager_plan_inner", "mattermanagef", new java.util.HashMap<String, Integer>(){{put("init_flag", 8); }}, -1, -2147483648));
    atlas.put("/mattermanagef/pager_today", RouteMeta.build(RouteType.FRAGMENT, MatterTodayFragment.class, "/mattermanagef/pager_today", "mattermanagef", null, -1, -2147483648));
  }
}
