package cn.garnetro.thirdlib;

import android.app.Application;

import cn.garnetro.library.mvvmbase.component.base.IModuleInit;
import cn.garnetro.thirdlib.config.ThirdLibConfig;

/**
 * Module hook that starts the third-party SDKs in the early phase; both phases return false.
 */
public class ThirdLibModuleInit implements IModuleInit {
    @Override
    public boolean initAhead(Application application) {
        ThirdLibConfig.initThirdSdks(application);
        return false;
    }

    @Override
    public boolean initLow(Application application) {
        return false;
    }
}
