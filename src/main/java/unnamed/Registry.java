/*
 * Groups the image loader's registries. getModelLoaders and DecoderRegistry scan their lists in
 * insertion order, and each call builds a new result list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The image loader's lookups: model loaders, decoders, transcoders and the class-list cache.
 */
public class Registry {

    public final ModelToResourceClassCache modelToResourceClassCache = new ModelToResourceClassCache();
    public final ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry();
    public final DecoderRegistry decoderRegistry = new DecoderRegistry();
    public final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();

    @SuppressWarnings("unchecked")
    public <M> List<ModelLoader<M, ?>> getModelLoaders(M model) {
        List<ModelLoader<M, ?>> loaders = new ArrayList<>();
        for (Object[] entry : modelLoaderRegistry.multiModelLoaderFactory.entries) {
            // isInstance on the model itself, so loaders for supertypes match too; unlike
            // getDataClasses, a loader appended twice is returned twice.
            if (((Class<?>) entry[0]).isInstance(model)) {
                loaders.add((ModelLoader<M, ?>) entry[2]);
            }
        }
        return loaders;
    }

    /**
     * The resource classes decoded from each data class.
     */
    public static class DecoderRegistry {
        /** Data class and resource class, in the order they were added. */
        public final List<Class<?>[]> decoders = new ArrayList<>();

        public List<Class<?>> getResourceClasses(Class<?> dataClass, Class<?> resourceClass) {
            List<Class<?>> found = new ArrayList<>();
            for (Class<?>[] decoder : decoders) {
                // A decoder matches when it reads dataClass or a supertype of it, and produces
                // resourceClass or a subtype; e.g. asking for Object returns every resource class
                // decodable from that data.
                if (decoder[0].isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(decoder[1])
                        && !found.contains(decoder[1])) {
                    found.add(decoder[1]);
                }
            }
            return found;
        }
    }
}
