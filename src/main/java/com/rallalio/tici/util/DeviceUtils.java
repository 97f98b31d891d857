/*
 * Converts dp to pixels at the app's screen density, rounding to the nearest pixel: 25dp at
 * density 1.5 gives 38.
 */
package com.rallalio.tici.util;

import com.rallalio.tici.App;

public class DeviceUtils {
    public static int dip2px(int dpValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
