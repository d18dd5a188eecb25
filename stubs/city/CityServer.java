/*
 * Stand-in for the city search server the weather city picker asks, which can't be had here:
 * GET /city?q=<name>&page=<n> answers {"total": ..., "data": [...]} with the cities of its data
 * file (cities.tsv: id, city, province, country; one a line) whose name contains q, 20 a page.
 * Start: java -cp target/classes city.CityServer [port [data file]]
 */
package city;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.JsonServer;

public final class CityServer {

    private final List<String[]> cities;

    private CityServer(File data) throws IOException {
        cities = JsonServer.rows(data, 4);
    }

    /**
     * Serves the data file on the port of this machine (0: any free one).
     */
    public static HttpServer start(int port, File data) throws IOException {
        return JsonServer.start(port, "/city", new CityServer(data)::answer);
    }

    private String answer(String query) throws IOException {
        String keyword = JsonServer.param(query, "q");
        String page = JsonServer.param(query, "page");
        int first = page.isEmpty() ? 0 : Integer.parseInt(page) * 20;
        List<String[]> found = new ArrayList<>();
        for (String[] city : cities) {
            if (city[1].contains(keyword)) {
                found.add(city);
            }
        }
        StringBuilder json = new StringBuilder("{\"total\":").append(found.size()).append(",\"data\":[");
        for (int i = first; i < Math.min(found.size(), first + 20); i++) {
            String[] city = found.get(i);
            json.append(i > first ? "," : "").append("{\"id\":").append(JsonServer.json(city[0]))
                    .append(",\"cityzh\":").append(JsonServer.json(city[1]))
                    .append(",\"provincezh\":").append(JsonServer.json(city[2]))
                    .append(",\"countryzh\":").append(JsonServer.json(city[3])).append("}");
        }
        return json.append("]}").toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8702;
        start(port, new File(args.length > 1 ? args[1] : "stubs/city/cities.tsv"));
        System.out.println("City server on http://localhost:" + port + "/");
    }
}
