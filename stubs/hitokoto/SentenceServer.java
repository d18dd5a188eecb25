/*
 * Stand-in for the sentence server HitokotoApi asks, which can't be had here: GET /?c=<category>
 * answers {"hitokoto": ..., "from": ..., "type": ...} with a sentence picked at random from its
 * data file (sentences.tsv: category, sentence, source; one a line), of the asked category, or of
 * any when the category is empty or unknown.
 * Start: java -cp target/classes hitokoto.SentenceServer [port [data file]]
 */
package hitokoto;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import server.JsonServer;

public final class SentenceServer {

    private final List<String[]> sentences;
    private final Random random = new Random();

    private SentenceServer(File data) throws IOException {
        sentences = JsonServer.rows(data, 3);
    }

    /**
     * Serves the data file on the port of this machine (0: any free one).
     */
    public static HttpServer start(int port, File data) throws IOException {
        return JsonServer.start(port, "/", new SentenceServer(data)::answer);
    }

    private String answer(String query) throws IOException {
        String category = JsonServer.param(query, "c");
        List<String[]> found = new ArrayList<>();
        for (String[] sentence : sentences) {
            if (sentence[0].equals(category)) {
                found.add(sentence);
            }
        }
        List<String[]> pool = found.isEmpty() ? sentences : found;
        String[] sentence = pool.get(random.nextInt(pool.size()));
        return "{\"hitokoto\":" + JsonServer.json(sentence[1]) + ",\"from\":" + JsonServer.json(sentence[2])
                + ",\"type\":" + JsonServer.json(sentence[0]) + "}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        start(port, new File(args.length > 1 ? args[1] : "stubs/hitokoto/sentences.tsv"));
        System.out.println("Sentence server on http://localhost:" + port + "/");
    }
}
