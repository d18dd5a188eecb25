/*
 * A one-method conversion that is generic in both source and target types, so any pair of resource
 * classes can be joined.
 */
package unnamed;

/**
 * Converts a resource of type Z into one of type R.
 */
public interface Transcoder<Z, R> {
    R transcode(Z resource);
}
