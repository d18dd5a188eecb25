/*
 * A plain in-memory map of text values; getValue returns the stored entry whenever the key exists,
 * even a stored null, and the default only for an absent key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Text options read with a default.
 */
public class StringPreferences {

    public static final String KEY_STRING = "string";
    public final Map<String, String> values = new HashMap<>();

    public String getValue(String key, String defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
