/*
 * Decodes response bodies from JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads a JSON response body with the adapter of the declared type.
 */
public class GsonResponseConverter<T> implements BodyConverter<ResponseContent, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /** 2 reads strictly; below it, lenient JSON is accepted too. */
    private final int strictness;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter, int strictness) {
        this.gson = gson;
        this.adapter = adapter;
        this.strictness = strictness;
    }

    @Override
    public T convert(ResponseContent value) throws IOException {
        // The whole body is read into a String before parsing.
        JsonReader reader = gson.newJsonReader(new StringReader(value.string()));
        // This overrides Gson's own leniency: strictness 1 reads leniently, 2 reads strictly.
        reader.setLenient(strictness < 2);
        return adapter.read(reader);
    }
}
