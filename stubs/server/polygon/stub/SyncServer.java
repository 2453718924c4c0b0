/*
 * Loads /masterdata.json from the classpath once, at construction, and creates an empty row map
 * for each function in FUNCTIONS order, keyed by MOD_BAR_CD. Requests are routed by path. A GET to
 * the root reports online. Any other request must be a POST with a JSON object body: unknown paths
 * get 404, other methods get 405, and any RuntimeException while parsing or handling becomes a 400
 * carrying its message. The handlers that touch the rows are synchronized, and rows() returns a
 * copy. Daily sync merges incoming rows, with later ones replacing earlier ones, while function
 * syncs accept a batch all or nothing.
 */
package polygon.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the plant's sync server, which can't be had here: the endpoints of the app's
 * API.java on the loopback address. It hands out the master data of stubs/server/masterdata.json
 * and keeps the scanned rows it receives, one per module barcode and function, in memory.
 * Start: SyncServer PORT (README); the app reaches it through -Dpolygon.server=http://127.0.0.1:PORT.
 */
public class SyncServer {

    /** The four functions' row arrays, as the app's requests and FunctionsData name them. */
    static final String[] FUNCTIONS = {"devanningData", "supplyData", "emptyData", "exportData"};

    private final HttpServer server;
    private final JsonObject masterData;
    private final Map<String, Map<String, JsonObject>> rows = new LinkedHashMap<>();
    private final List<JsonObject> errorLogs = new ArrayList<>();

    public SyncServer(int port) throws IOException {
        try (InputStream in = SyncServer.class.getResourceAsStream("/masterdata.json")) {
            masterData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String function : FUNCTIONS) {
            rows.put(function, new LinkedHashMap<String, JsonObject>());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The rows held for one function ("devanningData", ...), keyed by module barcode. */
    public synchronized Map<String, JsonObject> rows(String function) {
        return new LinkedHashMap<>(rows.get(function));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        try {
            if (path.equals("/") && exchange.getRequestMethod().equals("GET")) {
                answer = new JsonObject();
                answer.addProperty("online", true);
            } else if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, error("POST expected"));
                return;
            } else {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                switch (path) {
                    case "/dailySync":
                        answer = dailySync(body);
                        break;
                    case "/devanningSync":
                        answer = functionSync(body, "devanningData");
                        break;
                    case "/supplySync":
                        answer = functionSync(body, "supplyData");
                        break;
                    case "/emptySync":
                        answer = functionSync(body, "emptyData");
                        break;
                    case "/exportSync":
                        answer = functionSync(body, "exportData");
                        break;
                    case "/errorLog":
                        answer = errorLog(body);
                        break;
                    default:
                        send(exchange, 404, error("No endpoint " + path));
                        return;
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error("Bad request: " + e.getMessage()));
            return;
        }
        send(exchange, 200, answer);
    }

    /** Keeps the device's stored rows, then answers the master data and every row held. */
    private synchronized JsonObject dailySync(JsonObject body) {
        for (String function : FUNCTIONS) {
            for (JsonObject row : array(body, function)) {
                rows.get(function).put(barcode(row), row);
            }
        }
        JsonObject functionsData = new JsonObject();
        for (String function : FUNCTIONS) {
            JsonArray held = new JsonArray();
            for (JsonObject row : rows.get(function).values()) {
                held.add(asPojo(row));
            }
            functionsData.add(function, held);
        }
        JsonObject answer = success(true);
        answer.add("masterData", masterData);
        answer.add("functionsData", functionsData);
        return answer;
    }

    /** Keeps a function's batch whole, or refuses it whole when it repeats a barcode held. */
    private synchronized JsonObject functionSync(JsonObject body, String function) {
        Map<String, JsonObject> held = rows.get(function);
        Map<String, JsonObject> batch = new LinkedHashMap<>();
        for (JsonObject row : array(body, function)) {
            String barcode = barcode(row);
            if (held.containsKey(barcode) || batch.containsKey(barcode)) {
                return success(false);
            }
            batch.put(barcode, row);
        }
        held.putAll(batch);
        return success(true);
    }

    private synchronized JsonObject errorLog(JsonObject body) {
        errorLogs.addAll(array(body, "errorLogData"));
        return success(true);
    }

    private static List<JsonObject> array(JsonObject body, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (body.has(name)) {
            for (JsonElement element : body.getAsJsonArray(name)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static String barcode(JsonObject row) {
        if (!row.has("MOD_BAR_CD")) {
            throw new IllegalArgumentException("row without MOD_BAR_CD");
        }
        return row.get("MOD_BAR_CD").getAsString();
    }

    /** De-vanning rows arrive with LOCATION_ID, export rows with EXP_LOC_ID; the Pojos say SUB_LOC_ID. */
    private static JsonObject asPojo(JsonObject row) {
        JsonObject copy = row.deepCopy();
        for (String key : new String[]{"LOCATION_ID", "EXP_LOC_ID"}) {
            if (copy.has(key)) {
                copy.add("SUB_LOC_ID", copy.remove(key));
            }
        }
        return copy;
    }

    private static JsonObject success(boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = success(false);
        answer.addProperty("error", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SyncServer server = new SyncServer(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        server.start();
        System.out.println("Stand-in sync server on http://127.0.0.1:" + server.port());
    }
}
