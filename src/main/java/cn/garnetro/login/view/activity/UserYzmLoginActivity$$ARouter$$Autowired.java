/*
 * Copies the "login_phone" extra into UserYzmLoginActivity.loginPhone when ARouter injects it.
 */
package cn.garnetro.login.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserYzmLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserYzmLoginActivity substitute = (UserYzmLoginActivity)target;
    substitute.loginPhone = substitute.getIntent().getStringExtra("login_phone");
    // A missing extra only logs an error; injection goes on and the activity runs with a null
    // loginPhone.
    if (null == substitute.loginPhone) {
      Log.e("ARouter::", "The field 'userPhone' is null, in class '" + UserYzmLoginActivity.class.getName() + "!");
    }
  }
}
