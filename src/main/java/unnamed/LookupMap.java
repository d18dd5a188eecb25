package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * The resource classes found for a model, resource and transcode class.
 */
public class LookupMap extends ArrayMap<MultiClassKey, List<Class<?>>> {
}
