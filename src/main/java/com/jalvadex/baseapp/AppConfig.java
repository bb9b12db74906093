/*
 * Holds a fixed log tag plus three mutable static strings that start empty.
 */
package com.jalvadex.baseapp;

public class AppConfig {
    public static final String DEBUG_TAG = "logger";
    public static String APP_ID = "";
    public static String APP_FIRE_ID = "";
    public static String API_FIRE_TOKEN = "";
}
