/*
 * Turns a JsonTree into a T of the requested type, using a context.
 */
package unnamed;

import java.lang.reflect.Type;

public  interface ValueDeserializer<T> {
  public T deserialize(JsonTree json, Type typeOfT, DeserializerContext context);
}
