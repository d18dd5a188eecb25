/*
 * A single-method interface, so a lambda can serve as the mapping; failures come out as thrown
 * exceptions.
 */
package unnamed;

/**
 * Turns an answer into its result, or throws what went wrong.
 */
public interface ResponseMapper {
    Object apply(Object value) throws Exception;
}
