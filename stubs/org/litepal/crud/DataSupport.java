// Stands in for LitePal's deprecated DataSupport (org.litepal:core 2.x/3.x): the older base of model classes,
// a LitePalSupport with static finders.
package org.litepal.crud;

import org.litepal.LitePal;

public class DataSupport extends LitePalSupport {

    /**
     * Only findFirst is given here, unlike LitePal's DataSupport with its full set of static
     * finders.
     */
    public static <T> T findFirst(Class<T> modelClass) {
        return LitePal.findFirst(modelClass);
    }
}
