/*
 * Handle to a loaded resource: its class, its value and its size, until recycle().
 */
package unnamed;

/**
 * A loaded resource with its size, given back with recycle().
 */
public interface RecyclableResource<Z> {

    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
