/*
 * Returns the current time as yyyy-MM-dd HH:mm:ss, on a 24-hour clock, in the default time zone.
 */
package com.rallalio.tici.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date.toLocaleString();
        return simpleDateFormat.format(date);
    }
}
