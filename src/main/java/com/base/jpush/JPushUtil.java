/*
 * Static string check; trim strips every character up to U+0020, so tabs and newlines also count
 * as blank.
 */
package com.base.jpush;

public class JPushUtil {

    /**
     * null、空串或全为空白时为 true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
