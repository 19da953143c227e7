// Stands in for the Umeng share SDK's SocializeUtils, the check ImageUtils makes.
package com.umeng.socialize.utils;

public class SocializeUtils {

    /** true when there are bytes to work on */
    public static boolean isValid(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }
}
