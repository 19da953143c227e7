/*
 * Reads a whole file into memory in 8 KB chunks, and encodes bytes as Base64 without line breaks
 * so the result fits in one form field or JSON string.
 */
package cn.garnetro.library.mvvmbase.utils.file;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取与编码
 */
public class FileUtils {

    /** 读出整个文件 */
    public static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file and may return fewer than 8192 bytes before that, so
            // only n bytes are copied each time.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Base64 编码，不换行 */
    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
