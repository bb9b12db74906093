/*
 * Status codes kept as strings: "0" means OK, and two negative codes mark failures.
 */
package com.jalvadex.app.mrjx.app;

public class AppNetCode {
    public static final String OK="0";
    public static final String SERVER_ERR="-9999";
    public static final String REQ_ERR="-10000";



}
