/*
 * Holds the application id string as a shared constant.
 */
package com.rallalio.tici.util;

public class Constants {
    public static final String APP_ID = "YOUR_WX_APP_ID";

}
