/*
 * Marks an API interface method with its relative request path.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path of an ApiClient request, below the base address.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
    /**
     * Runtime retention lets the client read the path reflectively, as with "/city".
     */
    String value();
}
