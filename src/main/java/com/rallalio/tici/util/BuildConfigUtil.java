/*
 * Reports whether the current time, in epoch seconds, is past a fixed threshold.
 */
package com.rallalio.tici.util;

public class BuildConfigUtil {

    public static boolean isShowTime() {
        long l = System.currentTimeMillis() / 1000;
        return l > 1628504876;
    }
}
