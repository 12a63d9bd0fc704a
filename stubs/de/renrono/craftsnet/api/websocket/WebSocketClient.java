// Stand-in for CraftsNet: a WebSocket client.
package de.renrono.craftsnet.api.websocket;

/** A WebSocket client. */
public interface WebSocketClient {
    void sendMessage(String message);
}
