/*
 * Stand-in for the city search server the weather city picker asks, which can't be had here:
 * GET /city?q=<name>&page=<n> answers {"total": ..., "data": [...]} with the cities of its data
 * file (cities.tsv: id, city, province, country; one a line) whose name contains q, 20 a page.
 * Start: java -cp target/classes city.CityServer [port [data file]]
 */
package city;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class CityServer {

    private final List<String[]> cities = new ArrayList<>();

    private CityServer(File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 4) {
                cities.add(fields);
            }
        }
    }

    /**
     * Serves the data file on the port of this machine (0: any free one).
     */
    public static HttpServer start(int port, File data) throws IOException {
        final CityServer cities = new CityServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/city", exchange -> cities.answer(exchange));
        server.start();
        return server;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String keyword = "";
        int page = 0;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8");
            if (pair.startsWith("q=")) {
                keyword = value;
            } else if (pair.startsWith("page=")) {
                page = Integer.parseInt(value);
            }
        }
        List<String[]> found = new ArrayList<>();
        for (String[] city : cities) {
            if (city[1].contains(keyword)) {
                found.add(city);
            }
        }
        StringBuilder json = new StringBuilder("{\"total\":").append(found.size()).append(",\"data\":[");
        for (int i = page * 20; i < Math.min(found.size(), page * 20 + 20); i++) {
            String[] city = found.get(i);
            json.append(i > page * 20 ? "," : "").append("{\"id\":\"").append(city[0]).append("\",\"cityzh\":\"")
                    .append(city[1]).append("\",\"provincezh\":\"").append(city[2]).append("\",\"countryzh\":\"")
                    .append(city[3]).append("\"}");
        }
        byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8702;
        start(port, new File(args.length > 1 ? args[1] : "stubs/city/cities.tsv"));
        System.out.println("City server on http://localhost:" + port + "/");
    }
}
