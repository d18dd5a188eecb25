/*
 * A single GET request. execute opens an HttpURLConnection, reads the whole body and converts it
 * on a 2xx code. enqueue runs execute on the IO scheduler with retries, optionally maps the
 * Response, and delivers the result to the observer on the chosen executor. withRetry, withLogger
 * and handleWith return the same object so they chain, and they take effect only if called before
 * enqueue.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * One prepared GET request of an ApiClient.
 */
public class Call<T> {

    public final String url;
    private final BodyConverter<ResponseContent, T> converter;
    /**
     * Counts total tries, not extra ones, so the default of 1 means no retry.
     */
    private int attempts = 1;
    private ResponseMapper mapper;
    /**
     * Results go to ResponseHandler's shared executor unless handleWith replaces it.
     */
    private Executor handler = ResponseHandler.getInstance();

    public Call(String url, BodyConverter<ResponseContent, T> converter) {
        this.url = url;
        this.converter = converter;
    }

    /**
     * Sends the request on the calling thread; a 2xx body is converted, any other is kept raw.
     */
    public Response<T> execute() throws IOException {
        // The connection keeps HttpURLConnection's default GET method, and nothing else is set on
        // it.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The request is sent here; an error status does not throw, so only connection-level
            // failures raise IOException.
            int code = connection.getResponseCode();
            Response<T> response = new Response<>(code, connection.getResponseMessage());
            boolean success = code >= 200 && code < 300;
            // The error stream can be null when no body came back, and that case becomes an empty
            // byte array below.
            InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
            ResponseContent content = new ResponseContent(connection.getContentType(), in == null ? new byte[0] : readAll(in));
            if (success) {
                // An IOException from the converter leaves execute like a network failure, so
                // enqueue retries it as well.
                response.body = converter.convert(content);
            } else {
                response.errorBody = content;
            }
            return response;
        } finally {
            // Runs whether reading succeeded or not.
            connection.disconnect();
        }
    }

    public Call<T> withRetry(RetryConfig retry) {
        attempts = retry.attempts;
        return this;
    }

    /**
     * The mapper turns the response into what enqueue hands on, or throws.
     */
    public Call<T> withLogger(ResponseMapper mapper) {
        this.mapper = mapper;
        return this;
    }

    public Call<T> handleWith(Executor handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Sends the request in the background, again after a failure to connect while attempts are
     * left, and hands the mapped response, or the failure, to the observer through the handler.
     */
    public void enqueue(TaskObserver<Object> observer) {
        new ObservableTask<>(new TaskSource<Object>() {
            @Override
            public void subscribe(TaskEmitter<Object> emitter) throws Exception {
                Response<T> response = null;
                // Loops until a response arrives; with attempts set to 3, two IOExceptions are
                // swallowed and the third is thrown. An attempts value of 0 or less acts like 1,
                // and exceptions other than IOException leave at once.
                for (int attempt = 1; response == null; attempt++) {
                    try {
                        response = execute();
                    } catch (IOException e) {
                        if (attempt >= attempts) {
                            throw e;
                        }
                    }
                }
                // Without a mapper the raw Response is emitted; a mapper may throw instead of
                // returning.
                emitter.onNext(mapper == null ? response : mapper.apply(response));
                emitter.onComplete();
            }
        }).subscribeOn(TaskSchedulers.IO).observeOn(handler).subscribe(observer);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // try-with-resources closes the stream even when a read fails.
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
