/*
 * Factory contract like InstanceConstructor, with newCache as its single method.
 */
package unnamed;

public interface InstanceFactory {
    /** A new empty container. */
    Object newCache();
}
