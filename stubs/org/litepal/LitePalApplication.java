// Stands in for LitePal's LitePalApplication (org.litepal:core 3.x): holds the application context LitePal
// and the app read through getContext(); set by extending it or by LitePal.initialize(context).
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Application Context is null. Call LitePal.initialize(context) first.");
        }
        return sContext;
    }
}
