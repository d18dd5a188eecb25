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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.JsonServer;

public final class VersionServer {

    private VersionServer() {
    }

    /**
     * Serves the data file on the port of this machine (0: any free one).
     */
    public static HttpServer start(int port, final File data) throws IOException {
        return JsonServer.start(port, "/version.json",
                query -> new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8701;
        start(port, new File(args.length > 1 ? args[1] : "stubs/version/version.json"));
        System.out.println("Version server on http://localhost:" + port + "/");
    }
}
