/*
 * Callback contract for a WebSocket client, covering the open handshake, text messages, close
 * details and errors.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import org.java_websocket.handshake.ServerHandshake;

public interface OnWebSocketListener {
    public void onOpen(ServerHandshake handshakedata);

    public void onMessage(String message);

    public void onClose(int code, String reason, boolean remote) ;

    public void onError(Exception ex) ;
}
