/*
 * Wraps a java_websocket client and forwards open, message, close and error events to one optional
 * OnWebSocketListener. Events that arrive while no listener is set are dropped. The stored URI and
 * draft are cleared on close, on error or by onCloseConnect. onCloseConnect also drops the
 * listener without notifying it.
 */
package com.jalvadex.app.mrjx.utils;

import com.jalvadex.app.mrjx.ui.main.factory.OnWebSocketListener;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketWorker extends WebSocketClient {
    private URI uri;
    private Draft draft;
    private OnWebSocketListener listener;

    public WebSocketWorker(URI serverURI, Draft protocolDraft) {
        super(serverURI, protocolDraft);
        this.uri = serverURI;
        this.draft = protocolDraft;
    }

    public OnWebSocketListener getOnWebSocketListener() {
        return listener;
    }

    /**
     * Clears the stored URI and draft before telling the listener, so they are null from then on.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (this.draft != null)
            this.draft = null;
        if (this.uri != null)
            this.uri = null;
        if (listener != null)
            listener.onClose(code, reason, remote);
    }

    /**
     * Does not close the socket itself; it only clears the fields and unhooks the listener, so
     * later events reach no one.
     */
    public void onCloseConnect() {
        if (this.draft != null)
            this.draft = null;
        if (this.uri != null)
            this.uri = null;
        if (listener != null)
            this.listener = null;
    }

    @Override
    public void onError(Exception ex) {
        if (this.draft != null)
            this.draft = null;
        if (this.uri != null)
            this.uri = null;
        if (listener != null)
            listener.onError(ex);
    }

    @Override
    public void onMessage(String message) {
        if (listener != null)
            listener.onMessage(message);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (listener != null)
            listener.onOpen(handshakedata);
    }

    /**
     * Can be set after construction; events before this call are lost.
     */
    public void setOnWebSocketListener(OnWebSocketListener listener) {
        this.listener = listener;
    }
}
