// Stand-in for CraftsNet: an addon's base, and a start serving it with Javalin.
package de.renrono.craftsnet.addon;

import de.renrono.craftsnet.api.websocket.WebSocketClient;
import io.javalin.Javalin;
import io.javalin.websocket.WsContext;

/** An addon. */
public abstract class Addon {

    private final Registry<Route> routes = new Registry<>();
    private final Registry<Listener> listeners = new Registry<>();

    public abstract void onEnable();
    public abstract void onDisable();

    public Registry<Route> routeRegistry() {
        return this.routes;
    }

    public Registry<Listener> listenerRegistry() {
        return this.listeners;
    }

    public static void main(String[] args) throws Exception {
        Addon addon = (Addon) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        addon.onEnable();
        Runtime.getRuntime().addShutdownHook(new Thread(addon::onDisable));
        Javalin.create().ws("/", ws -> {
            ws.onMessage(ctx -> addon.routes.forEach(route -> route.onMessage(new Client(ctx), ctx.message())));
            ws.onClose(ctx -> addon.listeners.forEach(listener -> listener.onDisconnect(new Client(ctx))));
        }).start(Integer.parseInt(args[1]));
    }

    public static class Registry<T> extends java.util.ArrayList<T> {
        public void register(T handler) {
            this.add(handler);
        }
    }

    public interface Route {
        void onMessage(WebSocketClient client, String message);
    }

    public interface Listener {
        void onDisconnect(WebSocketClient client);
    }

    /** A connection's client. */
    private record Client(WsContext context) implements WebSocketClient {
        public void sendMessage(String message) {
            this.context.send(message);
        }
    }
}
