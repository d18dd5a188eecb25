/*
 * Stand-in for the sentence server HitokotoApi asks, which can't be had here: GET /?c=<category>
 * answers {"hitokoto": ..., "from": ..., "type": ...} with a sentence picked at random from its
 * data file (sentences.tsv: category, sentence, source; one a line), of the asked category, or of
 * any when the category is empty or unknown.
 * Start: java -cp target/classes hitokoto.SentenceServer [port [data file]]
 */
package hitokoto;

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
import java.util.Random;

public final class SentenceServer {

    private final List<String[]> sentences = new ArrayList<>();
    private final Random random = new Random();

    private SentenceServer(File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 3) {
                sentences.add(fields);
            }
        }
    }

    /**
     * Serves the data file on the port of this machine (0: any free one).
     */
    public static HttpServer start(int port, File data) throws IOException {
        final SentenceServer sentences = new SentenceServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> sentences.answer(exchange));
        server.start();
        return server;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String category = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("c=")) {
                category = URLDecoder.decode(pair.substring(2), "UTF-8");
            }
        }
        List<String[]> found = new ArrayList<>();
        for (String[] sentence : sentences) {
            if (sentence[0].equals(category)) {
                found.add(sentence);
            }
        }
        List<String[]> pool = found.isEmpty() ? sentences : found;
        String[] sentence = pool.get(random.nextInt(pool.size()));
        byte[] body = ("{\"hitokoto\":" + json(sentence[1]) + ",\"from\":" + json(sentence[2])
                + ",\"type\":" + json(sentence[0]) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        start(port, new File(args.length > 1 ? args[1] : "stubs/hitokoto/sentences.tsv"));
        System.out.println("Sentence server on http://localhost:" + port + "/");
    }
}
