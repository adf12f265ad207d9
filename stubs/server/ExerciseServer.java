// Stand-in for the exercise API server: serves exercises.json by category, and the videos, on 127.0.0.1 (JDK and Gson).
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * GET /api/exercises/?cat_id=N with header "token" answers {"data": [...], "message": "...", "success": 1}: the
 * exercises of exercises.json that have days of category N, with those days, each video_url_path (a file name in
 * videos/) made into a URL of this server's /videos/. A wrong or missing token gets 401.
 * Data folder: system property chest.server.dir (default stubs/server); token: key chest_workout_app_token of the
 * file named by chest.remoteconfig.file (default stubs/remote-config.properties). Paths are relative to the repo root.
 */
public class ExerciseServer {

    public static void main(String[] args) {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(baseUrl(server));
    }

    /** Starts serving on 127.0.0.1 (port 0: any free port) and returns the running server. */
    public static HttpServer start(int port) {
        try {
            Path dir = Paths.get(System.getProperty("chest.server.dir", "stubs/server"));
            JsonArray exercises = JsonParser.parseString(Files.readString(dir.resolve("exercises.json"))).getAsJsonArray();
            Properties config = new Properties();
            try (InputStream in = new FileInputStream(System.getProperty("chest.remoteconfig.file", "stubs/remote-config.properties"))) {
                config.load(in);
            }
            String token = config.getProperty("chest_workout_app_token");
            if (token == null || token.isEmpty()) throw new IOException("chest_workout_app_token is not set");

            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/api/exercises", exchange -> {
                String path = exchange.getRequestURI().getPath();
                if (!path.equals("/api/exercises") && !path.equals("/api/exercises/")) {
                    send(exchange, 404, "text/plain", "Not found");
                } else if (!token.equals(exchange.getRequestHeaders().getFirst("token"))) {
                    send(exchange, 401, "application/json", response(new JsonArray(), "Invalid or missing token", 0));
                } else {
                    String category = query(exchange, "cat_id");
                    JsonArray data = category == null ? new JsonArray() : select(exercises, category, root(exchange));
                    send(exchange, 200, "application/json", data.isEmpty()
                            ? response(data, "No exercises for this category", 0)
                            : response(data, "Exercises of category " + category, 1));
                }
            });
            server.createContext("/videos/", exchange -> {
                String name = exchange.getRequestURI().getPath().substring("/videos/".length());
                Path file = dir.resolve("videos").resolve(name);
                if (!name.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "Not found");
                    return;
                }
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The API base URL, e.g. http://127.0.0.1:PORT/api/ */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private static String root(HttpExchange exchange) {
        return "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    /** Exercises having days of the category, each with only those days and a full video URL. */
    private static JsonArray select(JsonArray exercises, String category, String root) {
        JsonArray selected = new JsonArray();
        for (JsonElement item : exercises) {
            JsonObject exercise = item.getAsJsonObject().deepCopy();
            JsonArray days = new JsonArray();
            for (JsonElement day : exercise.getAsJsonArray("days")) {
                if (day.getAsJsonObject().get("cat_id").getAsString().equals(category)) days.add(day);
            }
            if (days.isEmpty()) continue;
            exercise.add("days", days);
            exercise.addProperty("video_url_path", root + "/videos/" + exercise.get("video_url_path").getAsString());
            selected.add(exercise);
        }
        return selected;
    }

    private static String query(HttpExchange exchange, String key) {
        String query = exchange.getRequestURI().getQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return null;
    }

    private static String response(JsonArray data, String message, int success) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.addProperty("message", message);
        response.addProperty("success", success);
        return response.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
