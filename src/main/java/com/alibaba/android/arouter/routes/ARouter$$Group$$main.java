/*
 * Adds the two activity routes of group "main" to the map ARouter searches by path; "main" must
 * match the group key registered in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.matter.setup.SetupActivity;
import com.norlaro.matter.suggest.UserSuggestActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The @Route classes of group "main".
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key repeats the path argument, and null means ARouter injects no extras into
    // SetupActivity.
    atlas.put("/main/setup", RouteMeta.build(RouteType.ACTIVITY, SetupActivity.class, "/main/setup", "main", null, -1, -2147483648));
    atlas.put("/main/user_suggest", RouteMeta.build(RouteType.ACTIVITY, UserSuggestActivity.class, "/main/user_suggest", "main", null, -1, -2147483648));
  }
}
