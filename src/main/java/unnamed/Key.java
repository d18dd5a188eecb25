package unnamed;

/**
 * A cache key of the image loader.
 */
public interface Key {
}
