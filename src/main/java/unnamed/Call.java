package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One prepared GET request of an ApiClient.
 */
public class Call<T> {

    public final String url;
    private final BodyConverter<ResponseContent, T> converter;

    public Call(String url, BodyConverter<ResponseContent, T> converter) {
        this.url = url;
        this.converter = converter;
    }

    /**
     * Sends the request on the calling thread; a 2xx body is converted, any other is kept raw.
     */
    public Response<T> execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            Response<T> response = new Response<>(code, connection.getResponseMessage());
            boolean success = code >= 200 && code < 300;
            InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
            ResponseContent content = new ResponseContent(connection.getContentType(), in == null ? new byte[0] : readAll(in));
            if (success) {
                response.body = converter.convert(content);
            } else {
                response.errorBody = content;
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
