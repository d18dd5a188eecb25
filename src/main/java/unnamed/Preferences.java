/*
 * Map-backed lookup: getValue returns the stored value, even a stored null, and returns the
 * default only when the key is absent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Whole-number options read with a default.
 */
public class Preferences {

    public static final String KEY_INT = "int";
    public final Map<String, Integer> values = new HashMap<>();

    public Integer getValue(String key, Integer defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
