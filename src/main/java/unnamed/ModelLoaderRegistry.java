/*
 * Keeps the registered model loaders as untyped triples and answers which data classes a model
 * class can become. Registry.getModelLoaders scans the same list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The model loaders, each for a model class and the data class it produces.
 */
public class ModelLoaderRegistry {

    public final Factory multiModelLoaderFactory = new Factory();

    public static class Factory {
        /** Model class, data class and loader, in the order they were added. */
        public final List<Object[]> entries = new ArrayList<>();

        public <M> void append(Class<M> modelClass, Class<?> dataClass, ModelLoader<M, ?> loader) {
            entries.add(new Object[]{modelClass, dataClass, loader});
        }

        public List<Class<?>> getDataClasses(Class<?> modelClass) {
            List<Class<?>> dataClasses = new ArrayList<>();
            for (Object[] entry : entries) {
                // Matches loaders registered for the model class or any of its supertypes, e.g. a
                // loader for Object matches String. Each data class is kept once, in first-added
                // order.
                if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && !dataClasses.contains(entry[1])) {
                    dataClasses.add((Class<?>) entry[1]);
                }
            }
            return dataClasses;
        }
    }
}
