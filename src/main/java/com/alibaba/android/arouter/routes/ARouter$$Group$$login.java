/*
 * Registers the three activity routes of the "login" group into the atlas map supplied by the
 * caller. Each route is keyed by its path and described by a RouteMeta that names the target
 * activity, the path again, the group, and the extras that route accepts.
 */
package com.alibaba.android.arouter.routes;

import cn.garnetro.login.view.activity.UserLoginActivity;
import cn.garnetro.login.view.activity.UserSupplementActivity;
import cn.garnetro.login.view.activity.UserYzmLoginActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The @Route classes of group "login"; the maps give each @Autowired extra and its TypeKind (8 = String).
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/PagerLogin", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/login/PagerLogin", "login", new java.util.HashMap<String, Integer>(){{put("phone", 8); }}, -1, -2147483648));
    // The supplement route accepts six String extras, all with keys carrying the "sanfang."
    // prefix.
    atlas.put("/login/PagerLoginSupplement", RouteMeta.build(RouteType.ACTIVITY, UserSupplementActivity.class, "/login/PagerLoginSupplement", "login", new java.util.HashMap<String, Integer>(){{put("sanfang.openid", 8); put("sanfang.user_name", 8); put("sanfang.icon_url", 8); put("sanfang.gender", 8); put("sanfang.uid", 8); put("sanfang.unionid", 8); }}, -1, -2147483648));
    // This route takes "login_phone", while /login/PagerLogin takes "phone" for the same kind of
    // value.
    atlas.put("/login/PagerYzmLogin", RouteMeta.build(RouteType.ACTIVITY, UserYzmLoginActivity.class, "/login/PagerYzmLogin", "login", new java.util.HashMap<String, Integer>(){{put("login_phone", 8); }}, -1, -2147483648));
  }
}
