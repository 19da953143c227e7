/*
 * Compares dotted numeric version strings segment by segment and reads the app's own versionName
 * from PackageManager.
 */
package cn.garnetro.library.mvvmbase.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号比较
 */
public class VersionCompareUtils {

    /**
     * 按 "." 分段逐段比较数字，缺的段按 0 算（"1.2" 与 "1.2.0" 相等）
     *
     * @return version1 较新为 1，相同为 0，较旧为 -1
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        // For example, "1.10" against "1.9" compares 1 with 1, then 10 with 9, and returns 1; a
        // plain string comparison would order them the other way.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each present segment must parse as an int after trimming, so "1.2-beta" throws
            // NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /** 当前应用的 versionName */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
