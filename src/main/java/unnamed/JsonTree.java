package unnamed;

/**
 * A parsed JSON value.
 */
public interface JsonTree {
}
