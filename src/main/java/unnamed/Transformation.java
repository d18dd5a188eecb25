package unnamed;

/**
 * A change made to a decoded resource; part of its cache key.
 */
public interface Transformation extends Key {
}
