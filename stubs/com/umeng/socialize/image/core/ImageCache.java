// Stands in for the Umeng share SDK's image cache files (renamed internal class that ImageUtils imports):
// new empty cache files and reading files whole.
package com.umeng.socialize.image.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

public class ImageCache {

    private static final ImageCache INSTANCE = new ImageCache();

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public File createCacheFile() throws IOException {
        Initializer.CACHE_DIR.mkdirs();
        File file = new File(Initializer.CACHE_DIR, UUID.randomUUID().toString().replace("-", "") + ".jpg");
        if (!file.createNewFile()) throw new IOException("can't create " + file);
        return file;
    }

    /** the file's bytes; empty when it can't be read */
    public byte[] readFile(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
