/*
 * Stand-in for the app's backend (outside code, not part of the app): a small local HTTP server on the JDK's
 * com.sun.net.httpserver, bound to this machine's loopback address, serving the JSON data files beside this file:
 * servers.json (the server list, in the shape ConfigParser.parseServers reads), files.json and groups.json (the config
 * files and their groups) and update.json (the update check). The app reads its base URL from the system property
 * backend.url (default http://localhost:8765); the data folder is the property backend.dir (default stubs/backend).
 * Run alone: java stubs/backend/BackendServer.java [port]
 */
package backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class BackendServer {
    public static final int PORT = 8765;

    /** Starts serving the data folder on the loopback address at [port]; the caller stops it. */
    public static HttpServer start(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("backend.dir", "stubs/backend")).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(dir) && file.toString().endsWith(".json") && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{\"error\":\"not found\"}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }
}
