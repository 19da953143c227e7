// Stands in for the Umeng share SDK's image format sniffing (renamed internal class that ImageUtils imports):
// names an image's format from its first bytes.
package com.umeng.socialize.image.core;

public class ImageDigest {

    public static final String[] DIGESTS = {"jpeg", "gif", "png", "bmp"};

    private static final String[] MAGIC = {"\u00ff\u00d8", "GIF8", "\u0089PNG", "BM"};

    /** one of DIGESTS, or null for another format */
    public static String compute(byte[] bytes) {
        for (int i = 0; i < MAGIC.length; i++) {
            String magic = MAGIC[i];
            boolean match = bytes != null && bytes.length >= magic.length();
            for (int j = 0; match && j < magic.length(); j++) match = (bytes[j] & 0xff) == magic.charAt(j);
            if (match) return DIGESTS[i];
        }
        return null;
    }
}
