/*
 * Converts bodies between forms, with a Factory that an ApiClient can ask for a converter for a
 * given type and annotations.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns a request or response body from one form into another.
 */
public interface BodyConverter<F, T> {

    T convert(F value) throws IOException;

    abstract class Factory {

        public BodyConverter<ResponseContent, ?> responseBodyConverter(Type type, Annotation[] annotations, ApiClient retrofit) {
            // Both default methods return null, so a subclass overrides only the direction it
            // handles.
            return null;
        }

        public BodyConverter<?, RequestContent> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ApiClient retrofit) {
            return null;
        }
    }
}
