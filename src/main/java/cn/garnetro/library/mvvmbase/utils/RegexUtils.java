/*
 * Checks phone numbers and emails by matching the whole string against a regex; null or empty
 * input returns false before any pattern runs.
 */
package cn.garnetro.library.mvvmbase.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /** 简单手机号：1 开头的 11 位数字 */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /** 精确手机号：13x-19x 号段 */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    public static boolean isMobile(CharSequence input) {
        // Accepts any 11 digits that start with 1, e.g. 12345678901, which isMobileExact rejects
        // because the second digit must be 3-9.
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the regex on each call and requires the entire input to match.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
