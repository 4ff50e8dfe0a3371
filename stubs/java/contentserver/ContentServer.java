/*
 * Stand-in for the app's content server (the maker's server, which can't be had): a small HTTP server
 * on 127.0.0.1 serving from its own folder of files (stubs/content):
 *   BatteryAnimation/circlegif.php  JSON list of the GIFs in gif/, sorted by name
 *   applist.php                     JSON list of the apps in apps.tsv (name, package, icon file in icons/)
 *   any other path                  that file in the folder (privacy.html, the GIFs, the icons), else 404
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {
    public static HttpServer start(int port, File folder) throws IOException {
        File root = folder.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, root);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File folder = new File(args.length > 1 ? args[1] : "stubs/content");
        HttpServer server = start(port, folder);
        System.out.println("Content server listening on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ serving " + folder.getCanonicalPath());
    }

    static void handle(HttpExchange exchange, File root) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        String base = "http://" + host + "/";
        if (path.equals("/BatteryAnimation/circlegif.php")) {
            StringBuilder json = new StringBuilder("{\"circlegifimage\":[");
            String[] names = new File(root, "gif").list((dir, name) -> name.toLowerCase().endsWith(".gif"));
            if (names == null) {
                names = new String[0];
            }
            Arrays.sort(names);
            for (int i = 0; i < names.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"background\":").append(quote(base + "gif/" + names[i])).append("}");
            }
            sendJson(exchange, json.append("]}").toString());
        } else if (path.equals("/applist.php")) {
            StringBuilder json = new StringBuilder("{\"data\":[");
            int count = 0;
            for (String line : Files.readAllLines(new File(root, "apps.tsv").toPath(), StandardCharsets.UTF_8)) {
                String[] cols = line.split("\t");
                if (cols.length < 3) {
                    continue;
                }
                json.append(count++ > 0 ? "," : "")
                        .append("{\"AppName\":").append(quote(cols[0]))
                        .append(",\"PkgName\":").append(quote(cols[1]))
                        .append(",\"AppIcon\":").append(quote(base + "icons/" + cols[2])).append("}");
            }
            sendJson(exchange, json.append("]}").toString());
        } else {
            File file = new File(root, path).getCanonicalFile();
            if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
            }
        }
    }

    static String type(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
