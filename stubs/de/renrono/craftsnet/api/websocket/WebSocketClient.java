// Stand-in for CraftsNet: a WebSocket client.
package de.renrono.craftsnet.api.websocket;

public interface WebSocketClient {
    void sendMessage(String message);
}
