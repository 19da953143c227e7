package cn.garnetro.thirdlib;

import android.app.Application;
import android.content.Intent;

import cn.garnetro.library.mvvmbase.component.base.IModuleInit;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.service.AppUseTimeCountService;

/**
 * Module hook that starts the third-party SDKs in the early phase and the app use-time count in
 * the late phase; both phases return false.
 */
public class ThirdLibModuleInit implements IModuleInit {
    @Override
    public boolean initAhead(Application application) {
        ThirdLibConfig.initThirdSdks(application);
        return false;
    }

    @Override
    public boolean initLow(Application application) {
        application.startService(new Intent(application, AppUseTimeCountService.class));
        return false;
    }
}
