package ringtoneserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's remote ringtone server, which ApiService calls. Serves, on 127.0.0.1
 * only, what it computes from the catalogue file stubs/ringtoneserver/catalogue.json (relative to
 * the working directory; the system property ringtoneserver.catalogue overrides the path):
 *
 * GET /categories                                 all categories
 * GET /ringtones/latest?catid=ID[&page=N]         a category's ringtones, id descending
 * GET /ringtones/popular[?page=N]                 all ringtones, Downloads descending
 * GET /ringtones/search?text=T                    names containing T, any case, id descending
 * GET /audio/ID.mp3                               the ringtone's audio file
 *
 * Lists come PAGE_SIZE at a time; a missing page means page 1 and a page past the end is an empty
 * list. Each ringtone's "download" names a file next to the catalogue; the JSON carries instead
 * this server's /audio URL (built from the request's Host), and "catmame" is its category's name.
 * Anything else answers 404, a bad or missing parameter 400.
 */
public class RingtoneServer {

    /** Ringtones per page of /ringtones/latest and /ringtones/popular. */
    public static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final Catalogue catalogue;
    private final Path audioDir;
    private final Gson gson = new Gson();

    private RingtoneServer(HttpServer server, Catalogue catalogue, Path audioDir) {
        this.server = server;
        this.catalogue = catalogue;
        this.audioDir = audioDir;
    }

    public static RingtoneServer start(int port) throws IOException {
        Path cataloguePath = Paths.get(
                System.getProperty("ringtoneserver.catalogue", "stubs/ringtoneserver/catalogue.json"));
        Catalogue catalogue;
        try (Reader reader = Files.newBufferedReader(cataloguePath, StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(reader, Catalogue.class);
        }
        // Bound only once the catalogue has been read, so a bad catalogue leaves the port free.
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        RingtoneServer ringtoneServer =
                new RingtoneServer(httpServer, catalogue, cataloguePath.toAbsolutePath().getParent());
        httpServer.createContext("/", ringtoneServer::handle);
        httpServer.start();
        return ringtoneServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (!"GET".equals(exchange.getRequestMethod())) {
                sendText(exchange, 405, "Only GET");
            } else if (path.equals("/categories")) {
                sendJson(exchange, catalogue.categories);
            } else if (path.equals("/ringtones/latest")) {
                String catId = query.get("catid");
                if (catId == null) {
                    sendText(exchange, 400, "catid missing");
                } else if (categoryName(catId) == null) {
                    sendText(exchange, 404, "No category " + catId);
                } else {
                    sendPage(exchange, query, r -> r.catid.equals(catId), BY_ID_DESCENDING);
                }
            } else if (path.equals("/ringtones/popular")) {
                sendPage(exchange, query, r -> true, BY_DOWNLOADS_DESCENDING);
            } else if (path.equals("/ringtones/search")) {
                String text = query.get("text");
                if (text == null) {
                    sendText(exchange, 400, "text missing");
                } else {
                    String needle = text.toLowerCase(Locale.ROOT);
                    sendJson(exchange, select(exchange,
                            r -> r.name.toLowerCase(Locale.ROOT).contains(needle), BY_ID_DESCENDING));
                }
            } else if (path.startsWith("/audio/") && path.endsWith(".mp3")) {
                Ringtone ringtone = ringtone(path.substring("/audio/".length(), path.length() - ".mp3".length()));
                if (ringtone == null) {
                    sendText(exchange, 404, "No ringtone for " + path);
                } else {
                    send(exchange, 200, "audio/mpeg", Files.readAllBytes(audioDir.resolve(ringtone.download)));
                }
            } else {
                sendText(exchange, 404, "Not found: " + path);
            }
        } finally {
            exchange.close();
        }
    }

    private static final Comparator<Ringtone> BY_ID_DESCENDING =
            Comparator.comparingInt((Ringtone r) -> Integer.parseInt(r.id)).reversed();

    private static final Comparator<Ringtone> BY_DOWNLOADS_DESCENDING =
            Comparator.comparingInt((Ringtone r) -> Integer.parseInt(r.downloads)).reversed()
                    .thenComparingInt(r -> Integer.parseInt(r.id));

    private void sendPage(HttpExchange exchange, Map<String, String> query, Predicate<Ringtone> filter,
                          Comparator<Ringtone> order) throws IOException {
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            sendText(exchange, 400, "Bad page " + query.get("page"));
            return;
        }
        List<Ringtone> all = select(exchange, filter, order);
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        sendJson(exchange, all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /** Matching ringtones in the given order, as the client sees them (download URL, catmame). */
    private List<Ringtone> select(HttpExchange exchange, Predicate<Ringtone> filter, Comparator<Ringtone> order) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + server.getAddress().getPort();
        }
        List<Ringtone> result = new ArrayList<>();
        for (Ringtone r : catalogue.ringtones) {
            if (filter.test(r)) {
                Ringtone out = gson.fromJson(gson.toJson(r), Ringtone.class);
                out.download = "http://" + host + "/audio/" + r.id + ".mp3";
                out.catmame = categoryName(r.catid);
                result.add(out);
            }
        }
        result.sort(order);
        return result;
    }

    private String categoryName(String catId) {
        for (Category c : catalogue.categories) {
            if (c.id.equals(catId)) {
                return c.name;
            }
        }
        return null;
    }

    private Ringtone ringtone(String id) {
        for (Ringtone r : catalogue.ringtones) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Catalogue {
        List<Category> categories;
        List<Ringtone> ringtones;
    }

    private static class Category {
        String id;
        String name;
    }

    /** Field names as RingtoneModel reads them. */
    private static class Ringtone {
        String id;
        String name;
        String download;
        String catid;
        String views;
        @SerializedName("Downloads")
        String downloads;
        int ratings;
        int tratings;
        String catmame;
    }
}
