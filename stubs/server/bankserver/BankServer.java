/*
 * The bank server's replacement: the bank's REST server can't be had, so this small server answers the app's
 * calls on 127.0.0.1 from in-memory state (one tenant, its users and their accounts). The start command and the
 * tests start it; the app reaches it through its restServiceUrl setting.
 */
package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BankServer {

    /** The port that the app's restServiceUrl setting names. */
    public static final int PORT = 8631;
    public static final String TENANT_ID = "demobank";
    public static final String USER = "demo";
    public static final String PASSWORD = "demo1234";

    private final Gson gson = new Gson();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> accounts = new ConcurrentHashMap<>();
    private HttpServer server;

    public BankServer() {
        passwords.put(USER, PASSWORD);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(account("1001", "Everyday Checking", "****1001", "CHECKING", 2500.00));
        list.add(account("2002", "Savings", "****2002", "SAVINGS", 10250.50));
        accounts.put(USER, list);
    }

    private static Map<String, Object> account(String id, String name, String number, String type, double balance) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("displayAccountName", name);
        a.put("displayAccountNumber", number);
        a.put("accountType", type);
        a.put("availableBalanceAmount", balance);
        return a;
    }

    /** Starts on 127.0.0.1 at the port that the app's restServiceUrl setting names. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("api/ping")) {
                send(ex, 200, "{}");
            } else if (path.equals("downtime")) {
                send(ex, 200, "{\"id\":\"none\"}");
            } else if (path.matches("api/tenants/[^/]+") && method.equals("GET")) {
                tenant(ex, path.substring("api/tenants/".length()));
            } else if (path.matches("api/tenants/[^/]+/branding")) {
                send(ex, 200, "{}");
            } else if (path.matches("api/tenants/[^/]+/assets/.+")) {
                send(ex, 404, error(1404, "no such asset"));
            } else if (path.equals("api/accesstokens/devicetoken") && method.equals("POST")) {
                deviceToken(ex, body);
            } else if ((path.equals("api/accesstokens/usernameandpassword") || path.equals("api/accesstokens/password"))
                    && method.equals("POST")) {
                login(ex, body);
            } else if (path.equals("api/accesstokens/logout") && method.equals("DELETE")) {
                String session = ex.getRequestHeaders().getFirst("Cookie");
                if (session != null) {
                    sessions.remove(session);
                }
                send(ex, 204, null);
            } else {
                send(ex, 404, error(1404, "not found: " + method + " " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(1400, String.valueOf(e.getMessage())));
        }
    }

    private void tenant(HttpExchange ex, String tenantId) throws IOException {
        if (!TENANT_ID.equalsIgnoreCase(tenantId)) {
            send(ex, 404, error(1002, "unknown institution"));
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("tenantId", TENANT_ID);
        t.addProperty("tenantName", "Demo Bank");
        t.addProperty("businessUnit", "retail");
        t.add("properties", new JsonObject());
        send(ex, 200, gson.toJson(t));
    }

    private JsonObject credentials(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        return req.has("credentials") ? req.getAsJsonObject("credentials") : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void deviceToken(HttpExchange ex, String body) throws IOException {
        JsonObject c = credentials(body);
        String token = UUID.randomUUID().toString();
        deviceTokens.put(token, String.valueOf(text(c, "tenantId")));
        JsonObject r = new JsonObject();
        r.addProperty("devicetoken", token);
        r.add("properties", new JsonObject());
        send(ex, 200, gson.toJson(r));
    }

    private void login(HttpExchange ex, String body) throws IOException {
        JsonObject c = credentials(body);
        String user = text(c, "username");
        String password = text(c, "password");
        if (user == null || password == null || !password.equals(passwords.get(user))) {
            send(ex, 401, error(1001, "The user name or password is not correct."));
            return;
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        String token = text(c, "deviceToken");
        if (token == null || !deviceTokens.containsKey(token)) {
            token = UUID.randomUUID().toString();
            deviceTokens.put(token, String.valueOf(text(c, "tenantId")));
        }
        JsonObject r = new JsonObject();
        r.addProperty("devicetoken", token);
        JsonObject props = new JsonObject();
        props.addProperty("sessionId", session);
        r.add("properties", props);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
        send(ex, 200, gson.toJson(r));
    }

    private String error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return gson.toJson(e);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, json == null ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
