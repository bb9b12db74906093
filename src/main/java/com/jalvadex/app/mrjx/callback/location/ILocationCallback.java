/*
 * Reports a result as an integer code plus an error message string.
 */
package com.jalvadex.app.mrjx.callback.location;

public interface ILocationCallback {
    void onResult(int code, String errorMsg);
}
