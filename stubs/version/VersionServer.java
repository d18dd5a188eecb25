/*
 * Stand-in for the app's version server, which can't be had here: GET /version.json answers
 * the content of its data file (version.json beside this file: versionCode, versionName, url of
 * the latest release).
 * Start: java -cp target/classes version.VersionServer [port [data file]]
 */
package version;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class VersionServer {

    private VersionServer() {
    }

    /**
     * Serves the data file on the port of this machine (0: any free one).
     */
    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/version.json", exchange -> {
            byte[] body = Files.readAllBytes(data.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8701;
        start(port, new File(args.length > 1 ? args[1] : "stubs/version/version.json"));
        System.out.println("Version server on http://localhost:" + port + "/");
    }
}
