package com.norlaro.matter;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: ARouter finds its route tables by scanning the APK's dex files, which don't
 * exist under Robolectric. This shadow lists them from the classpath instead; everything else in
 * ARouter (LogisticsCenter, interceptors, providers, AutowiredService) runs unchanged.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources returns every classpath root holding this package directory, so route
        // classes spread over several roots are all listed.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Entries inside jars are skipped; only plain directories can be listed.
            if (!"file".equals(url.getProtocol())) continue;   // route classes live in target/classes
            // listFiles gives null for an unreadable path or one that is not a directory.
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) continue;
            for (File f : files) {
                String n = f.getName();
                // The 6 characters cut are ".class", so "Foo.class" becomes packageName + ".Foo".
                // Nested classes such as "Foo$1" are kept too.
                if (n.endsWith(".class")) names.add(packageName + "." + n.substring(0, n.length() - 6));
            }
        }
        return names;
    }
}
