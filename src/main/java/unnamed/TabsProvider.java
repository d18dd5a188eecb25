/*
 * Adds nothing to TabFactory; implementers still write createTabs themselves.
 */
package unnamed;

public interface TabsProvider extends TabFactory {
}
