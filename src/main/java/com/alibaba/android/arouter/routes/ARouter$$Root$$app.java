/*
 * Tells ARouter which class holds the routes of the "main" and "web" groups, so each group's
 * routes are loaded only when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route groups of the app module (com.norlaro.matter).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
