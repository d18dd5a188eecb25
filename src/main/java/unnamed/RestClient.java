/*
 * Adds nothing to ApiClient; the package-private constructor only forwards the Builder.
 */
package unnamed;

/**
 * ApiClient under the name the account screen uses.
 */
public class RestClient extends ApiClient {

    RestClient(Builder builder) {
        super(builder);
    }
}
