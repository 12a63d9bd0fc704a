package de.renrono.cosmeticserver;

import de.renrono.craftsnet.api.websocket.WebSocketClient;

/**
 * A task responsible for periodically sending a "ping" message to all connected WebSocket clients
 * to maintain a heartbeat connection.
 */
public class HeartbeatThread implements Runnable {

    /**
     * Runs the heartbeat loop, sending a ping to all connected clients every 15 seconds.
     */
    @Override
    public void run() {
        // Ends only once the thread is interrupted, as onDisable does.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                for (WebSocketClient client : CosmeticSocket.clients.keySet()) {
                    try {
                        client.sendMessage("ping");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                // Sleep for 15 seconds before sending the next heartbeat
                Thread.sleep(1000 * 15);
            } catch (InterruptedException exception) {
                // Restore the interrupt flag so the loop ends
                Thread.currentThread().interrupt();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

}
