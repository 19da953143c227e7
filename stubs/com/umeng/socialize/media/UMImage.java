// Stands in for the Umeng share SDK's UMImage: an image to share, from a bitmap or a file, turned into bytes
// by com.umeng.socialize.image.ImageUtils in its compress format.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.image.ImageUtils;

import java.io.File;

public class UMImage {

    public enum CompressStyle { SCALE, QUALITY }

    /** sides above these are sampled down when a file image is read */
    public static float MAX_WIDTH  = 1024f;
    public static float MAX_HEIGHT = 1024f;

    public static final int TYPE_BITMAP = 1;
    public static final int TYPE_FILE   = 2;

    public CompressStyle         compressStyle  = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private Bitmap bitmap;
    private File   file;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public int getImageType() {
        return file != null ? TYPE_FILE : TYPE_BITMAP;
    }

    public File getFile() {
        return file;
    }

    public byte[] toBytes() {
        return file != null ? ImageUtils.fileToBytes(file, compressFormat) : ImageUtils.bitmapToBytes(bitmap, compressFormat);
    }
}
