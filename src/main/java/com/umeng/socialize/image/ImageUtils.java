/*
 * Converts images between Bitmap objects, byte arrays, cache files and drawable resources, and
 * shrinks their encoded size for sharing. compressImage chooses between two size-bound paths by
 * the image's compress style: compressByQuality lowers encoder quality step by step, while the
 * other path scales the bitmap down until it fits. fileToBytes reads a file through ImageCache,
 * hashes it, and then either returns it unchanged or decodes it with a sample size from
 * getSampleOptions and re-encodes it. Many failures are logged through SLog and turned into null
 * or empty results instead of being thrown.
 */
package com.umeng.socialize.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.umeng.socialize.image.core.ImageCache;
import com.umeng.socialize.image.core.ImageConfig;
import com.umeng.socialize.image.core.ImageDigest;
import com.umeng.socialize.image.core.Initializer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.net.utils.SocializeNetUtils;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图像处理的工具类
 */
public class ImageUtils {
    static {
        // Runs once, when the class is first loaded, so Initializer.init has finished before any
        // of the static methods below can run.
        Initializer.init();
    }

    /**
     * 将byte[] 图片存储到文件中
     * 
     * @param bytes
     * @return
     */
    private static File writeBytesToFile(byte[] bytes, File file) {
        BufferedOutputStream bos = null;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            // A failed write gives null, so no partial or empty file reaches the callers.
            SLog.error(UmengText.IMAGE.WRITE_FILE_ERROR, e);
            file = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE_ERROR, e);
                    // close flushes the buffer, so a failure here may mean the bytes never reached
                    // the disk, and the file is rejected as in the write case.
                    file = null;
                }
            }
        }
        return file;
    }

    /**
     * bitmap 转换为 byte[]
     * 
     * @param bmp
     * @param format
     * @return
     */
    public static byte[] bitmapToBytes(Bitmap bmp, CompressFormat format) {
        // Gives null for a null or recycled bitmap, and DefaultClass.getBytes() if encoding
        // throws.
        return compressBitmap(bmp, format);
    }

    /**
     * Returns the image bytes unchanged when they are null or the measured size is below maxSize;
     * otherwise compresses by quality or by scaling, depending on image.compressStyle. A null
     * image, or an exception on the scaling path, gives DefaultClass.getBytes().
     */
    public static byte[] compressImage(UMImage image, int maxSize) {
        if (image == null) {
            return DefaultClass.getBytes();
        }
        if (image.toBytes() != null && getImageSize(image) >= maxSize) {
            if (image.compressStyle == UMImage.CompressStyle.QUALITY) {
                return compressByQuality(image.toBytes(), maxSize, image.compressFormat);
            } else {
                try {

                    byte[] bytes = image.toBytes();
                    if (bytes == null) {
                        return new byte[1];
                    }
                    if (bytes.length <= 0) {
                        return image.toBytes();
                    }
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The stream starts out holding the original bytes, so the loop condition
                    // first tests the unscaled size before any scaling is done.
                    baos.write(bytes, 0, bytes.length);
                    while (baos.toByteArray().length > maxSize) {

                        // Scaling both sides by the square root of the size ratio shrinks the
                        // pixel count roughly in proportion to the byte count. For example, 400000
                        // bytes with maxSize 100000 gives ratio 2, halving width and height and
                        // leaving a quarter of the pixels. Because bytes is replaced after each
                        // pass, the ratio is recomputed from the latest encoding.
                        double ratio = Math.sqrt((1.0 * bytes.length) / maxSize);

                        int trueWidth = (int) (bmp.getWidth() / ratio);
                        int trueHeight = (int) (bmp.getHeight() / ratio);
                        bmp = Bitmap.createScaledBitmap(bmp, trueWidth, trueHeight, true);
                        baos.reset();
                        if (bmp != null) {
                            // Re-encodes at full quality, so only the smaller dimensions reduce
                            // the size on this path.
                            bmp.compress(image.compressFormat, 100, baos);
                            bytes = baos.toByteArray();
                        }
                    }
                    final boolean isSuccess = baos.toByteArray().length <= maxSize;
                    if (!isSuccess) {
                        return null;
                    }
                    return bytes;
                } catch (Throwable e) {
                    SLog.error(e);
                }
            }
        } else {
            return image.toBytes();
        }

        return DefaultClass.getBytes();
    }

    /**
     * Bitmap转 byte[]
     * 
     * @param bmp
     * @param format
     * 
     * @return 返回byte[]
     */
    private static byte[] compressBitmap(Bitmap bmp, CompressFormat format) {
        if ((bmp != null) && (!bmp.isRecycled())) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                int per = 100;
                // The quality is derived from the raw pixel memory (row bytes times height), not
                // from the encoded size. A bitmap whose raw size is four times ImageConfig.MAX_KB
                // is compressed at quality 25, and one at or below MAX_KB keeps quality 100.
                int byteSize = bmp.getRowBytes() * bmp.getHeight();
                int kbSize = byteSize / 1024;
                if (kbSize > ImageConfig.MAX_KB) {
                    per = (int) ((ImageConfig.MAX_KB / (float) kbSize) * 100);
                }
                if (bmp != null) {
                    bmp.compress(format, per, baos);
                }
                return baos.toByteArray();
            } catch (Exception e) {
                SLog.error(UmengText.IMAGE.BITMAP_COMPRESS_ERROR, e);
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        SLog.error(UmengText.IMAGE.CLOSE_ERROR, e);
                    }
                }
            }
            return DefaultClass.getBytes();
        }

        return null;
    }

    /**
     * @param bytes
     * @return
     */
    public static String computeHash(byte[] bytes) {
        // Hashes the bytes through ImageDigest; readCompressedFile compares this hash against a
        // known digest.
        return ImageDigest.compute(bytes);
    }

    /**
     * 根据UMImage的最大宽高计算采样率
     * 
     * @param bytes
     * @return
     */
    private static Options getSampleOptions(byte[] bytes) {
        Options newOpts = new Options();
        // With inJustDecodeBounds set, the decode only fills outWidth and outHeight, without
        // allocating pixels.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, newOpts);// 此时返回bm为空
        // ws and hs are the ratios of the image's sides to UMImage.MAX_WIDTH and
        // UMImage.MAX_HEIGHT.
        int ws = (int) Math.ceil(newOpts.outWidth / UMImage.MAX_WIDTH);
        int hs = (int) Math.ceil(newOpts.outHeight / UMImage.MAX_HEIGHT);
        // When both ratios exceed 1, the larger one is used; when only one side is large, it must
        // exceed 2. For example, ws 3 and hs 2 give inSampleSize 3, while ws 2 and hs 1 leave the
        // default of no sampling.
        if (ws > 1 && hs > 1) {
            if (hs > ws) {
                newOpts.inSampleSize = hs;
            } else {
                newOpts.inSampleSize = ws;
            }
        } else if (hs > 2) {
            newOpts.inSampleSize = hs;
        } else if (ws > 2) {
            newOpts.inSampleSize = ws;
        }
        // Reset so that the caller's decode with these options produces real pixels.
        newOpts.inJustDecodeBounds = false;
        return newOpts;
    }

    public static byte[] compressByQuality(byte[] bytes, int maxSize, CompressFormat format) {
        byte[] compressBytes = bytes;
        // Input already below maxSize, or null, is returned as it is. Only the encoded result is
        // compared, with a strict less-than against maxSize.
        if (bytes != null && bytes.length >= maxSize) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            boolean isSuccess = false;
            int qualityCount = 1;
            while (!isSuccess && qualityCount <= 10) {
                // Quality follows 100 * 0.8^n, so the first tries are 80, 64, 51, 40, and the
                // tenth is 10. If even quality 10 is not under maxSize, that last try is kept.
                int qulity = (int) (100 * Math.pow(0.8, qualityCount));
                out.reset();
                if (bitmap != null) {
                    bitmap.compress(format, qulity, out);
                }
                if (out.size() < maxSize) {
                    isSuccess = true;
                } else {
                    qualityCount++;
                }
            }
            // If the bytes could not be decoded, nothing was written to out, so the result is an
            // empty array, and that case is logged below.
            compressBytes = out.toByteArray();
            // The decoded bitmap is recycled here because only the encoded bytes leave this
            // method.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (compressBytes != null && compressBytes.length <= 0) {
                SLog.error(UmengText.IMAGE.EMPTY_RESULT);
            }
        }
        return compressBytes;
    }

    /**
     * 将byte[]存入缓存文件并返回该File对象
     * 
     * @param bytes
     * 
     * @return
     */
    public static File saveToCacheFile(byte[] bytes) {
        File cacheFile = null;
        try {
            // This returns null if the cache file could not be created or written.
            cacheFile = ImageCache.getInstance().createCacheFile();
            cacheFile = writeBytesToFile(bytes, cacheFile);
        } catch (IOException e) {
            SLog.error(UmengText.IMAGE.CACHE_FILE_ERROR, e);
        }
        return cacheFile;
    }

    /**
     * 压缩本地文件
     * 
     * @param file
     * 
     * @param format
     * 
     * @return
     */
    private static byte[] readCompressedFile(File file, CompressFormat format) {
        byte[] bytes = null;
        // 检查文件是否存在
        if (file != null && file.getAbsoluteFile().exists()) {
            bytes = ImageCache.getInstance().readFile(file);
            if (SocializeUtils.isValid(bytes)) {
                String md5 = computeHash(bytes);
                // When the hash matches the second entry of ImageDigest.DIGESTS, the file bytes
                // are returned without decoding or re-encoding.
                if (ImageDigest.DIGESTS[1].equals(md5)) {
                    // 原样返回，不做压缩
                    return bytes;
                }
                // Any other valid content is decoded with a sample size and re-encoded. A missing
                // file or invalid bytes give null.
                return compressSampled(bytes, format);
            }
        }
        return null;
    }

    private static byte[] compressSampled(byte[] bytes, CompressFormat format) {
        ByteArrayOutputStream baos = null;
        Bitmap bmp = null;
        byte[] bs = null;
        try {
            // Decoding with the sampled options loads a reduced bitmap, so large images use less
            // memory than a full decode would.
            Options options = getSampleOptions(bytes);
            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            baos = new ByteArrayOutputStream();

            if (bmp != null) {
                bmp.compress(format, 100, baos);
                // Recycled only after compress, since the encoded copy in baos is all that is
                // needed afterwards.
                bmp.recycle();
                System.gc();
            }
            // A failed decode leaves baos empty and yields an empty array; an exception leaves bs
            // null.
            bs = baos.toByteArray();
        } catch (Exception e) {
            SLog.error(UmengText.IMAGE.SAMPLE_COMPRESS_ERROR, e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE_ERROR, e);
                }
            }
        }
        return bs;
    }

    /***
     * 将String 转换为byte[]
     * 
     * @param data
     * @return
     */
    public static byte[] stringToBytes(String data) {
        return SocializeNetUtils.toBytes(data);
    }

    /**
     * 将byte[]转换为Bitmap
     * 
     * @param data
     * @return
     */
    public static Bitmap decodeBitmap(byte[] data) {
        if (data != null) {
            // BitmapFactory returns null for bytes it cannot decode, so callers get null both for
            // null input and for unreadable data.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return null;
    }

    /***
     * 将Drawable资源转换为byte[]
     * 
     * @param context
     * @param rawImageId
     *            drawable的id
     * @param isStream
     *            当过大的图片，只能通过流的形式读取，否则会出现OOM
     * @return
     */
    public static byte[] resourceToBytes(Context context, int rawImageId, boolean isStream, CompressFormat format) {
        byte[] _Return = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 不是大图片直接通过drawable 方式读取
        if (!isStream) {
            // This path has no try block, so resource or drawing errors propagate to the caller.
            Resources res = context.getResources();
            Drawable drawable;
            // On Lollipop and later, the theme-aware overload is called with a null theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = res.getDrawable(rawImageId, null);
            } else {
                drawable = res.getDrawable(rawImageId);
            }
            Bitmap bmp = drawableToBitmap(drawable);
            if (bmp != null) {
                bmp.compress(format, 100, baos);
            }
            return baos.toByteArray();
        }

        _Return = new byte[0];
        try {
            // 当过大的图片，只能通过流的形式读取，否则会出现OOM
            Options opt = new Options();
            // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving the
            // memory needed for the decoded bitmap and dropping alpha.
            opt.inPreferredConfig = Bitmap.Config.RGB_565; // 表示16位位图
            // 565代表对应三原色占的位数
            InputStream is = context.getResources().openRawResource(rawImageId);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
            is.close();
            if (bitmap != null) {
                bitmap.compress(format, 100, baos);
            }
            _Return = baos.toByteArray();
        } catch (Error | IOException e) {
            SLog.error(UmengText.IMAGE.RESOURCE_DECODE_ERROR, e);
        }
        return _Return;
    }

    /**
     * 将Drawable转换为Bitmap
     * 
     * @param drawable
     * @return
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        // The intrinsic size is -1 for drawables that have none, such as color drawables, and
        // createBitmap rejects sizes that are not positive, so those are drawn one pixel big.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap;
        // Drawables that are not opaque get ARGB_8888 so that their transparency survives; opaque
        // ones use the smaller RGB_565.
        bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, otherwise the drawable would not fill the bitmap it
        // is drawn into.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 读取file 生成一个byte[] 数据，并用按采样率压缩后的Bitmap做byte[]
     * 
     * @param file
     * @param format
     * 
     * @return
     */
    public static byte[] fileToBytes(File file, CompressFormat format) {
        // Returns null when the file is null, missing or holds no valid bytes.
        return readCompressedFile(file, format);
    }

    /**
     * 根据image的data数据判断图片的大小
     * 
     * @param image
     * @return
     */
    public static int getImageSize(UMImage image) {
        // File images are measured on disk; every other type is measured by the length of
        // toBytes(), with 0 for null.
        if (image.getImageType() == UMImage.TYPE_FILE) {
            return getFileSize(image.getFile());
        } else {
            return getBytesLength(image.toBytes());
        }
    }

    /**
     * 获取byte[]的长度
     * 
     * @param data
     * @return
     */
    private static int getBytesLength(byte[] data) {
        int size = 0;
        if (data != null) {
            size = data.length;
        }
        return size;
    }

    /***
     * 获取文件的大小
     * 
     * @param file
     * @return
     */
    private static int getFileSize(File file) {
        // Stays 0 for a null file or when opening or reading the file fails.
        int size = 0;
        if (file != null) {
            // available() is used as the file length here.
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            } catch (Throwable e) {
                SLog.error(UmengText.IMAGE.FILE_SIZE_ERROR, e);
            }
        }
        return size;
    }
}
