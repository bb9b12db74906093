/*
 * Checked exception whose message RxObserver and RxThrowable pass to _onError unchanged.
 */
package com.jalvadex.baserx;

public class ServerException extends Exception{

    public ServerException(String message) {
        super(message);
    }
}
