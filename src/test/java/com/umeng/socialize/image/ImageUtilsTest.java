/*
 * Exercises ImageUtils' image helpers under Robolectric with native graphics, so Bitmap encoding
 * and decoding really run. A noisy 1200×900 PNG is written to app storage and wrapped as a
 * file-backed UMImage. The test then checks, in turn, the reported size, JPEG re-encoding and
 * format sniffing, compression under a byte limit, the fallback of the quality loop, the cache
 * file and decoding. It ends with a file that starts with a GIF header, whose bytes must come back
 * unchanged rather than re-encoded.
 */
package com.umeng.socialize.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.umeng.socialize.media.UMImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** ImageUtils' public helpers over the Umeng share stand-in's image core. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    @Test
    public void fileImageIsSniffedCompressedUnderTheLimitAndCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the noise, and so every encoded size, the same on each run. The
        // noise on top of the gradient keeps both encodings large enough that half their size is a
        // meaningful limit.
        Random noise = new Random(1);
        for (int y = 0; y < 900; y++) {
            for (int x = 0; x < 1200; x++) {
                picture.setPixel(x, y, Color.rgb(x * 200 / 1200 + noise.nextInt(40), y * 200 / 900 + noise.nextInt(40), 128));
            }
        }
        File png = new File(context.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UMImage image = new UMImage(context, png);
        // The QUALITY style is what lets the width check below expect the compressed result to
        // keep all 1200 pixels.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        // For a file-backed image, the reported size is exactly the file's length on disk.
        assertEquals(png.length(), ImageUtils.getImageSize(image));

        byte[] full = ImageUtils.fileToBytes(png, Bitmap.CompressFormat.JPEG);
        // computeHash reports the format sniffed from the leading bytes, so the re-encoded array
        // must read as jpeg.
        assertEquals("jpeg", ImageUtils.computeHash(full));
        // Half of the smaller encoding, so the limit is below both forms. For example, a
        // 2,000,000-byte PNG and a 300,000-byte JPEG give a limit of 150,000.
        int limit = Math.min((int) png.length(), full.length) / 2;
        byte[] small = ImageUtils.compressImage(image, limit);
        assertTrue(small.length > 0 && small.length < limit);

        // PNG ignores the quality, so no try fits: the last one is kept, not an empty array
        byte[] pngBytes = Files.readAllBytes(png.toPath());
        byte[] kept = ImageUtils.compressByQuality(pngBytes, pngBytes.length / 2, Bitmap.CompressFormat.PNG);
        // The kept bytes still decode at the full 1200-pixel width, so the result of the last try
        // is returned, not an empty array.
        assertEquals(1200, ImageUtils.decodeBitmap(kept).getWidth());

        File cached = ImageUtils.saveToCacheFile(small);
        // The cache file must hold exactly the compressed bytes, with nothing added or re-encoded.
        assertArrayEquals(small, Files.readAllBytes(cached.toPath()));
        assertEquals(1200, ImageUtils.decodeBitmap(small).getWidth());

        File gif = new File(context.getFilesDir(), "anim.gif");
        // Only a GIF header and some text, not a decodable image. fileToBytes still has to return
        // these bytes untouched instead of converting them to JPEG.
        byte[] gifBytes = "GIF89a-frames".getBytes(StandardCharsets.US_ASCII);
        Files.write(gif.toPath(), gifBytes);
        assertArrayEquals(gifBytes, ImageUtils.fileToBytes(gif, Bitmap.CompressFormat.JPEG));
    }
}
