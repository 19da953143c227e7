/*
 * Fills UserSupplementActivity's six fields from intent string extras under the sanfang. prefixed
 * keys when ARouter injects it. Every read is unchecked, so any absent extra simply leaves its
 * field null.
 */
package cn.garnetro.login.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserSupplementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if ARouter passes any other target.
    UserSupplementActivity substitute = (UserSupplementActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("sanfang.uid");
    substitute.openid = substitute.getIntent().getStringExtra("sanfang.openid");
    substitute.unionid = substitute.getIntent().getStringExtra("sanfang.unionid");
    substitute.userName = substitute.getIntent().getStringExtra("sanfang.user_name");
    substitute.iconUrl = substitute.getIntent().getStringExtra("sanfang.icon_url");
    substitute.gender = substitute.getIntent().getStringExtra("sanfang.gender");
  }
}
