/*
 * Supplies Gson-backed converters for response and request bodies. Each call looks up a
 * TypeAdapter for the requested type from the shared Gson instance and wraps it in a converter.
 * create() builds the factory with a default Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends BodyConverter.Factory {

    public final Gson gson;


    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create() {
        Gson gson = new Gson();
        return new JsonConverterFactory(gson);
    }

    @Override
    public BodyConverter<ResponseContent, ?> responseBodyConverter(Type type, Annotation[] annotations, ApiClient retrofit) {
        // The annotations and client arguments are not used, so the converter depends only on the
        // type.
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new GsonResponseConverter(gson, adapter, 2);
    }

    @Override
    public BodyConverter<?, RequestContent> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ApiClient retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        // The request side uses the same adapter lookup as the response side, so both directions
        // share one mapping.
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new GsonRequestConverter<>(gson, adapter);
    }


}
