/*
 * Factory contract; each call to construct() yields a fresh container.
 */
package unnamed;

public interface InstanceConstructor {
    /** A new empty container. */
    Object construct();
}
