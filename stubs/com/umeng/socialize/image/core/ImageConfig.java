// Stands in for the Umeng share SDK's image size limit (renamed internal class that ImageUtils imports).
package com.umeng.socialize.image.core;

public class ImageConfig {

    /** largest image handed to a platform, in KB */
    public static int MAX_KB = 2048;
}
