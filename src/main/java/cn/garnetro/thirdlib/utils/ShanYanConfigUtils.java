/*
 * Declares an empty utility class with no members or behavior.
 */
package cn.garnetro.thirdlib.utils;

public class ShanYanConfigUtils {
}
