// Stands in for the Umeng share SDK's image cache set-up (renamed internal class that ImageUtils imports):
// makes the cache folder and clears files older than a day. The folder is umeng_cache in java.io.tmpdir,
// which Android points at the app's own cache folder.
package com.umeng.socialize.image.core;

import java.io.File;

public class Initializer {

    static final File CACHE_DIR = new File(System.getProperty("java.io.tmpdir"), "umeng_cache");

    public static void init() {
        CACHE_DIR.mkdirs();
        File[] files = CACHE_DIR.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.lastModified() < System.currentTimeMillis() - 24 * 3600 * 1000L) f.delete();
        }
    }
}
