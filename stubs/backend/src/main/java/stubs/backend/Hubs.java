/*
 * Serves the server side of SignalR's JSON hub protocol over Javalin WebSockets. opened and closed
 * keep a table of connections keyed by session id. received splits each frame into records: the
 * first record of a connection goes through the handshake, and later records go through dispatch.
 * push sends an invocation to the handshaken connections that one user holds on one hub. A daemon
 * thread pings every connection every 10 seconds, and stop and drop end connections with a close
 * message. On the chat hub only JoinGroupClient is answered with success.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.javalin.websocket.WsContext;

/**
 * Stand-in of the app's backend for local runs and tests: the server side of the two SignalR hubs
 * (JSON hub protocol over WebSocket: handshake, records ending in 0x1e, pings every 10 s,
 * invocations and completions). The task hub pushes UpdateTopic and NewTopicMessage; the chat hub
 * answers JoinGroupClient and pushes NewMessageAvailable, OperatorTyping and ChangeResponsible to
 * the connections of a user that joined. Every method runs under the store's monitor.
 */
final class Hubs {
    static final String TASKS = "tasks";
    static final String CHAT = "chat";
    private static final char RS = '\u001e';

    private final Object lock;
    private final Map<String, Conn> connections = new LinkedHashMap<>();
    private ScheduledExecutorService pinger;

    private static final class Conn {
        WsContext ws;
        Store.User user;
        String hub;
        boolean handshaken;
        boolean joined;
    }

    Hubs(Object lock) {
        this.lock = lock;
    }

    void start() {
        pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "hub-pings");
            thread.setDaemon(true);
            return thread;
        });
        pinger.scheduleAtFixedRate(() -> {
            synchronized (lock) {
                for (Conn conn : new ArrayList<>(connections.values())) {
                    if (conn.handshaken) {
                        send(conn, Store.map("type", 6));
                    }
                }
            }
        }, 10, 10, TimeUnit.SECONDS);
    }

    void stop() {
        if (pinger != null) {
            pinger.shutdownNow();
        }
        synchronized (lock) {
            for (Conn conn : new java.util.ArrayList<>(connections.values())) {
                send(conn, Store.map("type", 7));
            }
            connections.clear();
        }
    }

    void opened(WsContext ws, Store.User user, String hub) {
        Conn conn = new Conn();
        conn.ws = ws;
        conn.user = user;
        conn.hub = hub;
        connections.put(ws.sessionId(), conn);
    }

    void closed(WsContext ws) {
        connections.remove(ws.sessionId());
    }

    /** One text frame may hold several records, each ending in the record separator. */
    void received(WsContext ws, String text) {
        Conn conn = connections.get(ws.sessionId());
        if (conn == null) {
            return;
        }
        for (String record : text.split(String.valueOf(RS))) {
            if (record.isBlank()) {
                continue;
            }
            JsonObject message;
            try {
                message = JsonParser.parseString(record).getAsJsonObject();
            } catch (RuntimeException e) {
                send(conn, Store.map("type", 7, "error", "Malformed message"));
                ws.closeSession();
                return;
            }
            if (!conn.handshaken) {
                handshake(conn, message);
            } else {
                dispatch(conn, message);
            }
        }
    }

    private void handshake(Conn conn, JsonObject message) {
        JsonElement protocol = message.get("protocol");
        if (protocol == null || !"json".equals(protocol.getAsString())) {
            send(conn, Store.map("error", "Only the json protocol is served"));
            conn.ws.closeSession();
            return;
        }
        conn.handshaken = true;
        send(conn, Store.map());
    }

    private void dispatch(Conn conn, JsonObject message) {
        int type = message.has("type") ? message.get("type").getAsInt() : 0;
        String invocationId = message.has("invocationId") ? message.get("invocationId").getAsString() : null;
        switch (type) {
            case 1: {
                String target = message.has("target") ? message.get("target").getAsString() : "";
                if (CHAT.equals(conn.hub) && "JoinGroupClient".equals(target)) {
                    conn.joined = true;
                    complete(conn, invocationId, "ok", null);
                } else {
                    complete(conn, invocationId, null, "Unknown hub method '" + target + "'");
                }
                break;
            }
            case 4:
                complete(conn, invocationId, null, "Streaming is not served");
                break;
            case 7:
                conn.ws.closeSession();
                break;
            default:
                // pings (6), cancellations (5) and completions need no answer
                break;
        }
    }

    private void complete(Conn conn, String invocationId, Object result, String error) {
        if (invocationId == null) {
            return;
        }
        Map<String, Object> completion = Store.map("type", 3, "invocationId", invocationId);
        if (error != null) {
            completion.put("error", error);
        } else {
            completion.put("result", result);
        }
        send(conn, completion);
    }

    /** Invokes target on every connection of user to hub (the chat hub: only those that joined). */
    void push(Store.User user, String hub, String target, Object... arguments) {
        for (Conn conn : new ArrayList<>(connections.values())) {
            if (conn.user == user && conn.hub.equals(hub) && conn.handshaken && (conn.joined || TASKS.equals(hub))) {
                send(conn, Store.map("type", 1, "target", target, "arguments", Arrays.asList(arguments)));
            }
        }
    }

    int count(String hub) {
        int count = 0;
        for (Conn conn : connections.values()) {
            if (conn.hub.equals(hub) && conn.handshaken) {
                count++;
            }
        }
        return count;
    }

    /** Ends every connection to [hub] (a close message, then the socket), as a dropped network does. */
    void drop(String hub) {
        synchronized (lock) {
            for (Conn conn : new ArrayList<>(connections.values())) {
                if (conn.hub.equals(hub)) {
                    send(conn, Store.map("type", 7));
                    conn.ws.closeSession();
                    connections.remove(conn.ws.sessionId());
                }
            }
        }
    }

    List<Map<String, Object>> describe() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Conn conn : connections.values()) {
            list.add(Store.map("hub", conn.hub, "user", conn.user.email, "handshaken", conn.handshaken, "joined", conn.joined));
        }
        return list;
    }

    private void send(Conn conn, Object message) {
        try {
            conn.ws.send(Backend.GSON.toJson(message) + RS);
        } catch (Exception e) { // a closed socket (WsContext.send throws IOException undeclared)
            connections.remove(conn.ws.sessionId());
        }
    }
}
