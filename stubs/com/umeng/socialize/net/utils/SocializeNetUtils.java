// Stands in for the Umeng share SDK's SocializeNetUtils, the conversion ImageUtils.stringToBytes uses.
package com.umeng.socialize.net.utils;

import java.nio.charset.StandardCharsets;

public class SocializeNetUtils {

    public static byte[] toBytes(String data) {
        return data == null ? null : data.getBytes(StandardCharsets.UTF_8);
    }
}
