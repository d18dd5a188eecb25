/*
 * Map key for LookupMap made of two or three classes; equals and hashCode use all three, and third
 * may be null.
 */
package unnamed;

import java.util.Objects;

/**
 * A map key of three classes.
 */
public class MultiClassKey {

    /**
     * Changing these while the key is in a map makes its entry unreachable, because hashCode
     * changes with them.
     */
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MultiClassKey && first.equals(((MultiClassKey) o).first)
                && second.equals(((MultiClassKey) o).second) && Objects.equals(third, ((MultiClassKey) o).third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
