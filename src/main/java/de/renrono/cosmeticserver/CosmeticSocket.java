package de.renrono.cosmeticserver;

import de.renrono.craftsnet.addon.Addon;
import de.renrono.craftsnet.api.websocket.WebSocketClient;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shares each client's cape with all clients.
 */
public class CosmeticSocket implements Addon.Route, Addon.Listener {

    /**
     * Each client's mapping.
     */
    public static final Map<WebSocketClient, ClientMapping> clients = new ConcurrentHashMap<>();

    /**
     * Stores a client's "UUID CAPE" and sends all mappings to all clients.
     */
    @Override
    public void onMessage(WebSocketClient client, String message) {
        String[] parts = message.split(" ");
        if (parts.length != 2) {
            return;
        }

        clients.put(client, new ClientMapping(UUID.fromString(parts[0]), parts[1]));
        for (WebSocketClient receiver : clients.keySet()) {
            try {
                clients.values().forEach(mapping -> receiver.sendMessage(mapping.uuid() + " " + mapping.cape()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Forgets a client that disconnected.
     */
    @Override
    public void onDisconnect(WebSocketClient client) {
        clients.remove(client);
    }

}
