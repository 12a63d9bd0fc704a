/*
 * Drives the addon's first registered route and listener with lambda clients, then checks which
 * "UUID CAPE" lines reach the one recording client and that a single "ping" follows.
 */
package de.renrono.cosmeticserver;

import de.renrono.craftsnet.api.websocket.WebSocketClient;
import org.junit.Test;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;

/** Tests the addon as CraftsNet enables it. */
public class CosmeticServerTest {

    /** Capes are shared and pinged past a broken client; one that left is forgotten. */
    @Test(timeout = 30000)
    public void sharesCapes() throws Exception {
        CosmeticServer server = new CosmeticServer();
        server.onEnable();
        var socket = server.routeRegistry().get(0);
        Thread.sleep(1000);
        var received = new LinkedBlockingQueue<String>();
        // Adding to the immutable List.of() throws, so every send to broken fails and only the
        // catch lets the broadcast go on to one.
        WebSocketClient one = received::add, two = message -> { }, broken = List.of()::add;
        String red = new UUID(0, 1) + " red", blue = new UUID(0, 2) + " blue";
        socket.onMessage(two, blue);
        socket.onMessage(one, red);
        // "hello" splits into one part, so it is dropped without a broadcast.
        socket.onMessage(one, "hello");
        server.listenerRegistry().get(0).onDisconnect(two);
        socket.onMessage(broken, red);
        // One gets blue and red when it joins, then red twice when broken joins, since two has
        // left by then; the line for UUID 0…01 sorts before the one for 0…02.
        assertEquals(List.of(red, red, red, blue), received.stream().sorted().toList());
        received.clear();
        assertEquals("ping", received.take());
        Thread.sleep(1000);
        assertEquals(0, received.size());
        server.onDisable();
    }
}
