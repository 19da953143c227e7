/*
 * Module start-up hooks for the early and late phases; both do no work and return false.
 */
package cn.garnetro.login;

import android.app.Application;

import cn.garnetro.library.mvvmbase.component.base.IModuleInit;

public class UserLoginModuleInit implements IModuleInit {
    @Override
    public boolean initLow(Application application) {
        return false;
    }

    @Override
    public boolean initAhead(Application application) {
        return false;
    }
}
