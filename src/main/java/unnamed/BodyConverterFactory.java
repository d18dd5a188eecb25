/*
 * Hands out the JSON converter factory as the default body converter factory.
 */
package unnamed;

public final class BodyConverterFactory {

    private BodyConverterFactory() {
    }

    public static BodyConverter.Factory create() {
        return JsonConverterFactory.create();
    }
}
