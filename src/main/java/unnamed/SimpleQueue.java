package unnamed;

public interface SimpleQueue<T> {

    /**
     * Try offering an element to the queue or returns false.
     * @param o the element
     * @return true if the queue accepted the item.
     */
    boolean offer(T o);

    /**
     * Removes and returns the next element; implementations may throw checked exceptions.
     */
    T poll() throws Exception;

    /**
     * @return true if the queue is currently empty.
     */
    boolean isEmpty();

    /**
     * Clears the queue.
     */
    void clear();
}
