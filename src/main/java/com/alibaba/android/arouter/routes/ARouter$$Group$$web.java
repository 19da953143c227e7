/*
 * Registers the single route of group "web", WebLinkActivity. Callers pass the title and address
 * as "view.Title" and "gongju.URL" extras, which the activity reads itself, so no params map is
 * given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norlaro.matter.web.WebLinkActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The @Route classes of group "web".
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/webview", RouteMeta.build(RouteType.ACTIVITY, WebLinkActivity.class, "/web/webview", "web", null, -1, -2147483648));
  }
}
