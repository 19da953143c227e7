/*
 * Registers the three activity routes of group "mattermanage". ARouter$$Root$$mattermanage maps
 * the group name to this class. Navigating by path finds the RouteMeta here, including which
 * intent extras ARouter may inject into each activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.module.mattermanage.view.activity.MatterAddActivity;
import com.norlaro.module.mattermanage.view.activity.MatterDetailsActivity;
import com.norlaro.module.mattermanage.view.activity.MatterMainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The @Route activities of group "mattermanage"; 10 is TypeKind PARCELABLE.
 */
public class ARouter$$Group$$mattermanage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass with one entry. It tells ARouter's
    // injector that MatterAddActivity reads the extra "matter_entity", so renaming that key needs
    // a matching change here.
    atlas.put("/mattermanage/pager_add", RouteMeta.build(RouteType.ACTIVITY, MatterAddActivity.class, "/mattermanage/pager_add", "mattermanage", new java.util.HashMap<String, Integer>(){{put("matter_entity", 10); }}, -1, -2147483648));
    // MatterDetailsActivity likewise gets one injectable extra, "matter_details".
    atlas.put("/mattermanage/pager_details", RouteMeta.build(RouteType.ACTIVITY, MatterDetailsActivity.class, "/mattermanage/pager_details", "mattermanage", new java.util.HashMap<String, Integer>(){{put("matter_details", 10); }}, -1, -2147483648));
    // No params map, so nothing is injected into MatterMainActivity.
    atlas.put("/mattermanage/pager_main", RouteMeta.build(RouteType.ACTIVITY, MatterMainActivity.class, "/mattermanage/pager_main", "mattermanage", null, -1, -2147483648));
  }
}
