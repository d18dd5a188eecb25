/*
 * A camera image handle whose close() throws no checked exception, for try-with-resources.
 */
package unnamed;

/**
 * A camera image, given back with close().
 */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
