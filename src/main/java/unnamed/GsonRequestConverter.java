/*
 * Encodes request bodies as UTF-8 JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.nio.charset.StandardCharsets;

/**
 * Writes a request body as JSON with the adapter of the declared type.
 */
public class GsonRequestConverter<T> implements BodyConverter<T, RequestContent> {

    private final TypeAdapter<T> adapter;

    public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestContent convert(T value) {
        // The bytes are encoded as UTF-8, matching the charset named in the content type.
        return new RequestContent("application/json; charset=UTF-8",
                adapter.toJson(value).getBytes(StandardCharsets.UTF_8));
    }
}
