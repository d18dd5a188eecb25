package unnamed;

/**
 * Deserializes the nested values of a ValueDeserializer's JSON.
 */
public interface DeserializerContext {
}
