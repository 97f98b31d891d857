package com.rallalio.tici.view.basefloat;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class FloatWindowParamManager {

    /**
     * 是否有悬浮窗权限. Below M the permission is granted at install time.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
