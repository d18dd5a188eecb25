/*
 * Creates a ViewModel for the given class; the raw Class parameter takes any class without a type
 * check.
 */
package unnamed;

public interface ModelFactory {
    ViewModel create(Class modelClass);
}
