package de.renrono.cosmeticserver;

import de.renrono.craftsnet.addon.Addon;

/**
 * Represents the CosmeticServer addon, responsible for managing WebSocket connections
 * and heartbeat monitoring for cosmetic customization services.
 */
public class CosmeticServer extends Addon {

    /**
     * A thread responsible for sending periodic heartbeat pings to connected WebSocket clients.
     */
    private Thread thread;

    /**
     * Called when the CosmeticServer addon is enabled.
     * Registers the WebSocket handler and starts the heartbeat thread.
     */
    @Override
    public void onEnable() {
        CosmeticSocket socket = new CosmeticSocket();
        // One socket instance is registered as both route and listener.
        this.routeRegistry().register(socket);
        this.listenerRegistry().register(socket);

        this.thread = new Thread(new HeartbeatThread());
        this.thread.setName("Connection Heartbeat Thread");
        this.thread.start();
    }

    /**
     * Called when the CosmeticServer addon is disabled.
     * Stops the heartbeat thread.
     */
    @Override
    public void onDisable() {
        try {
            this.thread.interrupt();
            // Interrupting wakes the heartbeat from sleep; join then waits at most 15
            // milliseconds, returning even if the thread is still running.
            this.thread.join(15);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
