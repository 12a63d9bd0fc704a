package de.renrono.cosmeticserver;

import de.renrono.craftsnet.api.websocket.WebSocketClient;
import org.junit.Test;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;

/** Tests the addon as CraftsNet enables it. */
public class CosmeticServerTest {

    /** Capes are shared, a client that left is forgotten, and the rest are pinged. */
    @Test(timeout = 30000)
    public void sharesCapes() throws Exception {
        CosmeticServer server = new CosmeticServer();
        server.onEnable();
        var socket = server.routeRegistry().get(0);
        Thread.sleep(100);
        var first = new LinkedBlockingQueue<String>();
        var second = new LinkedBlockingQueue<String>();
        WebSocketClient one = first::add, two = second::add;
        String red = new UUID(0, 1) + " red", blue = new UUID(0, 2) + " blue";
        socket.onMessage(one, red);
        socket.onMessage(two, blue);
        socket.onMessage(two, "hello");
        server.listenerRegistry().get(0).onDisconnect(two);
        first.clear();
        socket.onMessage(one, red);
        assertEquals(red, first.take());
        assertEquals("ping", first.take());
        assertEquals(List.of(red, blue), second.stream().sorted().toList());
        server.onDisable();
    }
}
