// Stands in for the Umeng share SDK's fallback values (com.umeng.socialize.utils.DefaultClass).
package com.umeng.socialize.utils;

public class DefaultClass {

    /** the bytes returned when an image can't be made: none */
    public static byte[] getBytes() {
        return new byte[0];
    }
}
