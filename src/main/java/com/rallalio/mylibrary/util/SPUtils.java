/*
 * Static getters and setters for small user settings and flags, each backed by a private
 * SharedPreferences file that is looked up by name on every call. The "user" file holds login
 * state, token, uid, VIP and ad flags, the name and display settings. The "learn" file holds the
 * learn id and autoplay, "has_use" and "gif_has_use" hold one-time usage and tip flags, and
 * "emotion" holds the first-open flag. Writes use apply, which updates the in-memory values at
 * once and saves to disk in the background. Getters return a fixed default when a key was never
 * written.
 */
package com.rallalio.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Stored in the "emotion" file; getIsFirstOpen reads it and returns true until this is called
     * with false.
     */
    public static void setIsFirstOpen(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("emotion", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("firstOpen", isFirst);
        edit.apply();
    }

    public static boolean isVip(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to false, so a user is non-VIP until setVip writes a value.
        boolean isVip = sp.getBoolean("isVip", false);
        return isVip;
    }

    public static boolean isAdShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to true: ads show unless setAdShow(false) has been called.
        boolean isAdShow = sp.getBoolean("isAdShow", true);
        return isAdShow;
    }

    public static void setAdShow(Context context, boolean isAdShow) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Writes in one chained call; through apply, the new value is visible to isAdShow at once.
        sp.edit().putBoolean("isAdShow", isAdShow).apply();
    }

    public static boolean isTuiJianShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to true like isAdShow, but under its own key.
        boolean isTuiJianShow = sp.getBoolean("isTuiJianShow", true);
        return isTuiJianShow;
    }

    public static void setTuiJianShow(Context context, boolean isAdShow) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isTuiJianShow", isAdShow).apply();
    }

    /**
     * Stores a boolean from an int: 0 becomes false and any other value, such as 1 or 2, becomes
     * true.
     */
    public static void setVip(Context context, int is_vip) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isVip", is_vip != 0).apply();
    }

    public static void setHasLearnId(Context context, int learnId) {
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        sp.edit().putInt("learnId", learnId).apply();
    }

    public static int getHasLearnId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        // Returns 0 when no learn id has been saved.
        return sp.getInt("learnId", 0);
    }

    public static void setHasUseOnce(Context context, boolean isUse) {
        // Shares the "has_use" file with the tip-dialog flag. Its has_use_one key is separate from
        // the same-named key in "gif_has_use" because the files differ.
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("has_use_one", isUse);
        edit.apply();
    }

    public static void setIsAutoPlay(Context context, boolean isAutoPlay) {
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isAutoPlay", isAutoPlay);
        edit.apply();
    }

    public static boolean getIsAutoPlay(Context context) {
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        // Autoplay defaults to on when it was never set.
        boolean isAutoPlay = sp.getBoolean("isAutoPlay", true);
        return isAutoPlay;
    }

    public static void setTipsDialogHasShow(Context context, boolean hasShow) {
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("has_show", hasShow);
        edit.apply();
    }

    public static boolean isTipShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        // Returns false until setTipsDialogHasShow(true) has run.
        boolean has_show = sp.getBoolean("has_show", false);
        return has_show;
    }

    public static boolean isUseOnce(Context context) {
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        boolean has_use_one = sp.getBoolean("has_use_one", false);
        return has_use_one;
    }

    public static boolean isGifUseOnce(Context context) {
        // Reads the GIF usage flag from its own file, independent of isUseOnce.
        SharedPreferences sp = context.getSharedPreferences("gif_has_use", Context.MODE_PRIVATE);
        boolean has_use_one = sp.getBoolean("has_use_one", false);
        return has_use_one;
    }

    public static void setGifHasUseOnce(Context context, boolean isUse) {
        SharedPreferences sp = context.getSharedPreferences("gif_has_use", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("has_use_one", isUse);
        edit.apply();
    }

    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Returns an empty string when no name is stored.
        return sp.getString("userName","");
    }

    public static void setUserName(Context context, String userName) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("userName",userName).apply();
    }

    public static void setBackColor(Context context, String backColor) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("backColor",backColor).apply();
    }

    public static String getBackColor(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The default background color is the hex string #586CFF; the value is stored as text and
        // not parsed here.
        return sp.getString("backColor","#586CFF");
    }

    public static void setSpeed(Context context, int speedSize) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putInt("speedSize",speedSize).apply();
    }

    public static int getSpeedSize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Speed defaults to 1, while alpha and padding below default to 0.
        return sp.getInt("speedSize",1);
    }

    public static void setAlpha(Context context, int alphaSize) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putInt("alphaSize",alphaSize).apply();
    }

    public static int getAlphaSize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return sp.getInt("alphaSize",0);
    }

    public static void setPadding(Context context, int paddingSize) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putInt("paddingSize",paddingSize).apply();
    }

    public static int getPaddingSize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return sp.getInt("paddingSize",0);
    }

    public static void setFontColor(Context context, String color) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("fontColor",color).apply();
    }

    public static String getFontColor(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The default font color string is #FFFFFF.
        return sp.getString("fontColor","#FFFFFF");
    }

    public static boolean getIsFirstOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences("emotion", Context.MODE_PRIVATE);
        return sp.getBoolean("firstOpen", true);
    }

    public static boolean isLogin( Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // HeaderInterceptor reads this login state to choose between the guest and logged-in
        // header; it is false until setHasLogin(true).
        boolean isLogin = sp.getBoolean("isLogin", false);
        return isLogin;
    }

    /**
     * Only sets the flag; the token and uid have their own setters, so a full login sets all
     * three.
     */
    public static void setHasLogin(Context context, boolean isLogin){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isLogin", isLogin);
        edit.apply();
    }


    public static void setAccessToken(Context context, String accessToken) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("accessToken", accessToken);
        edit.apply();
    }

    public static String getAccessToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The token and uid stored here are sent in the logged-in header; the token reads as an
        // empty string and the uid as 0 when unset.
        return sp.getString("accessToken", "");
    }

    public static void setUid(Context context, int uid) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("uid", uid);
        edit.apply();
    }

    public static int getUid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return sp.getInt("uid", 0);
    }

    /**
     * Clears the whole "user" file, not only login data. VIP, ad flags, name, colors, speed, alpha
     * and padding also return to their defaults, while "learn", "has_use", "gif_has_use" and
     * "emotion" are untouched.
     */
    public static void clearUser(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

}
