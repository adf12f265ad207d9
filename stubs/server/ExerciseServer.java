// Stand-in for the exercise API server: serves exercises.json by category, and the videos, on 127.0.0.1 (JDK only).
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
            List<Object> exercises = asList(new Json(Files.readString(dir.resolve("exercises.json"))).value());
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
                    send(exchange, 401, "application/json", response(List.of(), "Invalid or missing token", 0));
                } else {
                    String category = query(exchange, "cat_id");
                    List<Object> data = category == null ? List.of() : select(exercises, category, root(exchange));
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
    private static List<Object> select(List<Object> exercises, String category, String root) {
        List<Object> selected = new ArrayList<>();
        for (Object item : exercises) {
            Map<String, Object> exercise = new LinkedHashMap<>(asMap(item));
            List<Object> days = new ArrayList<>();
            for (Object day : asList(exercise.get("days"))) {
                if (String.valueOf(asMap(day).get("cat_id")).equals(category)) days.add(day);
            }
            if (days.isEmpty()) continue;
            exercise.put("days", days);
            exercise.put("video_url_path", root + "/videos/" + exercise.get("video_url_path"));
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

    private static String response(List<Object> data, String message, int success) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("data", data);
        response.put("message", message);
        response.put("success", success);
        StringBuilder out = new StringBuilder();
        write(response, out);
        return out.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return (List<Object>) value;
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    private static void write(Object value, StringBuilder out) {
        if (value instanceof Map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
                out.append(separator);
                write(entry.getKey(), out);
                out.append(':');
                write(entry.getValue(), out);
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String separator = "";
            for (Object item : asList(value)) {
                out.append(separator);
                write(item, out);
                separator = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        } else {
            out.append(value); // Long, Double, Integer, Boolean or null
        }
    }

    /** Reads one JSON value: objects, arrays, strings, numbers, true, false and null. */
    private static final class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                while (next() != '}') {
                    String key = (String) value();
                    expect(':');
                    map.put(key, value());
                    if (next() == ',') pos++;
                }
                pos++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                while (next() != ']') {
                    list.add(value());
                    if (next() == ',') pos++;
                }
                pos++;
                return list;
            }
            if (c == '"') return string();
            int start = pos;
            while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) pos++;
            String word = text.substring(start, pos);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            pos++;
            for (char c; (c = text.charAt(pos++)) != '"'; ) {
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: out.append(e); // " \ /
                }
            }
            return out.toString();
        }

        private char next() {
            skipSpace();
            return text.charAt(pos);
        }

        private void expect(char c) {
            if (next() != c) throw new IllegalArgumentException("Expected '" + c + "' at " + pos);
            pos++;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }
    }
}
