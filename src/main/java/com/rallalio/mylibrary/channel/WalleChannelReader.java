package com.rallalio.mylibrary.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the install channel (e.g. "oppo", "vivo") from the manifest meta-data "CHANNEL".
 * Never returns null: a missing context, package or meta-data gives "".
 */
public class WalleChannelReader {

    private static final String CHANNEL_KEY = "CHANNEL";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (metaData == null) {
                return "";
            }
            // A purely numeric value is stored by the manifest parser as a number, so read it
            // untyped.
            Object channel = metaData.get(CHANNEL_KEY);
            return channel == null ? "" : String.valueOf(channel).trim();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
