/*
 * Maps the "mattermanage" activity group and the "mattermanagef" fragment group to their route
 * classes. A group's routes are loaded only when one of its paths is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route groups of the mattermanage module.
 */
public class ARouter$$Root$$mattermanage implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("mattermanage", ARouter$$Group$$mattermanage.class);
    routes.put("mattermanagef", ARouter$$Group$$mattermanagef.class);
  }
}
